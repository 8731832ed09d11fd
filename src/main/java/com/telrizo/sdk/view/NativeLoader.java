package com.telrizo.sdk.view;

import android.app.Activity;

import com.telrizo.sdk.callBack.NativeAdCallBack;
import com.yk.e.view.NativeExpressAd;

/**
 * Delegating subclass. The constructor, setExpressWH and loadAd add nothing to the parent's
 * behaviour.
 */
public class NativeLoader extends NativeExpressAd {
    /**
     * 原生广告构造函数
     * @param activity 对应的activity
     * @param adUnitID AdID
     * @param callback callBack
     */
    public NativeLoader(Activity activity, String adUnitID, NativeAdCallBack callback) {
        super(activity,adUnitID,callback);
    }
    /**
     * 设置需要的广告大小
     * @param widthDp 宽度
     * @param heightDp 高度
     */
    @Override
    public void setExpressWH(int widthDp, int heightDp) {
        super.setExpressWH(widthDp,heightDp);
    }
    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        super.loadAd();
    }
}
