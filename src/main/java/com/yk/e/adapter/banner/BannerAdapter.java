package com.yk.e.adapter.banner;

import android.app.Activity;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.view.AdTracker;

/**
 * 横幅广告适配器的父类
 */
public abstract class BannerAdapter extends AdTracker {

    /**
     * width、height是广告的宽高（dp），0表示不限定
     */
    public abstract void loadAd(Activity activity, int width, int height, MainBannerCallBack callBack);
}
