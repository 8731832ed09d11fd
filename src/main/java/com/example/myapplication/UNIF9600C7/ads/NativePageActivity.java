/*
 * Builds a screen in code holding one tappable line of text. A tap puts a "respond" string into
 * the result intent and closes the activity. AdsModule.gotoNativePage opens this screen for a
 * result, and AdsModule.onActivityResult logs the returned string.
 */
package com.example.myapplication.UNIF9600C7.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativePageActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		TextView textView = new TextView(this);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(30);
		textView.setText("点击我将返回 并携带参数返回");
		// The 300 height is in pixels, while the text size of 30 is in scaled pixels.
		layout.addView(textView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,300));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("respond","我是原生页面");
				// The caller checks only the request code and
				// the "respond" extra, so this key must stay unchanged.
				setResult(AdsModule.REQUEST_CODE,intent);
				// The result set above is delivered to the caller only once finish ends the
				// activity.
				finish();
			}
		});
		setContentView(layout);
	}
}
