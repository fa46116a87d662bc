/* Stand-in for the ad network SDK. */
package com.anythink.core.api;

public class ATAdInfo {
}
