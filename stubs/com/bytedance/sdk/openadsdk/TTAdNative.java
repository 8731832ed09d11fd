/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): loads ads. Every load answers on
 * the main looper with one ad built from the AdSlot, or an error when the code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the real TT SDK, which fetches ads from its servers and can fail for reasons such as no
 * fill or network errors, this stub builds every ad locally and fails only on a null or empty code
 * id.
 */
public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    static final int ERR_EMPTY = 40001;
    static final String MSG_EMPTY = "empty position id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // A native express slot whose code id mentions "video" plays a video after render.
        String id = slot.getCodeId();
        loadExpress(slot, listener, id != null && id.contains("video"));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final boolean video) {
        post(() -> {
            if (isEmpty(slot.getCodeId())) {
                listener.onError(ERR_EMPTY, MSG_EMPTY);
            } else {
                // This stub always delivers a list of exactly one ad, where the real SDK can
                // return more than one per request.
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot, video)));
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        post(() -> {
            if (isEmpty(slot.getCodeId())) {
                listener.onError(ERR_EMPTY, MSG_EMPTY);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        post(() -> {
            if (isEmpty(slot.getCodeId())) {
                listener.onError(ERR_EMPTY, MSG_EMPTY);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    // The stand-in answers at once, so the timeout never expires and onTimeout is not called.
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        post(() -> {
            if (isEmpty(slot.getCodeId())) {
                listener.onError(ERR_EMPTY, MSG_EMPTY);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context, slot));
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A coloured frame labelled "TT ad <codeId>"; a size <= 0 falls back to the given default. */
    static FrameLayout adFrame(Context context, AdSlot slot, int width, int height, int defWidth, int defHeight) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
        frame.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : defWidth, height > 0 ? height : defHeight));
        TextView label = new TextView(context);
        label.setText("TT ad " + slot.getCodeId());
        label.setTextColor(Color.WHITE);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /** A small clickable text child in the frame's top-right corner, tagged with its text's role. */
    static TextView corner(FrameLayout frame, String text, String tag) {
        TextView child = new TextView(frame.getContext());
        child.setText(text);
        child.setTag(tag);
        child.setTextColor(Color.WHITE);
        frame.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return child;
    }
}
