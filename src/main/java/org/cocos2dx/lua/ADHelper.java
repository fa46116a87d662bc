/*
 * Drives every ad format the game shows, all tied to one Activity: a full-screen splash, a native
 * card, a bottom banner, an interstitial and a rewarded video. initADObject must run before
 * showAdvert or hideAdvert, because it builds every view and ad object those methods dereference.
 * It adds the native and banner views to the activity's content as hidden and starts preloading
 * the native, interstitial and reward ads. showAdvert picks a format by an integer type and shows
 * the ad at once if it is ready; otherwise it sets a "playing" flag that the matching load
 * callback checks, so the ad shows when it arrives. Close and hide paths clear those flags and
 * request the next ad, and the reward callback hands the stored reward type back to Lua.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.gn.csdzz.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告辅助类
 */
class ADHelper 
{

	//参数ID
	private static String mPlacementId_banner_all = "YOUR_BANNER_PLACEMENT_ID";
	private static String mPlacementId_interstitial_all = "YOUR_INTERSTITIAL_PLACEMENT_ID";
	private static String mPlacementId_native_all = "YOUR_NATIVE_PLACEMENT_ID";
	private static String mPlacementId_rewardvideo_all = "YOUR_REWARDVIDEO_PLACEMENT_ID";

	//屏幕分辨率
	private Point mScreenPoint= null;

	//Banner广告
	private ATBannerView mATBannerView = null;
	//Native广告
	private CustomNativeADRender mCustomNativeADRender = null;
	private ATNativeAdView mATNativeAdView = null;
	private ATNative mATNative = null;
	private NativeAd mNativeAd = null;
	//插屏
	private ATInterstitial mATInterstitial  = null;
	//视频广告
	private ATRewardVideoAd mATRewardVideoAd = null;

	/**
	 * Host activity; every ad view is attached with addContentView, so the ads sit above the
	 * game's own content.
	 */
	private Activity mActivity = null;
	/**
	 * Pending-show flags: showAdvert sets them when an ad is wanted, load callbacks read them to
	 * decide whether to show, and close or hide paths clear them.
	 */
	private Boolean mPlayingBanner = false;
	private Boolean mPlayingNative = false;
	/**
	 * True only between a successful native fill and the next loadNativeAd call; showAdvert(0)
	 * uses it to choose between showing the current ad and requesting one.
	 */
	private Boolean mNativeLoaded = false;
	private Boolean mPlayingInterstitial = false;
	private Boolean mPlayingRewardVideo = false;
	/**
	 * Set by showAdvert(3) and sent to Lua by onReward, then reset to empty, so each reward
	 * reports the type of the request that started it.
	 */
	private String mRewardType = "";
	
	ADHelper(Activity activity)
	{
		mActivity = activity;
	}

	//开屏广告
	private ATSplashAd mATSplashAd = null;
	//开屏广告ID
	static String  mPlacementId_splash_all = "YOUR_SPLASH_PLACEMENT_ID";

