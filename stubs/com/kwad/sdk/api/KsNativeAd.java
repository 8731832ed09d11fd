// Stand-in for the KS ad SDK (an ad service, not rebuilt here): a native ad whose material comes
// from the stand-in ad server; the caller builds and plays the views itself.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import adserver.AdServer;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayComplete();
    }

    /** How many times the caller reported its own playback start and end. */
    public int videoPlayStartReports, videoPlayEndReports;
    private final KsScene scene;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        // Shown once, when the root first reaches a window.
        View.OnAttachStateChangeListener shown = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                KsLoadManager.post(() -> listener.onAdShow(KsNativeAd.this));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        root.addOnAttachStateChangeListener(shown);
        if (root.isAttachedToWindow()) {
            shown.onViewAttachedToWindow(root);
        }
    }

    /** 1 = video, 2 = image; in this stand-in even position ids are video positions. */
    public int getMaterialType() {
        return scene.getPosId() % 2 == 0 ? 1 : 2;
    }

    public String getVideoUrl() {
        return getMaterialType() == 1 ? AdServer.base + "files/video.mp4" : null;
    }

    public KsImage getVideoCoverImage() {
        return getMaterialType() == 1 ? new KsImage(AdServer.base + "files/ad.png") : null;
    }

    public List<KsImage> getImageList() {
        return getMaterialType() == 2 ? Collections.singletonList(new KsImage(AdServer.base + "files/ad.png"))
                : Collections.emptyList();
    }

    public void reportAdVideoPlayStart() {
        videoPlayStartReports++;
    }

    public void reportAdVideoPlayEnd() {
        videoPlayEndReports++;
    }
}
