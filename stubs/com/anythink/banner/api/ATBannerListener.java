/* Stand-in for the ad network SDK. */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();
    void onBannerFailed(AdError adError);
    void onBannerClicked(ATAdInfo atAdInfo);
    void onBannerShow(ATAdInfo atAdInfo);
    void onBannerClose();
    void onBannerAutoRefreshed(ATAdInfo atAdInfo);
    void onBannerAutoRefreshFail(AdError adError);
}
