/*
 * Loads one native ad through the com.qq.e SDK, in one of two modes chosen by the isCustom config
 * value. With isCustom 0 it requests an SDK-rendered express ad and reports through
 * expressListener once the view has rendered. Any other value makes it compute a pixel size and
 * load unified ad data, which GdtUnifiedListener places in a custom layout. Both paths report to
 * the MainNativeAdCallBack stored by load. The unified path also registers a GdtLifecycleListener,
 * which shares the paused flag and unifiedData with this object.
 */
package com.yk.e.ad.nativead;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yk.e.AdSdkInitializer;
import com.yk.e.bean.AdConfig;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdCache;
import com.yk.e.util.AppInstallUtil;
import com.yk.e.util.ScreenUtil;

import java.util.List;

public final class GdtNativeAd extends NativeAdBase {

    /**
     * These fields are set by load and read later from SDK callbacks and the helper listeners, so
     * load must run before any callback arrives.
     */
    public Activity activity;
    public MainNativeAdCallBack callBack;
    public AdConfig adConfig;

    public NativeExpressAD expressAd;
    public NativeExpressADView expressView;
    public NativeUnifiedADData unifiedData;
    /**
     * Set by GdtLifecycleListener on pause or stop, and cleared once unifiedData has been resumed.
     */
    public boolean paused;


    @Override
    public void load(Activity activity, int width, int height, MainNativeAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        AdSdkInitializer.initGdt(activity, thirdPartyInfo.appId);
        adConfig = new AdConfig(thirdPartyInfo);
        // isCustom picks the path below: 0 uses SDK-rendered express ads, and any other value uses
        // unified data laid out by GdtUnifiedListener.
        adConfig.isCustom = optInt("isCustom");

        if (adConfig.isCustom == 0) {
            // A size of 0 falls back to -1 / -2 (full width, auto height)
            int realWidth = width == 0 ? -1 : AppInstallUtil.dpToPx(activity, width);
            int realHeight = height == 0 ? -2 : AppInstallUtil.dpToPx(activity, height);
            expressAd = new NativeExpressAD(activity, new ADSize(realWidth, realHeight), thirdPartyInfo.posId, expressListener);
            // Requests a single ad; the result arrives in expressListener.
            expressAd.loadAD(1);
        } else {
            // A missing side is derived at 16:9 in dp, so height 90 gives width 160 and width 320
            // gives height 180; if both are 0, both stay 0.
            if (width == 0) {
                width = 16 * height / 9;
            }
            if (height == 0) {
                height = 9 * width / 16;
            }
            // dp to px, as in the express branch; a size of 0 stays 0
            width = AppInstallUtil.dpToPx(activity, width);
            height = AppInstallUtil.dpToPx(activity, height);
            // Reached only when both sides were 0; the screen width is used, so 1080 px gives
            // height 607.
            if (width == 0 && height == 0) {
                width = ScreenUtil.getScreenWidth(activity);
                height = 9 * width / 16;
            }
            // The listener receives the final pixel size and sizes the ad container with it.
            NativeUnifiedAD nativeAD = new NativeUnifiedAD(this.activity, thirdPartyInfo.posId, new GdtUnifiedListener(this, width, height));
            nativeAD.loadData(1);
            // Only the unified path registers for lifecycle events, so unifiedData can be resumed
            // after the activity pauses.
            AdCache.addLifecycleListener(this.activity, new GdtLifecycleListener(this));
        }
    }

    /**
     * Built when the object is constructed, but it reads callBack only when the SDK calls it, so
     * load must have stored the callback first.
     */
    public NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {

        @Override
        public void onNoAD(AdError error) {
            callBack.onAdFail("code=" + error.getErrorCode() + ",message=" + error.getErrorMsg());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> views) {
            // A repeated load destroys the previous express view before replacing it.
            if (expressView != null) {
                expressView.destroy();
            }
            // Only the first view is used, matching the count of 1 passed to loadAD.
            expressView = views.get(0);
            // Pattern type 2 gets a media listener that forwards video start and completion; other
            // types get none.
            if (expressView.getBoundData().getAdPatternType() == 2) {
                expressView.setMediaListener(new NativeExpressMediaListener() {
                    @Override
                    public void onVideoInit(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoLoading(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoReady(NativeExpressADView adView, long duration) {

                    }

                    @Override
                    public void onVideoStart(NativeExpressADView adView) {
                        callBack.onAdVideoStart();
                    }

                    @Override
                    public void onVideoPause(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoComplete(NativeExpressADView adView) {
                        callBack.onAdVideoComplete();
                    }

                    @Override
                    public void onVideoError(NativeExpressADView adView, AdError error) {

                    }

                    @Override
                    public void onVideoPageOpen(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoPageClose(NativeExpressADView adView) {

                    }

                    @Override
                    public void onVideoCached(NativeExpressADView adView) {

                    }
                });
            }
            // The ad is not reported as loaded yet: onRenderSuccess or onRenderFail follows the
            // render.
            expressView.render();
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            // Hands the rendered view itself to the caller for display.
            callBack.onAdLoaded(view);
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            callBack.onAdFail("onRenderFail");
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            callBack.onAdShow();
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            callBack.onAdClick();
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            callBack.onAdClose();
        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {

        }

        @Override
        public void onADOpenOverlay(NativeExpressADView view) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView view) {

        }
    };


}
