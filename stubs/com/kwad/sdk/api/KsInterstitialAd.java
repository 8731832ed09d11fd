// Stand-in for the KS ad SDK (an ad service, not rebuilt here): an interstitial ad that, when
// shown, plays through to close by itself, each event posted on the main looper.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity and config are ignored and nothing is drawn; the SDK shows the interstitial
     * over that activity.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        KsLoadManager.post(l::onAdShow);
        KsLoadManager.post(l::onVideoPlayStart);
        KsLoadManager.post(l::onVideoPlayEnd);
        KsLoadManager.post(l::onAdClosed);
        KsLoadManager.post(l::onPageDismiss);
    }
}
