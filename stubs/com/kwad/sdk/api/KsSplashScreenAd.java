// Stand-in for the KS ad SDK (an ad service, not rebuilt here): a splash ad whose view shows
// for 5 seconds, or until its "skip" child is clicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }

    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    /**
     * Never raises onAdShowError or the download-tip events, though the real SDK can; here the
     * view always shows, then ends after a fixed 5000 ms or on skip.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFF3F51B5);
        view.setLayoutParams(new ViewGroup.LayoutParams(scene.getWidth() > 0 ? scene.getWidth() : -1,
                scene.getHeight() > 0 ? scene.getHeight() : -1));
        TextView label = new TextView(context);
        label.setText("KS ad " + scene.getPosId());
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("skip");
        skip.setTag("skip");
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));

        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] over = {false};
        Runnable end = () -> {
            if (!over[0]) {
                over[0] = true;
                listener.onAdShowEnd();
            }
        };
        view.setOnClickListener(v -> listener.onAdClicked());
        skip.setOnClickListener(v -> {
            if (!over[0]) {
                over[0] = true;
                handler.removeCallbacks(end);
                handler.post(listener::onSkippedAd);
            }
        });
        handler.post(listener::onAdShowStart);
        handler.postDelayed(end, 5000);
        return view;
    }
}
