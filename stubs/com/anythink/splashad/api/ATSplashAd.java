/* Stand-in for the ad network SDK. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final ATSplashAdListener listener;
    private final View skipView;
    private final ATAdInfo info = new ATAdInfo();
    private long left;

    /**
     * placementId is ignored and fetchTimeout serves as the display countdown in this stub; in the
     * SDK it limits how long fetching may take.
     */
    public ATSplashAd(Activity activity, ViewGroup container, View skipView, String placementId,
                      ATSplashAdListener listener, int fetchTimeout) {
        this.listener = listener;
        this.skipView = skipView;
        left = fetchTimeout;
        ATSDK.answer(this, listener::onNoAdError, () -> {
            container.addView(ATSDK.plainAd(activity, "Splash ad"));
            listener.onAdLoaded();
            listener.onAdShow(info);
            skipView.setOnClickListener(v -> dismiss());
            ATSDK.later(this, this::tick, 1000);
        });
    }

    private void tick() {
        left -= 1000;
        if (left > 0) {
            listener.onAdTick(left);
            ATSDK.later(this, this::tick, 1000);
        } else {
            dismiss();
        }
    }

    private void dismiss() {
        onDestory();
        listener.onAdDismiss(info);
    }

    public void onDestory() {
        ATSDK.cancel(this);
        skipView.setOnClickListener(null);
    }
}
