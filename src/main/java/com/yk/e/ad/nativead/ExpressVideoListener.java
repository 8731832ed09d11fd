/*
 * Maps video playback events of an express ad to the owning NativeExpressAd's callback. Only
 * playback start and completion are forwarded. Load, error, pause, resume, progress and retry
 * events change nothing, so failures reach the callback only through render or load errors in the
 * other listeners.
 */
package com.yk.e.ad.nativead;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

final class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    private final NativeExpressAd owner;

    ExpressVideoListener(NativeExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoAdStartPlay() {
        owner.callBack.onAdVideoStart();
    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoAdComplete() {
        owner.callBack.onAdVideoComplete();
    }

    @Override
    public void onClickRetry() {

    }
}
