/* Stand-in for the ad network SDK. */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdClicked(ATAdInfo atAdInfo);
    void onInterstitialAdShow(ATAdInfo atAdInfo);
    void onInterstitialAdClose(ATAdInfo atAdInfo);
    void onInterstitialAdVideoStart();
    void onInterstitialAdVideoEnd();
    void onInterstitialAdVideoError(AdError adError);
}
