package com.yk.e.ad.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yk.e.util.ViewUtils;

/**
 * Forwards the click, show and render outcomes of the express ad to the owner's callback.
 */
final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final NativeExpressAd owner;

    ExpressInteractionListener(NativeExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int i) {
        owner.callBack.onAdClick();
    }

    @Override
    public void onAdShow(View view, int i) {
        owner.callBack.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        // A render failure goes through the same onAdFail path as a load error.
        owner.callBack.onAdFail("code=" + i + ",message=" + s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // Detaches the rendered view from any parent so the caller can add it to its own layout.
        ViewUtils.removeFromParent(view);
        owner.callBack.onAdLoaded(view);
    }
}
