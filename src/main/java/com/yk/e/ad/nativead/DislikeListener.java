/*
 * Forwards the user's dislike choice on a loaded express ad to the owning NativeExpressAd's
 * callback as a close event; cancel and show events are ignored.
 */
package com.yk.e.ad.nativead;

import com.bytedance.sdk.openadsdk.TTAdDislike;

final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    private final NativeExpressAd owner;

    DislikeListener(NativeExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        owner.callBack.onAdClose();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
