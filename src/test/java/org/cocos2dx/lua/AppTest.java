/*
 * Robolectric tests that start AppActivity on the stub ad SDK, call SDKCenter as Lua would and
 * move time on the main looper, then check views, logs, toasts, notifications and the Lua bridge
 * stub's log. Codes set with ATSDK.failLoads sit in a static map that outlives a test, so @After
 * sets splash and native loads back to filling.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNative;
import com.anythink.splashad.api.ATSplashAd;
import com.gn.csdzz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private AppActivity activity;

    /**
     * setup() runs create, start and resume, so the ad set-up in onCreate, splash included, has
     * run on return.
     */
    private void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs what falls due on the main looper's clock, which is where the stubs' load answers,
     * countdown ticks and the colour timer wait.
     */
    private static void wait(int millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Searches the whole window, covers added with addContentView included, for views whose text
     * contains the given text.
     */
    private ArrayList<View> shown(String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static long logged(String message) {
        return ShadowLog.getLogsForTag("BL-CSKZ").stream().filter(l -> l.msg.startsWith(message)).count();
    }

    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @After
    public void fillAgain() {
        ATSDK.failLoads(ATSplashAd.class, null);
        ATSDK.failLoads(ATNative.class, null);
    }

    @Test
    public void startsUpInTheMainProcessOnly() {
        // The runner created the application before the test, so its main-process check has logged
        // exactly once.
        assertEquals(1, logged("Application on create...isMainProcess"));
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A process with this package name but another pid must not count as the main one.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid() + 1, null)));
        assertFalse(app.isMainProcess());
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList()); // the system gives no list
        assertFalse(app.isMainProcess());
    }

    @Test
    public void splashCountsDownAndGoes() {
        start();
        TextView skip = activity.findViewById(R.id.splash_ad_skip);
        // The load answers at 0.1 s and the first tick a second later, so at 1.1 s the skip text
        // shows four seconds left.
        wait(1100);
        assertEquals("4| 跳过", skip.getText().toString());
        // By 5.6 s the countdown has run out and the skip view is off the screen.
        wait(4500);
        assertNull(activity.findViewById(R.id.splash_ad_skip));
    }

    @Test
    public void splashGoesAtOnceOnNoFill() {
        ATSDK.failLoads(ATSplashAd.class, "4001");
        start();
        // The failure answer comes at 0.1 s, so 100 ms is enough to see the splash gone.
        wait(100);
        assertNull(activity.findViewById(R.id.splash_ad_skip));
    }

    @Test
    public void bannerShowsThenHides() {
        start();
        SDKCenter.showAdvert(1, "");
        wait(100);
        assertEquals(1, shown("Banner ad").size());
        // runOnUiThread runs at once on the test's main thread, so hiding needs no wait.
        SDKCenter.hideAdvert(1);
        assertEquals(0, shown("Banner ad").size());
    }

    @Test
    public void interstitialAskedBeforeReadyShowsOnceLoadedAndTheNextIsPreloaded() {
        start();
        SDKCenter.showAdvert(2, "");
        wait(100);
        assertEquals(1, shown("Interstitial ad").size());
        // The stub closes its interstitial after 1 s; the next show has no wait, so another must
        // be loaded by then.
        wait(1500);
        assertEquals(0, shown("Interstitial ad").size());
        SDKCenter.showAdvert(2, "");
        assertEquals(1, shown("Interstitial ad").size());
    }

    @Test
    public void rewardVideoGivesTheRewardTypeToLuaOnce() {
        start();
        SDKCenter.showAdvert(3, "gold");
        // Asked for before the video is ready, so a toast comes instead of the ad.
        assertEquals("视频就绪后播放", ShadowToast.getTextOfLatestToast());
        wait(3000);
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
        // One bridge call only: the stub rewards once, when its 1 s play ends.
        assertEquals(1, calls.size());
        assertEquals("SDKCenter_onRewardVideoAd(gold)", calls.get(0).msg);
    }

    @Test
    public void nativeAdShowsChangesColourAndHides() {
        start();
        // Gives a load started at launch its 0.1 s answer before the native ad is asked for.
        wait(100);
        SDKCenter.showAdvert(0, "");
        assertEquals(1, shown("Native ad").size());
        View callToAction = shown("Open").get(0);
        int colour = colour(callToAction);
        wait(500);
        assertNotEquals(colour, colour(callToAction));
        ATSDK.failLoads(ATNative.class, "4001"); // the reload fails, so this view stays the ad's
        SDKCenter.hideAdvert(0);
        assertEquals(0, shown("Native ad").size());
        // Sampled after hiding; unchanged a second later means the colour timer stopped.
        colour = colour(callToAction);
        wait(1000);
        assertEquals(colour, colour(callToAction));
    }

    @Test
    public void nativeLoadFailureRetriesOnlyOnPlatformCode6000() {
        start();
        wait(100);
        // From here loads fail with 6000 and hiding sets off a reload; more than one failure in a
        // second means retries.
        ATSDK.failLoads(ATNative.class, "6000");
        SDKCenter.hideAdvert(0);
        wait(1000);
        assertTrue(logged("onNativeAdLoadFail") > 1);
        ATSDK.failLoads(ATNative.class, "4001");
        // Switch to 4001 and let a retry already queued answer before counting.
        wait(200);
        long failures = logged("onNativeAdLoadFail");
        wait(1000);
        assertEquals(failures, logged("onNativeAdLoadFail"));
    }

    private static void alarm(String title, String content) {
        Intent intent = new Intent().putExtra("ID", 7).putExtra("title", title).putExtra("content", content).putExtra("badgeNumber", 3);
        new AlarmBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void alarmBecomesANotificationThatOpensTheGame() {
        // Both alarms use ID 7, so the second must replace the first.
        alarm("Title", "Content");
        alarm("Title 2", "Content 2");
        ShadowNotificationManager manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(7);
        assertEquals("Title 2", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Content 2", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, notification.number);
        assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Content 2", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
