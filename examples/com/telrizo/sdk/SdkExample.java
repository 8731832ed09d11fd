/*
 * Runs each public ad type of the SDK once under Robolectric, in one activity. A splash goes into
 * a container, and banner and native views are then added to it. An interstitial is shown and
 * closed from its dialog, and a reward video is played through to its reward. Each step waits on a
 * callback name or on the view field before the next starts.
 */
package com.telrizo.sdk;

import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.example.myapplication.UNIF9600C7.R;
import com.example.myapplication.UNIF9600C7.ads.FeiauoConfig;
import com.telrizo.sdk.callBack.BannerCallBack;
import com.telrizo.sdk.callBack.InterstitialAdCallBack;
import com.telrizo.sdk.callBack.NativeAdCallBack;
import com.telrizo.sdk.callBack.RewardVideoAdCallBack;
import com.telrizo.sdk.callBack.SplashAdCallBack;
import com.telrizo.sdk.view.BannerAd;
import com.telrizo.sdk.view.InterstitialAdLoader;
import com.telrizo.sdk.view.NativeLoader;
import com.telrizo.sdk.view.RewardVideoLoader;
import com.telrizo.sdk.view.SplashAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The SDK's public API, ad by ad, against the stand-in ad server; prints every callback. */
public class SdkExample extends AdTestBase {

    @Test
    public void run() throws Exception {
        print = true;
        FiioSDK.initSdk(activity, FeiauoConfig.appID, FeiauoConfig.appKey);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new SplashAd(activity, FeiauoConfig.splashAdID, container, callback(SplashAdCallBack.class)).loadAd();
        waitFor("onAdLoaded");
        advance(6);

        BannerAd banner = new BannerAd(activity, FeiauoConfig.bannerAdID, callback(BannerCallBack.class));
        banner.setExpressWH(300, 50);
        banner.loadAd();
        // Waits until view is set, then adds that view under the splash container.
        waitFor(() -> view != null);
        container.addView(view);

        NativeLoader nativeAd = new NativeLoader(activity, FeiauoConfig.nativeAdID, callback(NativeAdCallBack.class));
        nativeAd.setExpressWH(300, 0);
        // Clearing view makes the next wait depend on the native ad's own view, not on the banner
        // view still held.
        view = null;
        nativeAd.loadAd();
        waitFor(() -> view != null);
        container.addView(view);

        // Earlier callback names are dropped, so the splash's onAdLoaded cannot satisfy the
        // interstitial's wait.
        calls.clear();
        InterstitialAdLoader interstitial = new InterstitialAdLoader(activity, FeiauoConfig.interstitialAdID, callback(InterstitialAdCallBack.class));
        interstitial.loadAd();
        waitFor("onAdLoaded");
        interstitial.showAd();
        // showAd presents an AlertDialog, and clicking its close image ends the interstitial.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.main_img_close).performClick();

        calls.clear();
        RewardVideoLoader reward = new RewardVideoLoader(activity, FeiauoConfig.rewardVideoAdID, callback(RewardVideoAdCallBack.class));
        reward.setUserID("user-1");
        reward.setExtraMsg("example");
        reward.setOrientation(RewardVideoLoader.VERTICAL);
        reward.loadAd();
        waitFor("onAdVideoCache");
        reward.showAd();
        // The reward activity's intent is taken after showAd and played to the end.
        playOwnVideo(shadowOf(activity).getNextStartedActivity());
        waitFor("onReward");
    }
}
