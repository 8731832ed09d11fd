/*
 * Passes a unified native ad's exposure, click and error events from the com.qq.e SDK to the
 * MainNativeAdCallBack held by the GdtNativeAd behind its GdtUnifiedListener.
 */
package com.yk.e.ad.nativead;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

final class GdtEventListener implements NativeADEventListener {

    public final GdtUnifiedListener unifiedListener;

    public GdtEventListener(GdtUnifiedListener unifiedListener) {
        this.unifiedListener = unifiedListener;
    }

    @Override
    public void onADExposed() {
        unifiedListener.outer.callBack.onAdShow();
    }

    @Override
    public void onADClicked() {
        unifiedListener.outer.callBack.onAdClick();
    }

    @Override
    public void onADError(AdError adError) {
        // Errors become one string; code 123 with message abc gives "code=123,message=abc".
        unifiedListener.outer.callBack.onAdFail("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
    }

    @Override
    public void onADStatusChanged() {

    }
}
