/*
 * Hooks for one ad; AdManager.Core calls them when its activity resumes, pauses, stops or is
 * destroyed.
 */
package com.yk.e.base;

/**
 * 广告所在Activity的生命周期，经 AdCache.addLifecycleListener 注册
 */
public interface LifecycleListener {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
