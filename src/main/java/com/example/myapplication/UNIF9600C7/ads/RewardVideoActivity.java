/*
 * An activity that only locks itself to portrait orientation when it is created and sets no
 * content view.
 */
package com.example.myapplication.UNIF9600C7.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telrizo.sdk.view.RewardVideoLoader;

public class RewardVideoActivity extends Activity {
	private String TAG = "===test";
	private RewardVideoLoader rewardVideoLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

}
