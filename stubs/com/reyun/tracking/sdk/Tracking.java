/* Replacement for the tracking SDK: keeps and logs what it is given. */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    static String appKey;
    static String channelId;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Tracking.appKey = appKey;
        Tracking.channelId = channelId;
        Log.i("Tracking", "initWithKeyAndChannelId " + appKey + " " + channelId);
    }
}
