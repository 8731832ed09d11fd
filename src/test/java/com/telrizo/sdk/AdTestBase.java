package com.telrizo.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.myapplication.UNIF9600C7.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    protected Activity activity;
    /** Callback calls seen by {@link #callback}, as "name" or "name:arg". */
    protected final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        AdServer.start(RuntimeEnvironment.getApplication().getString(R.string.main_server_url));
        // The device's decoder: every media file plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        AdServer.stop();
    }

    /** A callback of the given type that records every call in {@link #calls}. */
    @SuppressWarnings("unchecked")
    protected <T> T callback(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            calls.add(method.getName() + (args == null || args.length == 0 ? "" : ":" + args[0]));
            return null;
        });
    }

    protected boolean called(String name) {
        return calls.stream().anyMatch(call -> call.equals(name) || call.startsWith(name + ":"));
    }

    /** Runs the main looper until the condition holds (background work answers on it). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; calls = " + calls, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    protected void waitFor(String call) throws InterruptedException {
        waitFor(() -> called(call));
    }

    protected void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many events of the type the server received for the code id. */
    protected long events(String codeId, int eventType) {
        return AdServer.events.stream().filter(e -> codeId.equals(e.getString("codeId")) && e.getIntValue("eventType") == eventType).count();
    }
}
