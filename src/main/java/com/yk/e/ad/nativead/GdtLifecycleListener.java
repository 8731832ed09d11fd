/*
 * Tracks the activity's pause state for a unified ad. Pause and stop set the shared paused flag,
 * and resume restarts unifiedData only when that flag is set.
 */
package com.yk.e.ad.nativead;

import com.yk.e.base.LifecycleListener;

final class GdtLifecycleListener implements LifecycleListener {
    public final GdtNativeAd outer;

    public GdtLifecycleListener(GdtNativeAd outer) {
        this.outer = outer;
    }

    @Override
    public void onResume() {
        if (outer.unifiedData != null) {
            // Without a prior pause or stop, a resume leaves the ad data alone.
            if (outer.paused) {
                outer.unifiedData.resume();
                outer.paused = false;
            }
        }
    }

    @Override
    public void onPause() {
        outer.paused = true;
    }

    @Override
    public void onStop() {
        outer.paused = true;
    }

    @Override
    public void onDestroy() {

    }
}
