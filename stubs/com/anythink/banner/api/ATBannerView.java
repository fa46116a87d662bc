/* Stand-in for the ad network SDK. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub; the SDK's banner loads the placement this id names.
     */
    public void setUnitId(String unitId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.answer(this, listener::onBannerFailed, () -> {
            removeAllViews();
            addView(ATSDK.plainAd(getContext(), "Banner ad"));
            listener.onBannerLoaded();
        });
    }
}
