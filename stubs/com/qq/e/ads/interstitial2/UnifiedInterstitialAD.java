// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// an interstitial, normal or full screen, that plays through to close when shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean ready;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public int getAdPatternType() {
        return posId != null && posId.contains("video") ? 2 : 1;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    /**
     * The activity is ignored here, while the real SDK shows the interstitial over it;
     * showFullScreenAD ignores its activity the same way.
     */
    public void show(Activity activity) {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    private void load() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(40001, "empty position id")));
            return;
        }
        ready = true;
        main.post(listener::onADReceive);
        main.post(listener::onVideoCached);
    }

    // Once per accepted load (a show queued right after the load runs after its events);
    // without one it does nothing.
    private void play() {
        if (!ready) return;
        ready = false;
        main.post(listener::onADOpened);
        main.post(listener::onADExposure);
        if (getAdPatternType() == 2) {
            main.post(() -> {
                if (mediaListener != null) mediaListener.onVideoStart();
            });
            main.post(() -> {
                if (mediaListener != null) mediaListener.onVideoComplete();
            });
        }
        main.post(listener::onADClosed);
    }
}
