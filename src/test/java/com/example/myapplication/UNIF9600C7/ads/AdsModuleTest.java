/*
 * Robolectric tests for AdsModule, which is given a WXSDKInstance on the base class's activity.
 * Answers from the module are collected in order through the callback it receives. The tests cover
 * the test functions' fixed replies, the native page round trip back into onActivityResult, the
 * reward video answering isEnded both on close and on failure, staying silent with no network, and
 * opening SplashActivity.
 */
package com.example.myapplication.UNIF9600C7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.example.myapplication.UNIF9600C7.SplashActivity;
import com.taobao.weex.WXSDKInstance;
import com.telrizo.sdk.AdTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

public class AdsModuleTest extends AdTestBase {
    private final AdsModule module = new AdsModule();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void attach() {
        // Runs before each test, so every test has a fresh instance bound to activity.
        module.mWXSDKInstance = new WXSDKInstance(activity);
    }

    @Test
    public void testFunctionsAnswerSuccess() {
        // answers::add records each answer in order, so index 0 is the first one.
        module.testAsyncFunc(new JSONObject(), answers::add);
        assertEquals("{\"code\":\"success\"}", answers.get(0).toString());
        assertEquals("{\"code\":\"success1\"}", module.testSyncFunc().toString());
    }

    @Test
    public void theNativePagesTapComesBackToOnActivityResult() {
        module.gotoNativePage();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdsModule.REQUEST_CODE, started.requestCode);
        NativePageActivity page = Robolectric.buildActivity(NativePageActivity.class, started.intent).setup().get();
        ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        // The page's result code and intent are passed to onActivityResult by hand; the module
        // then logs the returned text under the tag TestModule.
        module.onActivityResult(started.requestCode, shadowOf(page).getResultCode(), result);
        assertEquals("原生页面返回----我是原生页面", ShadowLog.getLogsForTag("TestModule").get(0).msg);
    }

    @Test
    public void gotoRewardVideoEndsWithIsEndedOnCloseAndOnFailure() throws Exception {
        module.gotoRewardVideo(answers::add);
        // Waits until the module has started an activity, which is then played through.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        playOwnVideo(shadowOf(activity).getNextStartedActivity());
        assertEquals("{\"isEnded\":\"true\"}", answers.get(0).toString());

        String id = FeiauoConfig.rewardVideoAdID;
        // An id with no ad behind it makes the request fail; that failure must still answer
        // isEnded true, checked as the second answer.
        FeiauoConfig.rewardVideoAdID = "no-such-id";
        try {
            module.gotoRewardVideo(answers::add);
            waitFor(() -> answers.size() == 2);
            // With a null callback the failure must not throw; the two failed runs are instead
            // detected through the second toast.
            module.gotoRewardVideo(null);    // JS may leave the callback out
            waitFor(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            // Restored in finally so later tests see the real id even if an assertion fails.
            FeiauoConfig.rewardVideoAdID = id;
        }
        assertEquals("{\"isEnded\":\"true\"}", answers.get(1).toString());
    }

    @Test
    public void withoutANetworkGotoRewardVideoDoesNothing() throws Exception {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        module.gotoRewardVideo(answers::add);
        // The sleep gives any background thread time to act before the assertions check that
        // nothing happened.
        Thread.sleep(200);
        advance(1);
        assertTrue(answers.isEmpty());
        assertTrue(AdServer.events.isEmpty());
    }

    @Test
    public void gotoSplashPageOpensTheSplashActivity() {
        module.gotoSplashPage();
        // Only the target class of the started intent is checked; the activity itself is not run.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
