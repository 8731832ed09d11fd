/*
 * Forwards the video start and completion events of a unified ad's media view to the owning
 * GdtNativeAd's callback, reached through the GdtUnifiedListener that created it. Every other
 * media event is ignored.
 */
package com.yk.e.ad.nativead;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

final class GdtVideoListener implements NativeADMediaListener {

    public final GdtUnifiedListener unifiedListener;

    public GdtVideoListener(GdtUnifiedListener unifiedListener) {
        this.unifiedListener = unifiedListener;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoLoaded(int duration) {

    }

    @Override
    public void onVideoStart() {
        // Fires only for ads bound with bindMediaView, that is, pattern type 2.
        unifiedListener.outer.callBack.onAdVideoStart();
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void onVideoCompleted() {
        unifiedListener.outer.callBack.onAdVideoComplete();
    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoReady() {

    }
}
