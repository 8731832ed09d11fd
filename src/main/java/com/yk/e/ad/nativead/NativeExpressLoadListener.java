/*
 * Receives the load result for NativeExpressAd. On success it keeps the first ad in
 * owner.expressAd, wires the interaction and video listeners, adds the dislike listener when the
 * ad offers filter words, and calls render(). ExpressInteractionListener then delivers the render
 * outcome.
 */
package com.yk.e.ad.nativead;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

final class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    private final NativeExpressAd owner;

    NativeExpressLoadListener(NativeExpressAd owner) {
        this.owner = owner;
    }
    @Override
    public void onError(int code, String message) {
        // Only the message is forwarded here, without the error code.
        owner.callBack.onAdFail(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result is reported as a failure.
        if (list == null || list.size() == 0) {
            owner.callBack.onAdFail("no ad");
            return;
        }
        owner.expressAd = list.get(0);
        owner.expressAd.setExpressInteractionListener(new ExpressInteractionListener(owner));
        owner.expressAd.setVideoAdListener(new ExpressVideoListener(owner));
        DislikeInfo dislikeInfo = owner.expressAd.getDislikeInfo();
        // The dislike callback is registered only when the ad has at least one filter word, and it
        // is bound to owner.activity, which load set earlier.
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty())
            owner.expressAd.setDislikeCallback(owner.activity, new DislikeListener(owner));
        owner.expressAd.render();
    }

}
