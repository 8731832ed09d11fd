/*
 * Builds its layout in code, with no XML resource: a vertical LinearLayout holding the ad image,
 * title, summary and a download button.
 */
package com.yk.e.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.e.bean.AdInfo;
import com.yk.e.service.MainService;
import com.yk.e.util.AdCache;
import com.yk.e.util.ImageLoader;

/**
 * 广告应用的详情页：adID extra 对应的广告，下载按钮下载 apkUrl extra 的apk
 */
public class AppDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the adID extra to name an entry already put in AdCache.adHolderMap; only its
        // adInfo is used.
        AdInfo adInfo = AdCache.adHolderMap.get(getIntent().getStringExtra("adID")).adInfo;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp.
        layout.setPadding(32, 32, 32, 32);
        final ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        layout.addView(imageView);
        // The bitmap is set whenever ImageLoader reports it, so the ImageView may be empty at
        // first while the text already shows.
        new ImageLoader().load(this, adInfo.imageUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(adInfo.title);
        layout.addView(title);
        TextView summary = new TextView(this);
        summary.setText(adInfo.summary);
        layout.addView(summary);
        Button download = new Button(this);
        download.setText("下载");
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apkUrl extra is read at click time from the current intent, so every click
                // passes that same URL to MainService.
                MainService.startDownload(AppDetailActivity.this, getIntent().getStringExtra("apkUrl"));
            }
        });
        layout.addView(download);
        setContentView(layout);
    }
}
