/*
 * Adapts the bytedance splash load and interaction callbacks to the owning TtSplashAd's
 * MainSplashAdCallBack, reading the owner's callBack and container fields when each event fires.
 * Errors and timeouts become onAdFail. A loaded ad replaces the container's contents with the
 * splash view and gets an interaction listener for click, show, finish and skip.
 */
package com.yk.e.splash;

import android.view.View;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

final class TtSplashAdListener implements TTAdNative.SplashAdListener {

    public final TtSplashAd owner;

    public TtSplashAdListener(TtSplashAd owner) {
        this.owner = owner;
    }

    @MainThread
    @Override
    public final void onError(int code, String message) {
        owner.callBack.onAdFail("code=" + code + ",message=" + message);
    }

    @MainThread
    @Override
    public final void onTimeout() {
        // A timeout is reported with the fixed message "time out" rather than a code.
        owner.callBack.onAdFail("time out");
    }

    @MainThread
    @Override
    public final void onSplashAdLoad(TTSplashAd splashAd) {
        // A null ad is dropped silently, so the caller gets neither onAdLoaded nor onAdFail.
        if (splashAd == null) return;

        owner.callBack.onAdLoaded();
        View view = splashAd.getSplashView();
        // Clearing the container first leaves the splash view as its only child.
        owner.container.removeAllViews();
        owner.container.addView(view);
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            @Override
            public final void onAdClicked(View view, int type) {
                owner.callBack.onAdClick();
            }

            @Override
            public final void onAdShow(View view, int type) {
                owner.callBack.onAdShow();
            }

            // When the countdown ends on its own, the listener reports complete and then close; a
            // skip reports skipped and then close.
            @Override
            public final void onAdTimeOver() {
                owner.callBack.onAdComplete();
                owner.callBack.onAdClose();
            }

            @Override
            public final void onAdSkip() {
                owner.callBack.onAdSkipped();
                owner.callBack.onAdClose();
            }
        });
    }
}
