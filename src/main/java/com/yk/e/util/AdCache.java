/*
 * A process-wide static registry shared by the SDK. It keeps AdHolders handed to SDK activities,
 * keyed by ad id, one AdMaterial download task per URL, and lifecycle listeners grouped by the
 * Activity they belong to. Materials and listeners are reached only through synchronized static
 * methods, while adHolderMap is a public map that callers such as FiioAdHelper write directly.
 */
package com.yk.e.util;

import android.app.Activity;

import com.yk.e.base.LifecycleListener;
import com.yk.e.bean.AdHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * SDK的缓存：下载任务、传给SDK页面的广告、广告所在Activity的生命周期监听
 */
public class AdCache {
    public static final String TAG = "FiioSDK";
    public static final Map<String, AdHolder> adHolderMap = new HashMap<>();
    private static final Map<String, AdMaterial> materials = new HashMap<>();
    /**
     * With WeakHashMap keys, an Activity's entry can disappear once nothing else holds the
     * Activity.
     */
    private static final Map<Activity, List<LifecycleListener>> lifecycleListeners = new WeakHashMap<>();

    /**
     * 同一个url只有一个下载任务
     */
    public static synchronized AdMaterial get(String url) {
        AdMaterial material = materials.get(url);
        if (material == null) {
            material = new AdMaterial(url);
            materials.put(url, material);
        }
        return material;
    }

    public static synchronized void addLifecycleListener(Activity activity, LifecycleListener listener) {
        List<LifecycleListener> listeners = lifecycleListeners.get(activity);
        if (listeners == null) {
            listeners = new ArrayList<>();
            lifecycleListeners.put(activity, listeners);
        }
        listeners.add(listener);
    }

    public static synchronized List<LifecycleListener> getLifecycleListeners(Activity activity) {
        List<LifecycleListener> listeners = lifecycleListeners.get(activity);
        // Returns a copy, so iterating it is unaffected by later addLifecycleListener calls; an
        // Activity with no listeners gives an empty list.
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }

    public static synchronized List<LifecycleListener> removeLifecycleListeners(Activity activity) {
        List<LifecycleListener> listeners = lifecycleListeners.remove(activity);
        // Unlike getLifecycleListeners, this returns the removed list itself rather than a copy.
        return listeners == null ? new ArrayList<>() : listeners;
    }
}
