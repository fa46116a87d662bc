/* Stand-in for the ad network SDK. */
package com.anythink.interstitial.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private final Context context;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.answer(this, listener::onInterstitialAdLoadFail, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        View ad = ATSDK.cover(context, "Interstitial ad");
        listener.onInterstitialAdShow(info);
        // Closes itself after one second in this stub; an SDK interstitial closes when the user
        // closes it.
        ATSDK.later(info, () -> {
            ATSDK.remove(ad);
            listener.onInterstitialAdClose(info);
        }, 1000);
    }
}
