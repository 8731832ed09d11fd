/*
 * RewardVideoActivity sends onReward right after onAdVideoComplete, with an empty string.
 */
package com.yk.e.callBack;

public interface MainRewardVideoAdCallBack extends MainAdCallBack {
    void onAdVideoCache();

    void onAdVideoComplete();

    void onReward(String rewardInfo);
}
