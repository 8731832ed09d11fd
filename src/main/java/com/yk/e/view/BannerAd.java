/*
 * Banner ad controller. loadAd asks AdManager's adLoader for the banner configuration and passes
 * the outcome to the inherited handleResult or handleError. loadAdFromConfig picks an adapter by
 * the "platform" value and sets it up with this ad's ids and scene. It then loads the adapter with
 * a wrapping callback that logs each lifecycle event, reports it and forwards it to the caller's
 * callback once. The show, click, close and loaded flags live on this object, so the first adapter
 * to load wins.
 */
package com.yk.e.view;

import android.app.Activity;
import android.view.View;

import com.yk.e.AdManager;
import com.yk.e.adapter.banner.BannerAdapter;
import com.yk.e.adapter.banner.FiioBannerAdapter;
import com.yk.e.adapter.banner.GdtBannerAdapter;
import com.yk.e.adapter.banner.TtBannerAdapter;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.request.AdRequestHelper;

import org.json.JSONObject;

/**
 * 横幅广告
 */

public class BannerAd extends AdViewBase {
    /**
     * Set the width and height through setExpressWH before loading; the adapter reads them when
     * loadAdFromConfig runs, and they default to 0.
     */
    public int expressHeight;   //广告渲染高度
    public int expressWidth;   //广告渲染宽度
    public MainBannerCallBack callback;

    public BannerAd(Activity activity, String codeId, MainBannerCallBack callback) {
        adName = "banner";
        this.activity = activity;
        this.codeId = codeId;
        // 7 becomes the slotType of every event this banner's adapters report.
        this.adType = 7;
        this.callback = callback;
    }

    @Override
    public final void loadAdFromConfig(JSONObject obj) {
        BannerAdapter adapter = null;
        String platform = getPlatform(obj);
        switch (platform) {
            case "tt":
                adapter = new TtBannerAdapter();
                break;
            case "gdt":
                adapter = new GdtBannerAdapter();
                break;
            case "fiio":
                adapter = new FiioBannerAdapter();
                break;
        }
        // An unrecognised platform returns without reporting anything or notifying the callback.
        if (adapter == null) return;

        // setup must precede loadAd so that events carry the ids and the load timer has started.
        adapter.setup(obj, adType, adName, codeId, scene);
        final BannerAdapter next = adapter;
        adapter.loadAd(activity, expressWidth, expressHeight, new MainBannerCallBack() {
            @Override
            public void onAdShow() {
                // The flag keeps a repeated show from notifying the caller twice, on top of the
                // tracker's own once-per-code rule.
                if (!isShown) {
                    isShown = true;
                    next.logError("onAdShow");
                    next.reportEvent(0);
                    if (callback != null) callback.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (!isClicked) {
                    isClicked = true;
                    next.logError("onAdClick");
                    next.reportEvent(2);
                    if (callback != null) callback.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (!isClosed) {
                    isClosed = true;
                    next.logError("onAdClose");
                    next.reportEvent(5);
                    if (callback != null) callback.onAdClose();
                }
            }

            @Override
            public void onAdLoaded(View view) {
                // The loaded event and the load result are reported before the isLoaded check, so
                // a second adapter that loads later is still reported. Only the first loaded
                // adapter is bound and passed to the caller.
                next.reportEvent(8);
                next.reportLoadResult(1);
                if (!isLoaded) {
                    isLoaded = true;
                    loading = false;
                    bindAd(next);
                    next.logError("onAdLoaded");
                    if (callback != null) callback.onAdLoaded(view);
                }
            }

            @Override
            public void onAdFail(String msg) {
                next.logError("onAdFail = " + msg);
                next.reportEvent(4);
                next.reportLoadResult(0);
                // A failure reaches the caller only while nothing has loaded; after a success,
                // later failures are only reported.
                if (!isLoaded) failAd(msg, callback);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // The config request starts only after the base class's loadAd step has run.
        AdManager.getInstance().adLoader.loadBannerAd(activity, codeId, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... object) {
                handleResult(object);
            }

            @Override
            public void onError(String error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 广告渲染宽高设置
     *
     * @param width  渲染宽
     * @param height 渲染高
     */
    public void setExpressWH(int width, int height) {
        // These values only take effect on the next loadAdFromConfig.
        this.expressWidth = width;
        this.expressHeight = height;
    }
}
