/*
 * Initialises FiioSDK with the configured app id and key when the process starts, before any
 * activity is created.
 */
package com.example.myapplication.UNIF9600C7;

import android.app.Application;

import com.example.myapplication.UNIF9600C7.ads.FeiauoConfig;
import com.telrizo.sdk.FiioSDK;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FiioSDK.initSdk(this, FeiauoConfig.appID, FeiauoConfig.appKey);
    }
}
