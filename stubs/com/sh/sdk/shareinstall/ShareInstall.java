/* Replacement for the install-attribution SDK: logs what it is given. */
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.util.Log;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("ShareInstall", "init " + context.getPackageName());
    }
}
