/*
 * A Robolectric test that drives AdsModule only through its JS-annotated methods, using the base
 * class's activity. It runs four flows in order on one module. First come the async and sync test
 * calls. Next, a native page is opened for a result, and its reply is fed back into
 * onActivityResult. Then a reward video runs, and its end is awaited by counting callback
 * payloads. Last, a splash page is started and its intent is printed.
 */
package com.telrizo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.example.myapplication.UNIF9600C7.ads.AdsModule;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

/**
 * Plays the uni-app host's part: makes the module for an activity, calls its JS methods by name
 * and prints what comes back, and forwards the activity's results to the module.
 */
public class HostExample extends AdTestBase {
    /**
     * Every object any JS callback receives, in arrival order; the reward video wait counts its
     * entries.
     */
    private final List<Object> payloads = new ArrayList<>();
    private AdsModule module;

    /** Calls the module's JS method by name, as the host does for a call from JS. */
    private Object call(String name, Object... args) throws Exception {
        for (Method method : AdsModule.class.getMethods()) {
            // Takes the first public method with that name that carries either annotation.
            // Parameters are not compared, so an overloaded name resolves to whichever method
            // getMethods lists first.
            if (method.getName().equals(name) && (method.isAnnotationPresent(JSMethod.class) || method.isAnnotationPresent(UniJSMethod.class))) {
                Object result = method.invoke(module, args);
                System.out.println("JS " + name + (result == null ? "" : " -> " + result));
                return result;
            }
        }
        // Reached when no annotated method has that name, so an unexported method cannot be called
        // this way.
        throw new NoSuchMethodException(name);
    }

    @Test
    public void run() throws Exception {
        module = new AdsModule();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        JSCallback callback = data -> {
            payloads.add(data);
            System.out.println("JS callback <- " + data);
        };

        call("testAsyncFunc", new JSONObject(), callback);
        call("testSyncFunc");

        call("gotoNativePage");
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // Clearing the queue keeps this intent from satisfying the later peekNextStartedActivity
        // wait for the reward video.
        shadowOf(activity).clearNextStartedActivities();
        Class<? extends Activity> started = Class.forName(forResult.intent.getComponent().getClassName()).asSubclass(Activity.class);
        ShadowActivity page = shadowOf(Robolectric.buildActivity(started, forResult.intent).setup().get());
        ((ViewGroup) page.getContentView()).getChildAt(0).performClick();
        // Feeds the page's result code and intent back, as the activity would after the page
        // finishes.
        module.onActivityResult(forResult.requestCode, page.getResultCode(), page.getResultIntent());
        System.out.println("onActivityResult -> module log: " + ShadowLog.getLogsForTag("TestModule").get(0).msg);

        call("gotoRewardVideo", callback);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        playOwnVideo(shadowOf(activity).getNextStartedActivity());
        waitFor(() -> payloads.size() == 2);

        call("gotoSplashPage");
        Intent splash = shadowOf(activity).getNextStartedActivity();
        System.out.println("started " + splash.getComponent().getClassName());
    }
}
