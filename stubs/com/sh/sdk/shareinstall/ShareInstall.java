/* Replacement for the install-attribution SDK: keeps and logs what it is given. */
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.util.Log;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();
    private Context context;

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Log.i("ShareInstall", "init " + context.getPackageName());
    }
}
