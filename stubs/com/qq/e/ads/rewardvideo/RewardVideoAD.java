// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// a reward video that plays through to reward and close when shown.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean ready;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onError(new AdError(40001, "empty position id")));
            return;
        }
        ready = true;
        main.post(listener::onADLoad);
        main.post(listener::onVideoCached);
    }

    // Once per accepted load (a show queued right after the load runs after its events);
    // without one it does nothing.
    public void showAD(Activity activity) {
        if (!ready) return;
        ready = false;
        main.post(listener::onADShow);
        main.post(listener::onADExpose);
        main.post(listener::onVideoComplete);
        main.post(() -> {
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
        });
        main.post(listener::onADClose);
    }
}
