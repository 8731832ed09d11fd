/*
 * Abstract interstitial contract: loadAd fetches an ad and reports through the callback, after
 * which show displays it.
 */
package com.yk.e.interstitial;

import android.app.Activity;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.view.AdTracker;

/**
 * 插屏的抽象父类
 */
public abstract class BaseInterstitialAd extends AdTracker {

    public abstract void loadAd(Activity activity, MainInterstitialAdCallBack callBack);

    public abstract void show();
}
