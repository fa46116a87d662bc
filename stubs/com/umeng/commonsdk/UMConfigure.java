/* Replacement for the analytics SDK: keeps and logs what it is given. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static String appKey;
    static String channel;
    static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }
}
