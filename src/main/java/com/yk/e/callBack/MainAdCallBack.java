/*
 * Base of every format's callback; each format adds its own load and video events.
 */
package com.yk.e.callBack;

/**
 * 各类广告回调的共同部分
 */
public interface MainAdCallBack {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFail(String msg);
}
