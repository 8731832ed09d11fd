/*
 * Checks the context, app ID and secret, stores the credentials on the shared AdManager instance,
 * then initializes its core. A separate method switches the manager's debug mode.
 */
package com.telrizo.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.yk.e.AdManager;

public class FiioSDK {
    /**
     * 初始化SDK
     * @param context context
     * @param appId 您的appId
     * @param appSecret 您的APPkey
     */
    public static void initSdk(Context context, String appId, String appSecret) {
       AdManager adManager= AdManager.getInstance();
        // Each check throws a RuntimeException, so a bad argument fails before any credential is
        // stored. TextUtils.isEmpty treats both null and "" as empty.
        if (context == null) {
            throw new RuntimeException("the context is null !!");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("appid must not be empty !!");
        }
        if (TextUtils.isEmpty(appSecret)) {
            throw new RuntimeException("appKey must not be empty !!");
        }
        adManager.appId=appId;
        adManager.appKey=appSecret;
        adManager.core.init(context);
    }
    /**
     * 调试模式
     */
    public static void setDebugFlag(boolean debugFlag){
        AdManager.setDebug(debugFlag);
    }
}