	/**
	 * 开屏广告
	 */
	void initSplashAdPlacement()
	{
		// The splash layout covers the whole screen over the existing content until one of the
		// callbacks below removes it.
		final View splashView = View.inflate(mActivity, R.layout.splash_ad_show2, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mActivity.addContentView(splashView, params);
		FrameLayout splashAdContainer = splashView.findViewById(R.id.splash_ad_container);
		final TextView skipView = splashView.findViewById(R.id.splash_ad_skip);
		mATSplashAd = new ATSplashAd(mActivity, splashAdContainer, skipView,  mPlacementId_splash_all,
				new ATSplashAdListener() {
					@Override
					public void onNoAdError(AdError adError) {
						Log.i( "BL-CSKZ", "SplashAd onNoAdError:" + adError.printStackTrace());
						// With no ad to show, the overlay is removed so the empty splash layout
						// does not keep covering the game.
						ViewGroup parent = null;
						if(splashView != null) {
							parent =  (ViewGroup)splashView.getParent();
						}
						if (parent != null) {
							parent.removeView(splashView);
						}
					}

					@Override
					public void onAdLoaded() {

					}

					@Override
					public void onAdShow(ATAdInfo atAdInfo) {

					}

					@Override
					public void onAdClick(ATAdInfo atAdInfo) {

					}

					@Override
					public void onAdDismiss(ATAdInfo atAdInfo) {
						ViewGroup parent = null;
						if(splashView != null) {
							parent =  (ViewGroup)splashView.getParent();
						}
						if (parent != null) {
							parent.removeView(splashView);
						}
					}

					@Override
					public void onAdTick(long millisUntilFinished) {
						// Integer seconds left: for example, 3500 ms gives 3500 / 1000 = 3, shown
						// as "3| 跳过".
						skipView.setText(millisUntilFinished / 1000 + "| 跳过");
					}
				}, 5000);
	}

	/**
	 * Delegates to SDKCenter, so the ad layout uses the same dp conversion as the rest of the app.
	 */
	private int dip2px(float dpValue){
		return SDKCenter.dip2px(dpValue);
	}

	void initADObject()
	{
		mScreenPoint = new Point();
		// The screen size is read once here and then drives both the native view's position and
		// the requested image size.
		mActivity.getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
		
		mATNativeAdView = new ATNativeAdView(mActivity);
		mATNativeAdView.setVisibility(View.INVISIBLE);
		FrameLayout.LayoutParams nativeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		nativeParams.leftMargin = dip2px(10);
		nativeParams.rightMargin = dip2px(10);
		// Places the native card just below the screen's vertical middle: a 1920 px tall screen
		// gives 960 px plus 10 dp.
		nativeParams.topMargin = (mScreenPoint.y >> 1) + dip2px(10);
		mActivity.addContentView(mATNativeAdView, nativeParams);
		mCustomNativeADRender = new CustomNativeADRender(mActivity, mScreenPoint);
		mATNative = new ATNative(mActivity, mPlacementId_native_all, new ATNativeNetworkListener() {
			@Override
			public void onNativeAdLoaded() {
				// The previous native ad is destroyed before it is replaced, so only one NativeAd
				// is held at a time.
				if (mNativeAd != null) {
					mNativeAd.destory();
				}
				mNativeAd = mATNative.getNativeAd();
				if (mNativeAd != null) {
					mNativeAd.setNativeEventListener(new ATNativeEventListener() {
						@Override
						public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
						}

						@Override
						public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

						}

						@Override
						public void onAdVideoStart(ATNativeAdView atNativeAdView) {

						}

						@Override
						public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

						}

						@Override
						public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

						}
					});
					// The ad is rendered and prepared into the shared view even while that view is
					// hidden; it only becomes visible if a show request is already pending.
					mNativeAd.renderAdView(mATNativeAdView, mCustomNativeADRender);
					mNativeAd.prepare(mATNativeAdView);

					mNativeLoaded = true;
					//显示
					if( mPlayingNative ) {
						mATNativeAdView.setVisibility(View.VISIBLE);
						//启动色彩
						mCustomNativeADRender.startColorTimer();
					}
				} else {
					// A success callback that yields no ad is treated as a miss and triggers a new
					// request.
					Log.i( "BL-CSKZ", "mNativeAd is null" );
					loadNativeAd();
				}
			}

