/*
 * Wraps the library RewardVideoAd, and every override only calls super. AdsModule creates it,
 * calls setExtraMsg and then loadAd, and calls showAd from the onAdVideoCache callback.
 */
package com.telrizo.sdk.view;

import android.app.Activity;

import com.telrizo.sdk.callBack.RewardVideoAdCallBack;
import com.yk.e.view.RewardVideoAd;

public class RewardVideoLoader extends RewardVideoAd {
    /**
     * HORIZONTAL (0) and VERTICAL (1) are the values meant for setOrientation.
     */
    public static final int HORIZONTAL =0;//视频横屏显示
    public static final int VERTICAL = 1;//视频竖屏显示
    /**
     * 激励视频广告
     * @param activity 对应的activity
     * @param rewardVideoAdId AdID
     * @param callBack 回调
     */
    public RewardVideoLoader(Activity activity, String rewardVideoAdId, RewardVideoAdCallBack callBack) {
        super(activity,rewardVideoAdId,callBack);
    }
    /**
     * 设置额外信息
     */
    @Override
    public void setExtraMsg(String extraMsg) {
        super.setExtraMsg(extraMsg);
    }
    /**
     * 设置用户ID
     */
    @Override
    public void setUserID(String userID) {
        super.setUserID(userID);
    }
    /**
     * 设置视频显示屏幕样式
     * @param orientation 视频横竖屏显示
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }
    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        super.loadAd();
    }
    /**
     * 展示激励视频广告
     */
    @Override
    public void showAd() {
        // AdsModule calls this only after onAdVideoCache, so the video is already cached when it
        // is shown.
        super.showAd();
    }
}
