/*
 * Bridges uni-app JavaScript calls to native screens and a rewarded video ad. gotoRewardVideo
 * creates a RewardVideoLoader, starts loading, shows the ad once its video is cached, and reports
 * a close or a failure to JS through markRead. gotoNativePage opens NativePageActivity for a
 * result, and onActivityResult logs the string it returns. Some methods only log or do nothing.
 */
package com.example.myapplication.UNIF9600C7.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.myapplication.UNIF9600C7.SplashActivity;
import com.telrizo.sdk.callBack.RewardVideoAdCallBack;
import com.telrizo.sdk.view.RewardVideoLoader;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class AdsModule extends UniModule {
	public String TAG = "=====test";
	/**
	 * The same code is sent as the result code by NativePageActivity and is checked here in
	 * onActivityResult.
	 */
	public static final int REQUEST_CODE = 1000;
	/**
	 * A new loader is stored here on each gotoRewardVideo call, and onAdVideoCache shows whichever
	 * loader was stored last.
	 */
	private RewardVideoLoader rewardVideoLoader;
	@JSMethod(uiThread = true)
	public void testAsyncFunc(JSONObject options, JSCallback callback) {
		Log.e(TAG ,"testAsyncFunc--" + options);
		if(callback != null) {
			JSONObject data = new JSONObject();
			data.put("code", "success");
			callback.invoke(data);
		}
	}

	@JSMethod(uiThread = true)
	public void gotoFullVideo(JSCallback callback) {
		// Throws ClassCastException when the instance context is not an Activity, because no check
		// comes before the cast.
		final Activity act = (Activity) mWXSDKInstance.getContext();
		Log.e(TAG ,"gotoFullVideo--");
	}

	@JSMethod(uiThread = true)
	public void gotoInsetAd(JSCallback callback) {
		final Activity act = (Activity) mWXSDKInstance.getContext();
		Log.e(TAG ,"gotoInsetAd--");
	}

	/**
	 * A null callback (JS passed none) is skipped. The flag is sent as the string "true", not a boolean.
	 */
	private void markRead(final JSCallback callback) {
		if(callback != null) {
			JSONObject data = new JSONObject();
			data.put("isEnded","true");
			callback.invoke(data);
		}
	}

	@JSMethod(uiThread = true)
	public void gotoNativePage() {
		// Does nothing when there is no instance or its context is not an Activity.
		if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
			Intent intent = new Intent(mWXSDKInstance.getContext(),NativePageActivity.class);
			((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent,REQUEST_CODE);

		}
	}

	@UniJSMethod(uiThread = true)
	public void gotoRewardVideo(JSCallback callback) {
		if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
			Activity act = (Activity) mWXSDKInstance.getContext();
			// With no network this returns before creating a loader, so the JS callback is never
			// invoked.
			if (!NetUtil.hasNetWorkState(act)) {
				return;
			}
			(rewardVideoLoader = new RewardVideoLoader(act, FeiauoConfig.rewardVideoAdID, new RewardVideoAdCallBack() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "激励视频广告展示");
				}

				@Override
				public void onAdClick() {

				}

				@Override
				public void onReward(String error) {

				}

				@Override
				public void onAdVideoComplete() {

				}

				@Override
				public void onAdVideoCache() {
					// Showing as soon as the video is cached makes one JS call both load and
					// display the ad.
					rewardVideoLoader.showAd();
				}

				@Override
				public void onAdClose() {
				 markRead(callback);
				}

				@Override
				public void onAdFail(String error) {
					Log.i(TAG, "激励视频广告加载失败");
					Toast.makeText(act, "广告加载失败", Toast.LENGTH_SHORT).show();
					// A failure goes through the close path, so JS receives the same isEnded
					// payload and cannot tell a failure from a normal close.
					onAdClose();
				}
			}))
					.setExtraMsg("激励视频");
			rewardVideoLoader.loadAd();

		}
	}
	@JSMethod(uiThread = true)
	public void gotoVideoContent(JSCallback callback) {

	}
	@UniJSMethod(uiThread = true)
	public void gotoSplashPage() {
		if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
			Intent intent = new Intent(mWXSDKInstance.getContext(),SplashActivity.class);
			// Uses startActivity rather than startActivityForResult, so this screen never reaches
			// onActivityResult.
			mWXSDKInstance.getContext().startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for REQUEST_CODE that carry a "respond" extra are handled here; every other
		// result goes to the superclass.
		if (requestCode == REQUEST_CODE && data != null && data.hasExtra("respond")){
			Log.e("TestModule","原生页面返回----" + data.getStringExtra("respond"));
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * uiThread is false, so this runs synchronously and its return value goes straight back to JS.
	 */
	@JSMethod(uiThread = false)
	public JSONObject testSyncFunc() {
		JSONObject data = new JSONObject();
		data.put("code", "success1");
		return data;
	}
}
