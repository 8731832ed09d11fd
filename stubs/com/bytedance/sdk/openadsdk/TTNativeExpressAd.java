/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): an express ad (native or banner)
 * whose render() hands over a real view and reports show, and video playback for video slots.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final AdSlot slot;
    private final boolean video;
    private final FrameLayout view;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot, boolean video) {
        this.slot = slot;
        this.video = video;
        view = TTAdNative.adFrame(context, slot, (int) slot.getExpressViewAcceptedWidth(),
                (int) slot.getExpressViewAcceptedHeight(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked(view, 1);
        });
        TTAdNative.corner(view, "×", "dislike").setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Collections.singletonList("不感兴趣"));
    }

    /**
     * The activity is ignored: a tap on the corner reports the first word at once, where the SDK
     * shows a dislike dialog in that activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        TTAdNative.post(() -> {
            if (interactionListener != null) {
                interactionListener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                        slot.getExpressViewAcceptedHeight());
            }
        });
        TTAdNative.post(() -> {
            if (interactionListener != null) interactionListener.onAdShow(view, 1);
        });
        if (!video) return;
        TTAdNative.post(() -> {
            if (videoListener != null) videoListener.onVideoAdStartPlay();
        });
        TTAdNative.post(() -> {
            if (videoListener != null) videoListener.onVideoAdComplete();
        });
    }
}
