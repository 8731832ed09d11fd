// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// one unified ad, bound by the app into its own views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private NativeADEventListener eventListener;
    private boolean bound;
    private boolean exposed;
    public int resumeCount;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public int getAdPatternType() {
        return posId.contains("video") ? 2 : 1;
    }

    // params places the ad logo in the real SDK; the stand-in draws no logo.
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onADClicked();
            });
        }
        main.post(() -> {
            bound = true;
            expose();
        });
    }

    /**
     * Paints a flat colour and ignores defaultImageRes, while the real SDK loads the ad's images
     * into these views.
     */
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView view : imageViews) {
            view.setImageDrawable(new ColorDrawable(0xFF4A90E2));
        }
    }

    // Plays at once whatever the options: a black "video" view, then start and completed.
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        TextView video = new TextView(mediaView.getContext());
        video.setText("GDT video " + posId);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(Color.BLACK);
        video.setGravity(Gravity.CENTER);
        mediaView.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        main.post(listener::onVideoStart);
        main.post(listener::onVideoCompleted);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
        expose();
    }

    public void resume() {
        resumeCount++;
    }

    // Exposure is reported once, when the ad is bound and a listener is there to hear it.
    private void expose() {
        if (bound && !exposed && eventListener != null) {
            exposed = true;
            eventListener.onADExposed();
        }
    }
}
