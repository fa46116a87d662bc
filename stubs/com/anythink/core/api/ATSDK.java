/* Stand-in for the ad network SDK. */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class ATSDK {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<Class<?>, String> FAILURES = new HashMap<>();

    /**
     * Only logs in this stub; in the SDK this switches on its debug logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
        Log.i("ATSDK", "setNetworkLogDebug " + debug);
    }

    /**
     * Only logs in this stub; the SDK's init sets the SDK up with this app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId + " " + appKey);
    }

    /** Tests only: loads of this type fail with this code (null: fill again). */
    public static void failLoads(Class<?> adType, String platformCode) {
        FAILURES.put(adType, platformCode);
    }

    /** Answers a load a moment later on the main looper; a load under way is not repeated. */
    public static void answer(Object requester, Consumer<AdError> fail, Runnable fill) {
        if (HANDLER.hasMessages(0, requester)) {
            return;
        }
        String code = FAILURES.get(requester.getClass());
        later(requester, code == null ? fill : () -> fail.accept(new AdError(code)), 100);
    }

    public static void later(Object token, Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, token, delayMillis);
    }

    public static void cancel(Object token) {
        HANDLER.removeCallbacksAndMessages(token);
    }

    public static TextView plainAd(Context context, String text) {
        TextView ad = new TextView(context);
        ad.setText(text);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.YELLOW);
        return ad;
    }

    public static View cover(Context activity, String text) {
        View ad = plainAd(activity, text);
        ((Activity) activity).addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ad;
    }

    public static void remove(View ad) {
        ((ViewGroup) ad.getParent()).removeView(ad);
    }
}
