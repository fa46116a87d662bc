/*
 * Initializes the app's third-party SDKs once per process at startup: a debug bridge, image
 * loading, the ad SDK, analytics and install tracking. The share-install SDK is initialized only
 * when isMainProcess confirms that this process carries the package name. These calls run before
 * any activity is created, so components that use the SDKs can assume they are initialized.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.reyun.tracking.sdk.Tracking;
import com.sh.sdk.shareinstall.ShareInstall;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("BL-CSKZ", "Application on create...");
        // Stetho and Fresco are set up first, before any view can load images through Fresco.
        Stetho.initializeWithDefaults(getApplicationContext());

        Fresco.initialize(getApplicationContext());

        //广告
        //关闭网络日志调试
        ATSDK.setNetworkLogDebug(false);
        //初始化
        ATSDK.init(getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

        //UMENG
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "UMENG_BLHD_CSDZZ_SHARE", UMConfigure.DEVICE_TYPE_PHONE, "");
        //页面自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //关闭日志
        UMConfigure.setLogEnabled(false);

        //热云初始化
        Tracking.initWithKeyAndChannelId(this, "YOUR_REYUN_APP_KEY", "_default_SHARE");

        // Application.onCreate runs in every process the app starts, so this guard limits
        // share-install to the main one.
        if (isMainProcess()) {
            //shareInstall
            Log.d("BL-CSKZ", "Application on create...isMainProcess");
            ShareInstall.getInstance().init(getApplicationContext());
        }
    }


    /**
     * 判断是主进程
     */
    public boolean isMainProcess() {
        // Finds this process by pid and compares its name with the package name. Returns false
        // when the system gives no running list or the pid is not in it.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == pid) {
                // A secondary process named "package:remote" does not equal the package name, so
                // it returns false.
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

}
