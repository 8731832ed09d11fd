/*
 * Tests the SDK's shared parts. It covers initSdk's checks on the singleton AdManager, load
 * failures for an unknown code id, for an unreachable server and for a TTAdSdk that cannot start,
 * the AdCache download of a material shared per URL, and ImageLoader's decoding. Tests stop
 * AdServer part way to show behaviour without a server; the base class's stop after each test
 * still runs.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.example.myapplication.UNIF9600C7.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telrizo.sdk.callBack.InterstitialAdCallBack;
import com.telrizo.sdk.callBack.NativeAdCallBack;
import com.telrizo.sdk.callBack.RewardVideoAdCallBack;
import com.telrizo.sdk.callBack.SplashAdCallBack;
import com.telrizo.sdk.view.InterstitialAdLoader;
import com.telrizo.sdk.view.NativeLoader;
import com.telrizo.sdk.view.RewardVideoLoader;
import com.telrizo.sdk.view.SplashAd;
import com.yk.e.AdManager;
import com.yk.e.util.AdCache;
import com.yk.e.util.AdMaterial;
import com.yk.e.util.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

public class SdkCoreTest extends AdTestBase {

    @Test
    public void initSdkStoresTheKeysAndRejectsBadValuesUntouched() {
        AdManager manager = AdManager.getInstance();
        FiioSDK.initSdk(activity, "id1", "key1");
        assertEquals("id1", manager.appId);
        assertEquals("key1", manager.appKey);
        // initSdk keeps the application context, not the activity it is given.
        assertSame(RuntimeEnvironment.getApplication(), manager.context);
        // Each row holds whether to pass a context, the app id, the app key and the expected
        // exception message.
        String[][] bad = {{null, "id2", "key2", "the context is null !!"}, {"ctx", "", "key2", "appid must not be empty !!"},
                {"ctx", "id2", "", "appKey must not be empty !!"}};
        for (String[] c : bad) {
            try {
                FiioSDK.initSdk(c[0] == null ? null : activity, c[1], c[2]);
                // AssertionError is not a RuntimeException, so it escapes the catch below and
                // fails the test if a bad call is accepted.
                throw new AssertionError("accepted " + c[3]);
            } catch (RuntimeException e) {
                assertEquals(c[3], e.getMessage());
            }
            // A rejected call leaves the earlier keys in place, so validation runs before anything
            // is stored.
            assertEquals("id1", manager.appId);
            assertEquals("key1", manager.appKey);
        }
    }

    private void splash(String codeId) throws Exception {
        // The splash container is null here; the test waits only for onAdFail.
        new SplashAd(activity, codeId, null, callback(SplashAdCallBack.class)).loadAd();
        waitFor("onAdFail");
    }

    @Test
    public void anUnknownCodeIdOrAnUnreachableServerReachesOnAdFail() throws Exception {
        splash("999");
        // The first recorded call carries the server's error message for a code id missing from
        // ads.json.
        assertTrue(calls.toString(), calls.get(0).contains("unknown code id 999"));
        AdServer.stop();
        calls.clear();
        splash("216");
        // With the server stopped, the failure text contains "Connect", as in a connection
        // exception's name.
        assertTrue(calls.toString(), calls.get(0).contains("Connect"));
    }

    @Test
    public void aTtSdkThatFailsToStartFailsEachAdTypesLoad() throws Exception {
        Field initialized = TTAdSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // initialized is a static field, so the set gets a null target. Clearing it makes each
        // load below try to start TTAdSdk.
        initialized.set(null, false);    // not yet started: the empty app id below makes it fail
        new SplashAd(activity, "2168", new FrameLayout(activity), callback(SplashAdCallBack.class)).loadAd();
        new NativeLoader(activity, "2178", callback(NativeAdCallBack.class)).loadAd();
        new InterstitialAdLoader(activity, "1578", callback(InterstitialAdCallBack.class)).loadAd();
        new RewardVideoLoader(activity, "2188", callback(RewardVideoAdCallBack.class)).loadAd();
        // All four ad types must fail with a reason starting "code=4000", and exactly four times;
        // a fifth failure makes waitFor time out.
        waitFor(() -> calls.stream().filter(call -> call.startsWith("onAdFail:code=4000")).count() == 4);
    }

    private List<String> download(String url) throws Exception {
        List<String> ready = new ArrayList<>();
        AdMaterial material = AdCache.get(url);
        // Listeners receive the local file path.
        material.addListener(ready::add);
        material.start(activity);
        waitFor(() -> !ready.isEmpty());
        return ready;
    }

    @Test
    public void aMaterialDownloadsOnceAndAnswersEachListenerOnce() throws Exception {
        String url = AdServer.base + "files/video.mp4";
        String path = AdMaterial.getFilePath(activity, url);
        // AdCache returns the same AdMaterial for the same URL, so every caller shares one
        // download and one listener list.
        assertSame(AdCache.get(url), AdCache.get(url));
        List<String> first = download(url);
        // The first listener receives the path exactly once.
        assertEquals(List.of(path), first);
        assertTrue(new File(path).length() > 0);
        AdServer.stop();    // already downloaded: answered at once, without the server
        List<String> again = new ArrayList<>();
        AdCache.get(url).addListener(again::add);
        AdCache.get(url).start(activity);
        // The answer arrives synchronously inside start, with no looper run, because the file
        // already exists.
        assertEquals(List.of(path), again);
        // Starting the material again does not call the first listener a second time.
        assertEquals(1, first.size());
        // AdServer.base is null once the server is stopped, so the URL is built from the resource
        // string. Nothing listens on it now.
        String unreachable = RuntimeEnvironment.getApplication().getString(R.string.main_server_url) + "files/none.mp4";
        // A failed download still answers its listener with a path, but no file exists there.
        assertFalse(new File(download(unreachable).get(0)).exists());
    }

    @Test
    public void theImageLoaderDecodesAGoodUrlAndAnswersNullForABadOne() throws Exception {
        Bitmap[] result = new Bitmap[2];
        boolean[] done = new boolean[2];
        // Both loads run in parallel. Each callback records its bitmap and sets its done flag, and
        // waitFor waits for both.
        new ImageLoader().load(activity, AdServer.base + "files/ad.png", bitmap -> { result[0] = bitmap; done[0] = true; });
        new ImageLoader().load(activity, AdServer.base + "files/none.png", bitmap -> { result[1] = bitmap; done[1] = true; });
        waitFor(() -> done[0] && done[1]);
        assertNotNull(result[0]);
        assertEquals(320, result[0].getWidth());
        // For a file the server does not have (404), the loader answers null instead of a bitmap.
        assertNull(result[1]);
    }
}
