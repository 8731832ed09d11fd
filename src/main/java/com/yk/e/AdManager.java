/*
 * Process-wide holder of the app's credentials and application context, with shared access to the
 * request helper. Core binds the SDK to the Application's activity lifecycle. It passes each
 * resume, pause, stop and destroy on to the listeners that AdCache keeps for that activity.
 */
package com.yk.e;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yk.e.base.LifecycleListener;
import com.yk.e.bean.AdReportEvent;
import com.yk.e.request.AdRequestHelper;
import com.yk.e.util.AdCache;
import com.yk.e.util.Logger;

/**
 * SDK入口：保存appId、appKey和应用的context
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    /**
     * Read by AdRequestHelper.loadAd into every ad request body, together with appKey.
     */
    public String appId;
    public String appKey;
    /**
     * Set by Core.init; AdRequestHelper.post reads it to resolve the server URL resource.
     */
    public Context context;
    public final Core core = new Core();
    public final AdRequestHelper adLoader = AdRequestHelper.getInstance();

    public static AdManager getInstance() {
        return instance;
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    /**
     * Sends the event with no callback, so the outcome of the upload is never seen here.
     */
    public void report(AdReportEvent event) {
        adLoader.uploadEvent(event, null);
    }

    /**
     * 保存应用的context，并把每个Activity的生命周期分发给它的广告
     */
    public class Core implements Application.ActivityLifecycleCallbacks {
        public void init(Context ctx) {
            // Keeping the application context avoids holding an activity. Unregistering first
            // means a second init does not deliver each lifecycle event twice.
            context = ctx.getApplicationContext();
            ((Application) context).unregisterActivityLifecycleCallbacks(this);
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (LifecycleListener listener : AdCache.getLifecycleListeners(activity)) listener.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (LifecycleListener listener : AdCache.getLifecycleListeners(activity)) listener.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (LifecycleListener listener : AdCache.getLifecycleListeners(activity)) listener.onStop();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Listeners are removed from AdCache as they are notified, so a destroyed activity's
            // ads get no further events.
            for (LifecycleListener listener : AdCache.removeLifecycleListeners(activity)) listener.onDestroy();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
