/*
 * Banner served through the GDT UnifiedBannerView. Each listener event maps one-to-one onto
 * MainBannerCallBack, and the banner view itself is the loaded view.
 */
package com.yk.e.adapter.banner;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainBannerCallBack;

/**
 * 横幅的广点通适配器
 */
public final class GdtBannerAdapter extends BannerAdapter {
    /**
     * Assigned before loadAD, so onADReceive can hand this view to the callback.
     */
    public UnifiedBannerView bannerView;

    @Override
    public void loadAd(Activity activity, int width, int height, final MainBannerCallBack callBack) {
        // The GDT SDK is started on first use with the source's app id; later calls do nothing.
        AdSdkInitializer.initGdt(activity, thirdPartyInfo.appId);
        bannerView = new UnifiedBannerView(activity, thirdPartyInfo.posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Failures read as code=<n>,message=<text>, the same shape the TT adapter uses.
                callBack.onAdFail("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                callBack.onAdLoaded(bannerView);
            }

            @Override
            public void onADExposure() {
                callBack.onAdShow();
            }

            @Override
            public void onADClosed() {
                callBack.onAdClose();
            }

            @Override
            public void onADClicked() {
                callBack.onAdClick();
            }

            // Leaving the app is not reported.
            @Override
            public void onADLeftApplication() {
            }
        });
        bannerView.loadAD();
    }
}
