/* Stand-in for the ad network SDK. */
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private final Context context;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.answer(this, listener::onRewardedVideoAdFailed, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        View ad = ATSDK.cover(context, "Reward video ad");
        listener.onRewardedVideoAdPlayStart(info);
        // Always rewards after one second in this stub; the SDK calls onReward only once its
        // reward condition is met.
        ATSDK.later(info, () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            ATSDK.remove(ad);
            listener.onRewardedVideoAdClosed(info);
        }, 1000);
    }
}