			@Override
			public void onNativeAdLoadFail(AdError adError) {
				Log.i( "BL-CSKZ", "onNativeAdLoadFail:" + adError.printStackTrace());
				// Only this platform code triggers an automatic retry; after any other failure
				// mNativeLoaded stays false until showAdvert(0) or hideAdvert(0) requests again.
				if( adError.getPlatformCode().equals("6000")) {
					loadNativeAd();
				}
			}
		});
		Map<String, Object> localExtra = new HashMap<>();
		//穿山甲，图片宽高的期望
		int imageWidth = mScreenPoint.x - dip2px(40);
		localExtra.put("tt_image_width", imageWidth);
		localExtra.put("tt_image_height", (int)(imageWidth / 1.2));
		mATNative.setLocalExtra(localExtra);

		// Preloads the native ad without showing it; showAdvert(0) reveals it later.
		mPlayingNative = false;
		loadNativeAd();
		
		//Banner广告
		mATBannerView = new ATBannerView(mActivity);
		mATBannerView.setUnitId(mPlacementId_banner_all);
		mATBannerView.setVisibility(View.INVISIBLE);
		mATBannerView.setBannerAdListener(new ATBannerListener() {
			@Override
			public void onBannerLoaded() {
				// A loaded banner appears only if a show request is still pending, so a
				// hideAdvert(1) made during loading keeps it hidden.
				if( mPlayingBanner ) {
					mATBannerView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onBannerFailed(AdError adError) {
				Log.i( "BL-CSKZ", "onBannerFailed:" + adError.printStackTrace());
			}

			@Override
			public void onBannerClicked(ATAdInfo atAdInfo) {
			}

			@Override
			public void onBannerShow(ATAdInfo atAdInfo) {

			}

			@Override
			public void onBannerClose() {
				// Closing only hides the view; the next showAdvert(1) loads a fresh banner and
				// reveals it in onBannerLoaded.
				mATBannerView.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

			}

			@Override
			public void onBannerAutoRefreshFail(AdError adError) {

			}
		});
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				dip2px(80));
		// A banner 80 dp tall, spanning the full width, anchored to the bottom centre and lifted 5
		// dp off the edge.
		bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		bannerParams.bottomMargin = dip2px(5);
		mActivity.addContentView(mATBannerView, bannerParams);
		mPlayingBanner = false;

		/**
		 * 插屏广告
		 */
		mATInterstitial = new ATInterstitial(mActivity, mPlacementId_interstitial_all);
		mATInterstitial.setAdListener(new ATInterstitialListener() {
			@Override
			public void onInterstitialAdLoaded() {
				// Shows a deferred interstitial requested through showAdvert(2) while no ad was
				// ready.
				if( mPlayingInterstitial ) {
					mATInterstitial.show();
				}
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				Log.i( "BL-CSKZ", "onInterstitialAdLoadFail:" + adError.printStackTrace());
			}

			@Override
			public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

			}

			@Override
			public void onInterstitialAdShow(ATAdInfo atAdInfo) {

			}

			@Override
			public void onInterstitialAdClose(ATAdInfo atAdInfo) {
				// Clearing the flag before preloading the next ad keeps that preload from showing
				// itself as soon as it loads.
				mPlayingInterstitial = false;
				mATInterstitial.load();
			}

			@Override
			public void onInterstitialAdVideoStart() {

			}

			@Override
			public void onInterstitialAdVideoEnd() {

			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {

			}
		});
		mPlayingInterstitial = false;
		// Starts with no show pending, so this first load only preloads.
		mATInterstitial.load();

		/**
		 * 视频广告
		 */
		mATRewardVideoAd = new ATRewardVideoAd(mActivity, mPlacementId_rewardvideo_all);
		mATRewardVideoAd.setAdListener(new ATRewardVideoListener() {
			@Override
			public void onRewardedVideoAdLoaded() {
				// Plays a video requested through showAdvert(3) while no ad was ready.
				if( mPlayingRewardVideo ) {
					mATRewardVideoAd.show();
				}
			}

			@Override
			public void onRewardedVideoAdFailed(AdError adError) {
				Log.i( "BL-CSKZ", "onRewardedVideoAdFailed:" + adError.printStackTrace());
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

			}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

			}

			@Override
			public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
				// Clears the pending flag before preloading, so the next video waits for an
				// explicit showAdvert(3).
				mPlayingRewardVideo = false;
				mATRewardVideoAd.load();
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

			}

			@Override
			public void onReward(ATAdInfo atAdInfo) {
				Log.i( "BL-CSKZ", "onReward:" + mRewardType );
				// Passes the reward type captured in showAdvert(3) to the Lua callback named here.
				SDKCenter.callLuaFunction("SDKCenter_onRewardVideoAd", mRewardType);
				mRewardType = "";
			}
		});
		mPlayingRewardVideo = false;
		mATRewardVideoAd.load();
	}

	//请求广告
	private void loadNativeAd() {
		// The flag is cleared before the request, so showAdvert(0) does not reveal the old ad
		// while a new one is loading.
		mNativeLoaded = false;
		mATNative.makeAdRequest();
	}

	//广告显示
	void showAdvert(int type, String rewardType) {
		// Type codes: 0 is native, 1 banner, 2 interstitial, 3 rewarded video; any other value
		// does nothing, and rewardType is used only for 3.
		if( type == 0 ) {

			mPlayingNative = true;
			
			if( mNativeLoaded ) {
				//重排
				mATNativeAdView.requestLayout();
				mATNativeAdView.invalidate();
				mATNativeAdView.setVisibility(View.VISIBLE);
				if( mCustomNativeADRender != null ) {
					//启动色彩增强
					mCustomNativeADRender.startColorTimer();
				}
			}
			else {
				loadNativeAd();
			}
		}
		else if( 1 == type ) {

			mPlayingBanner = true;
			// Every banner show starts a new load; the view becomes visible in onBannerLoaded.
			mATBannerView.loadAd();
		}
		else if( 2 == type ) {
			// A ready ad is shown now; otherwise the flag defers the show to
			// onInterstitialAdLoaded.
			if(mATInterstitial.isAdReady()) {
				mATInterstitial.show();
			} else {
				mPlayingInterstitial = true;
				mATInterstitial.load();
			}
		}
		else if( 3 == type ) {
			// Stored before either branch, so onReward reports this type whether the video plays
			// now or after loading.
			mRewardType = rewardType;
			if(mATRewardVideoAd.isAdReady()) {
				mATRewardVideoAd.show();
			} else {
				SDKCenter.showInToast("视频就绪后播放");
				mPlayingRewardVideo = true;
				mATRewardVideoAd.load();
			}
		}
	}
	
	//广告隐藏
	void hideAdvert(int type) {

		// Only the native (0) and banner (1) views are hidden here; interstitial and reward ads
		// end through their own close callbacks.
		if( type == 0 ) {
			mPlayingNative = false;
			//取消增强
			if( mCustomNativeADRender != null )
				mCustomNativeADRender.closeColorTimer();
			// After hiding, a fresh native ad is requested so the next showAdvert(0) has a new one
			// ready.
			if( mATNativeAdView != null ) {
				mATNativeAdView.setVisibility(View.INVISIBLE);
				//重新请求
				loadNativeAd();
			}
		}
		else if( 1 == type ) {
			mPlayingBanner = false;
			if( mATBannerView != null ) {
				mATBannerView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Forwarded from the activity's lifecycle; the interstitial, banner and reward objects are not
	 * released here.
	 */
	void onDestroy() {
		if( mNativeAd != null ) {
			mNativeAd.destory();
		}

		//开屏广告
		if( mATSplashAd != null ) {
			mATSplashAd.onDestory();
		}
	}
	
	void onResume() {
		if( mNativeAd != null ) {
			mNativeAd.onResume();
		}
	}
	
	void onPause() {
		if( mNativeAd != null ) {
			mNativeAd.onPause();
		}
	}
}
