/*
 * Ad handed to an SDK activity; the two-argument form leaves orientation at 0 and callBack null.
 */
package com.yk.e.bean;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

/**
 * 传给SDK页面的自有广告，按 adId 存在 AdCache.adHolderMap
 */
public class AdHolder {
    public final AdInfo adInfo;
    public final String codeId;
    /**
     * RewardVideoActivity plays in landscape when this is 0, so the two-argument form means
     * landscape.
     */
    public int orientation;
    public MainRewardVideoAdCallBack callBack;

    public AdHolder(AdInfo adInfo, String codeId) {
        this.adInfo = adInfo;
        this.codeId = codeId;
    }

    public AdHolder(AdInfo adInfo, String codeId, int orientation, MainRewardVideoAdCallBack callBack) {
        this(adInfo, codeId);
        this.orientation = orientation;
        this.callBack = callBack;
    }
}
