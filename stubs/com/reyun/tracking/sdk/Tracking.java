/* Replacement for the tracking SDK: logs what it is given. */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i("Tracking", "initWithKeyAndChannelId " + appKey + " " + channelId);
    }
}
