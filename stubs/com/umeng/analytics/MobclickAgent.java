/* Replacement for the analytics SDK: keeps and logs what it is given. */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO }

    static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }
}
