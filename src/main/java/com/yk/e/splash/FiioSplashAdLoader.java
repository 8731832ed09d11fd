/*
 * Shows a splash ad built from the ad's own image. show loads the bitmap through
 * FiioAdHelper.loadImage, and only once it arrives does showSplash build a full-size layout with
 * the image and a corner label, put it in the container and start tick. tick runs once a second on
 * the main-looper handler, raising elapsed and updating the label until countDownTime is reached.
 * The finished flag is shared by tick and the label's click listener, so only one of them ends the
 * ad, with onAdSkipped or onAdComplete followed by onAdClose.
 */
package com.yk.e.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.FiioAdHelper;
import com.yk.e.util.ImageLoader;

/**
 * 自有素材的开屏：广告图片铺满容器，倒计时 countDownTime 秒，skipTime 秒后可以跳过
 */
public final class FiioSplashAdLoader extends BaseSplashAd {

    public Activity activity;
    public MainSplashAdCallBack callBack;
    public TextView skipView;
    public int elapsed;     // 已展示的秒数
    /**
     * Set once, by a skip or by the end of the countdown; after that tick stops rescheduling and
     * clicks on the label are ignored.
     */
    public boolean finished;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void show(final Activity activity, final ViewGroup container, final MainSplashAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        FiioAdHelper.loadImage(activity, adInfo, callBack, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                showSplash(container, bitmap);
            }
        });
    }

    public void showSplash(ViewGroup container, Bitmap bitmap) {
        FrameLayout layout = new FrameLayout(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // bind reports onAdShow when the image is attached to a window and opens the ad on click;
        // the label has its own click listener, so taps on it do not open the ad.
        FiioAdHelper.bind(imageView, activity, adInfo, codeId, callBack);
        skipView = new TextView(activity);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x99000000);
        skipView.setPadding(24, 12, 24, 12);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only once elapsed has reached skipTime: with skipTime 3, taps work
                // from the third tick on.
                if (elapsed < adInfo.skipTime || finished) return;
                finished = true;
                callBack.onAdSkipped();
                callBack.onAdClose();
            }
        });
        layout.addView(skipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // onAdLoaded fires before the layout is added, so bind's onAdShow always comes after it.
        callBack.onAdLoaded();
        container.removeAllViews();
        container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tick();
    }

    /**
     * 每秒更新一次倒计时，到时间后展示完成
     */
    public void tick() {
        if (finished) return;
        // Example with countDownTime 5 and skipTime 3: elapsed 0 to 2 shows "5s", "4s", "3s";
        // elapsed 3 and 4 show "跳过 2" and "跳过 1"; at elapsed 5, left is 0 and the ad completes.
        int left = adInfo.countDownTime - elapsed;
        if (left <= 0) {
            finished = true;
            callBack.onAdComplete();
            callBack.onAdClose();
            return;
        }
        skipView.setText(elapsed < adInfo.skipTime ? left + "s" : "跳过 " + left);
        // Each call schedules the next one; a runnable still pending after a skip runs once and
        // then stops at the finished check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                elapsed++;
                tick();
            }
        }, 1000);
    }
}
