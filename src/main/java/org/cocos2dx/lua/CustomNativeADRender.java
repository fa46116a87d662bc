/*
 * Supplies the native ad's view to the ad SDK and cycles its call-to-action background on the main
 * looper. createView builds a white vertical layout of three TextViews, which are title,
 * description and call-to-action by child index; renderAdView fills them and keeps the third. The
 * timer, started by startColorTimer and stopped by closeColorTimer, recolours whichever
 * call-to-action was rendered last.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

/**
 * The native ad's view and the colour timer on its call-to-action.
 */
class CustomNativeADRender implements ATNativeAdRenderer {

    //色彩增强, under white text
    private static final int[] COLORS = {0xFFD32F2F, 0xFF1565C0, 0xFF2E7D32, 0xFF6A1B9A};
    private static final long COLOR_STEP_MS = 500;

    private final Point mScreenPoint;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mCallToAction = null;
    /**
     * Not reset on render, so a new ad starts on the colour the last step left.
     */
    private int mColorIndex = 0;

    private final Runnable mColorStep = new Runnable() {
        @Override
        public void run() {
            // Wraps at the end: from index 3, (3 + 1) % 4 gives 0, the first colour.
            mColorIndex = (mColorIndex + 1) % COLORS.length;
            // Needs renderAdView to have run first, since mCallToAction is null until then.
            mCallToAction.setBackgroundColor(COLORS[mColorIndex]);
            mHandler.postDelayed(this, COLOR_STEP_MS);
        }
    };

    CustomNativeADRender(Activity activity, Point screenSize) {
        mScreenPoint = screenSize;
    }

    @Override
    public View createView(Context context, int networkType) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < 3; i++) {
            TextView text = new TextView(context);
            // Children 0 and 1 get black text; the call-to-action, child 2, gets white text over
            // the strong colours.
            text.setTextColor(i < 2 ? Color.BLACK : Color.WHITE);
            view.addView(text);
        }
        // Leaves 20dp each side: at density 3, dip2px(40) is 120, so a 1080px-wide screen gives a
        // 960px view.
        view.setLayoutParams(new FrameLayout.LayoutParams(mScreenPoint.x - SDKCenter.dip2px(40),
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return view;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        LinearLayout texts = (LinearLayout) view;
        ((TextView) texts.getChildAt(0)).setText(ad.getTitle());
        ((TextView) texts.getChildAt(1)).setText(ad.getDescriptionText());
        mCallToAction = (TextView) texts.getChildAt(2);
        mCallToAction.setText(ad.getCallToActionText());
        mCallToAction.setBackgroundColor(COLORS[mColorIndex]);
    }

    void startColorTimer() {
        // Dropping a pending step first keeps a second start from running a second timer.
        mHandler.removeCallbacks(mColorStep);
        mHandler.postDelayed(mColorStep, COLOR_STEP_MS);
    }

    void closeColorTimer() {
        mHandler.removeCallbacks(mColorStep);
    }
}
