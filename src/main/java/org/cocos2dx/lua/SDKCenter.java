package org.cocos2dx.lua;

import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * What the game's Lua code calls (from the GL thread), and what ADHelper calls back.
 */
public class SDKCenter {

    private static Cocos2dxActivity sActivity = null;
    private static ADHelper sADHelper = null;

    static void init(Cocos2dxActivity activity, ADHelper adHelper) {
        sActivity = activity;
        sADHelper = adHelper;
    }

    static int dip2px(float dpValue) {
        return (int) (dpValue * sActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    static void showInToast(final String text) {
        sActivity.runOnUiThread(() -> Toast.makeText(sActivity, text, Toast.LENGTH_SHORT).show());
    }

    static void callLuaFunction(final String name, final String value) {
        sActivity.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, value));
    }

    /** Lua: 0 native, 1 banner, 2 interstitial, 3 reward video (rewardType goes back with the reward). */
    public static void showAdvert(final int type, final String rewardType) {
        sActivity.runOnUiThread(() -> sADHelper.showAdvert(type, rewardType));
    }

    public static void hideAdvert(final int type) {
        sActivity.runOnUiThread(() -> sADHelper.hideAdvert(type));
    }
}
