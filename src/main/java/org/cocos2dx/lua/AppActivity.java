/*
 * Game activity that hands an ad helper to SDKCenter and drives it through the activity lifecycle;
 * resume and pause reach the helper after the base class, destroy before it.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private ADHelper mADHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mADHelper = new ADHelper(this);
        // Registered before the ad objects are made, so SDKCenter's static activity is set for any
        // dip2px or Lua call that follows.
        SDKCenter.init(this, mADHelper);
        mADHelper.initADObject();
        // Added last, so the splash covers the ad views.
        mADHelper.initSplashAdPlacement();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mADHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mADHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        mADHelper.onDestroy();
        super.onDestroy();
    }
}
