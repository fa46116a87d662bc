/*
 * Launches AppActivity under Robolectric with logs sent to standard output, then advances the main
 * looper one second at a time for six seconds, printing each second's splash skip text or that it
 * was removed.
 */
package org.cocos2dx.lua;

import android.widget.TextView;

import com.gn.csdzz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start (mvn -q test -Dtest=LaunchApp): Robolectric hosts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @BeforeClass
    public static void logToStandardOutput() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.splash_ad_skip);
        for (int second = 1; second <= 6; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // isAttachedToWindow tells removal apart, since the held TextView outlives its removal
            // from the view tree.
            System.out.println(second + " s: splash " + (skip.isAttachedToWindow() ? "shows \"" + skip.getText() + "\"" : "removed"));
        }
    }
}
