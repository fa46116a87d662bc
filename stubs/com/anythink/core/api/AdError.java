/* Stand-in for the ad network SDK. */
package com.anythink.core.api;

public class AdError {
    private final String platformCode;

    public AdError(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    /**
     * This stub always says no fill with only the platform code, while the SDK's AdError text
     * gives the full error details.
     */
    public String printStackTrace() {
        return "no fill: " + platformCode;
    }
}
