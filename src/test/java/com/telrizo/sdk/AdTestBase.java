/*
 * Runs each SDK test under Robolectric against a local ad server. Before every test it starts
 * AdServer on the URL from R.string.main_server_url, makes every media file report a 1000 ms
 * duration, and builds a resumed Activity. After every test it stops the server, which also
 * empties its event list. Subclasses build ad loaders with proxies from callback(), which record
 * each call in calls. They then use waitFor to let background work answer on the main looper,
 * advance to move the looper clock, and events() to count what the server received. Set print and
 * whenReady before the callbacks fire.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.UNIF9600C7.R;
import com.yk.e.activity.RewardVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/** Starts the stand-in ad server on the SDK's server URL and gives each test an activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    /**
     * Kept so tests can drive the activity's lifecycle later, as NativeJobTest does with
     * pause().resume().
     */
    protected ActivityController<Activity> controller;
    protected Activity activity;
    /** Callback calls seen by {@link #callback}, as "name" or "name:arg". */
    protected final List<String> calls = new CopyOnWriteArrayList<>();
    /** Examples set this to print each callback call. */
    protected boolean print;
    /** The view handed to the last onAdLoaded(View). */
    protected View view;
    /** Run inside onAdLoaded and onAdVideoCache, as a caller that shows the ad at once. */
    protected Runnable whenReady;

    @Before
    public void startServer() throws Exception {
        // Must run before any loader sends a request. AdServer.start stops any earlier server
        // first, so a server left over from a failed test is closed and its events cleared.
        AdServer.start(RuntimeEnvironment.getApplication().getString(R.string.main_server_url));
        // The device's decoder: every media file plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume, so the SDK sees a resumed activity.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        AdServer.stop();
    }

    /** A callback of the given type that records every call in {@link #calls}. */
    @SuppressWarnings("unchecked")
    protected <T> T callback(Class<T> type) {
        // The handler returns null for every method, so it suits only callback interfaces whose
        // methods return void or an object type; a primitive return type would fail on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString go to the test instance, so printing or hashing the
            // proxy is never recorded as a callback call.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            // Only the first argument is inspected. A View there replaces the field, so after
            // several loads view holds the last one.
            if (args != null && args[0] instanceof View) view = (View) args[0];
            // Only the first argument's toString is kept: a call onAdFail(x, y) is stored as
            // "onAdFail:" + x, and a call with no arguments as just its name.
            calls.add(method.getName() + (args == null || args.length == 0 ? "" : ":" + args[0]));
            if (print) System.out.println(type.getSimpleName() + "." + calls.get(calls.size() - 1));
            // whenReady runs synchronously inside the callback, after the call is recorded, on
            // whatever thread delivered it. String.matches needs the whole name to match, so a
            // name such as onAdLoadedX does not trigger it.
            if (whenReady != null && method.getName().matches("onAdLoaded|onAdVideoCache")) whenReady.run();
            return null;
        });
    }

    protected boolean called(String name) {
        // Matches the exact name or the name followed by ':'. "onAdShow" therefore matches
        // "onAdShow" and "onAdShow:x", but not "onAdShowing".
        return calls.stream().anyMatch(call -> call.equals(name) || call.startsWith(name + ":"));
    }

    /** Runs the main looper until the condition holds (background work answers on it). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time, not looper time. On timeout the assertion
        // message lists every recorded call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; calls = " + calls, System.currentTimeMillis() < end);
            // idle() runs only the tasks already due, without moving the clock. The sleep gives
            // the HTTP and download threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    protected void waitFor(String call) throws InterruptedException {
        waitFor(() -> called(call));
    }

    /** Plays the display's part: the TextureView's surface becomes available. */
    protected static void surfaceReady(TextureView textureView) {
        // The SDK must already have set a SurfaceTextureListener, or this throws
        // NullPointerException. The surface is reported as 320x180.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
    }

    /** Plays the own reward video in the SDK's activity that showAd started, then closes it. */
    protected void playOwnVideo(Intent intent) {
        // Robolectric only records the intent that startActivity receives, so the player activity
        // is built here from that intent and set up by hand.
        ActivityController<RewardVideoActivity> player = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup();
        // Relies on the player's layout: the content root's first child holds the TextureView at
        // index 0 and the clicked view at index 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) player.get().findViewById(android.R.id.content)).getChildAt(0);
        surfaceReady((TextureView) layout.getChildAt(0));
        advance(2);     // prepares, plays the one-second video to its end
        // The click on the layout's second child is what the reward tests expect to end in
        // onAdClose.
        layout.getChildAt(1).performClick();
        // Running pause, stop and destroy lets the activity's teardown code run before the test
        // checks its calls.
        player.pause().stop().destroy();
    }

    protected void advance(int seconds) {
        // idleFor moves the main looper clock and runs the delayed tasks that fall due. With the
        // 1000 ms media duration set above, advance(2) carries a video past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many events of the type the server received for the code id. */
    protected long events(String codeId, int eventType) {
        // Both the code id and the event type must match. The server clears its list on stop, so
        // counts never carry over between tests.
        return AdServer.events.stream().filter(e -> codeId.equals(e.getString("codeId")) && e.getIntValue("eventType") == eventType).count();
    }
}
