/*
 * Full-screen activity whose only content is a FrameLayout that the splash ad fills; loading
 * starts in onCreate.
 */
package com.example.myapplication.UNIF9600C7;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.myapplication.UNIF9600C7.ads.FeiauoConfig;
import com.telrizo.sdk.callBack.SplashAdCallBack;
import com.telrizo.sdk.view.SplashAd;

/**
 * 开屏页：展示开屏广告，广告关闭或加载失败时结束
 */
public class SplashActivity extends Activity {
	/**
	 * Log tag for the load, show and failure messages.
	 */
	private String TAG = "===test";
	public FrameLayout container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container = new FrameLayout(this);
		setContentView(container);
		// Click, skip and complete are ignored. The activity ends only through onAdClose or
		// onAdFail, so a splash that reports neither keeps it open.
		new SplashAd(this, FeiauoConfig.splashAdID, container, new SplashAdCallBack() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, "开屏广告加载成功");
			}

			@Override
			public void onAdShow() {
				Log.i(TAG, "开屏广告展示");
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdSkipped() {
			}

			@Override
			public void onAdComplete() {
			}

			@Override
			public void onAdClose() {
				finish();
			}

			@Override
			public void onAdFail(String msg) {
				Log.i(TAG, "开屏广告加载失败 " + msg);
				finish();
			}
		}).loadAd();
	}
}
