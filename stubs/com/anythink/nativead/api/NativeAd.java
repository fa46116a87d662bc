/* Stand-in for the ad network SDK. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private ATNativeEventListener listener;

    /**
     * Fixed texts in this stub; the SDK returns the loaded ad's own.
     */
    public String getTitle() {
        return "Native ad";
    }

    public String getDescriptionText() {
        return "A plain stand-in ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        renderer.renderAdView(view, this);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void prepare(ATNativeAdView adView) {
        listener.onAdImpressed(adView, new ATAdInfo());
    }

    public void destory() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
