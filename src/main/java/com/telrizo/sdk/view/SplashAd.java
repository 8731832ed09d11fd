package com.telrizo.sdk.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.telrizo.sdk.callBack.SplashAdCallBack;

/**
 * Delegating subclass. The root view is passed unchanged to the parent constructor.
 */
public class SplashAd extends com.yk.e.view.SplashAd {
    /**
     * 开屏广告
     * @param activity 对应的activity
     * @param splashAdUnitId AdID
     * @param rootview 父布局
     * @param callBack 回调
     */
    public SplashAd(Activity activity, String splashAdUnitId, ViewGroup rootview, SplashAdCallBack callBack) {
        super(activity,splashAdUnitId,rootview,callBack);
    }
    /**
     * 加载开屏广告
     */
    @Override
    public void loadAd() {
        super.loadAd();
    }
}
