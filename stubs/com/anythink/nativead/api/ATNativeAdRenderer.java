/* Stand-in for the ad network SDK. */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer {
    View createView(Context context, int networkType);
    void renderAdView(View view, NativeAd ad);
}
