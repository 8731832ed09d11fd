/*
 * Adds nothing to MainRewardVideoAdCallBack; RewardVideoLoader takes it under this name.
 */
package com.telrizo.sdk.callBack;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

public interface RewardVideoAdCallBack extends MainRewardVideoAdCallBack {
}
