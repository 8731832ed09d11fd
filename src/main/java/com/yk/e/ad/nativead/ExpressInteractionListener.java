/*
 * Relays click, show and render results of a TTNativeExpressAd to the owning NativeExpressAd's
 * callback. NativeExpressLoadListener attaches it before calling render(), so the render outcome,
 * success or failure, arrives here.
 */
package com.yk.e.ad.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yk.e.util.ViewUtils;

final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final NativeExpressAd owner;

    ExpressInteractionListener(NativeExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.callBack.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        owner.callBack.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        owner.callBack.onAdFail("code=" + code + ",message=" + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The rendered view is detached from any parent first, so the receiver of onAdLoaded can
        // add it to its own container.
        ViewUtils.removeFromParent(view);
        owner.callBack.onAdLoaded(view);
    }
}
