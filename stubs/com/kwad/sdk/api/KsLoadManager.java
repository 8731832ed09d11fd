// Stand-in for the KS ad SDK (an ad service, not rebuilt here): loads ads, answering each
// request on the main looper with an error (position id <= 0) or one ad built from the request.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the real KS SDK, which requests ads from its servers and can fail for other reasons, this
 * stub builds each ad locally and fails only when the position id is zero or negative.
 */
public class KsLoadManager {
    static final int ERROR_CODE = 40001;
    static final String ERROR_MSG = "invalid position id";

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene)));
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                listener.onRequestResult(1);
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(ERROR_CODE, ERROR_MSG);
            } else {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
            }
        });
    }
}
