/*
 * Common contract for reward video sources: each is loaded with an activity, an orientation and a
 * callback, and is then shown.
 */
package com.yk.e.ad.reward;

import android.app.Activity;

import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.view.AdTracker;

public abstract class RewardBaseAd extends AdTracker {
    public String userId;
    public String extraMsg;

    public abstract void load(Activity activity, int orientation, MainRewardVideoAdCallBack callBack);

    public abstract void show();

}
