/*
 * Subclass of the library BannerAd that hands the activity, unit ID and callback to its parent.
 * Both overrides only call super, so the parent does all the work.
 */
package com.telrizo.sdk.view;

import android.app.Activity;

import com.telrizo.sdk.callBack.BannerCallBack;

public class BannerAd extends com.yk.e.view.BannerAd {
    /**
     * 横幅广告
     * @param activity 对应的activity
     * @param bannerAdunitId AdID
     * @param callBack callBack
     */
    public BannerAd(Activity activity, String bannerAdunitId, BannerCallBack callBack) {
        super(activity,bannerAdunitId,callBack);
    }
    /**
     * 设置广告的大小
     */
    @Override
    public void setExpressWH(int width, int height) {
        super.setExpressWH(width, height);
    }
    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        super.loadAd();
    }
}
