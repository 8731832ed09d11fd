/*
 * Tests splash ads. load() builds a SplashAd on a container and waits for onAdLoaded. The tests
 * drive the app's SplashActivity to its finish, show each platform's splash until close, and use
 * the own splash's skip view and countdown label, read from FiioSplashAdLoader after fallback, to
 * check that skipping works only after the skip time and that the countdown ends in completion.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.example.myapplication.UNIF9600C7.SplashActivity;
import com.telrizo.sdk.callBack.SplashAdCallBack;
import com.telrizo.sdk.view.SplashAd;
import com.yk.e.splash.FiioSplashAdLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SplashJobTest extends AdTestBase {

    private SplashAd load(String codeId, FrameLayout container) throws Exception {
        calls.clear();
        SplashAd splash = new SplashAd(activity, codeId, container, callback(SplashAdCallBack.class));
        splash.loadAd();
        waitFor("onAdLoaded");
        return splash;
    }

    @Test
    public void splashActivityShowsTheConfiguredSplashAndFinishesAfterClose() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SplashActivity loads on its own at setup; a child in its container shows that the splash
        // has been added.
        waitFor(() -> splash.container.getChildCount() > 0);
        // Six seconds of looper time take the splash through to its close, after which the
        // activity finishes.
        advance(6);
        assertTrue(splash.isFinishing());
        // Loaded, show, complete and close each reach the server once.
        for (int event : new int[]{8, 0, 1, 5}) waitFor(() -> events("216", event) == 1);
    }

    @Test
    public void eachPlatformShowsItsSplashInTheContainerUntilClose() throws Exception {
        for (String codeId : new String[]{"2161", "2162", "2163"}) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            load(codeId, container);
            // The platform's splash view has to be inside the given container by the time
            // onAdLoaded arrives.
            assertTrue(codeId, container.getChildCount() > 0);
            advance(6);
            waitFor("onAdClose");
            assertTrue(codeId + calls, called("onAdShow") && called("onAdComplete"));
        }
    }

    @Test
    public void aFailingSourceFallsThroughAndTheOwnSplashSkipsOnlyAfterSkipTime() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd splash = load("2169", container);
        FiioSplashAdLoader fiio = (FiioSplashAdLoader) splash.boundAd;
        assertFalse(called("onAdFail"));
        fiio.skipView.performClick();    // skipTime is 1 s: too early
        assertFalse(called("onAdSkipped"));
        // One second reaches the skip time, so the second click is accepted.
        advance(1);
        fiio.skipView.performClick();
        advance(5);
        // Exactly these four calls in this order: a skip gives no onAdComplete, and the failed
        // source gives no onAdFail.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdSkipped", "onAdClose"), calls);
        waitFor(() -> events("2169", 3) == 1 && events("2169", 4) == 1);
        // Event 1, which the splash comment above pairs with complete, is never sent after a skip.
        assertEquals(0, events("2169", 1));
    }

    @Test
    public void theOwnSplashCompletesWhenTheCountdownEnds() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd splash = load("2169", container);
        advance(1);
        advance(1);
        // After two seconds the label shows the skip text with 1 remaining.
        assertEquals("跳过 1", ((FiioSplashAdLoader) splash.boundAd).skipView.getText().toString());
        advance(1);
        // When the countdown runs out without a skip, onAdComplete comes before onAdClose.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onAdComplete", "onAdClose"), calls);
    }
}
