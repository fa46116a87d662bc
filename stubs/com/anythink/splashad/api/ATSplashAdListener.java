/* Stand-in for the ad network SDK. */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onNoAdError(AdError adError);
    void onAdLoaded();
    void onAdShow(ATAdInfo atAdInfo);
    void onAdClick(ATAdInfo atAdInfo);
    void onAdDismiss(ATAdInfo atAdInfo);
    void onAdTick(long millisUntilFinished);
}
