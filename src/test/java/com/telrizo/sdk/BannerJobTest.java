/*
 * Tests banner loading. load() builds a BannerAd at a 300x50 express size and waits for
 * onAdLoaded. The first test attaches and clicks each code id's view and counts the server events.
 * The second checks that a failing source gives way to a later one without the caller seeing a
 * failure.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrizo.sdk.callBack.BannerCallBack;
import com.telrizo.sdk.view.BannerAd;

import org.junit.Test;

public class BannerJobTest extends AdTestBase {
    private BannerAd load(String codeId) throws Exception {
        // Cleared so that waitFor cannot match the onAdLoaded of an earlier iteration or load.
        calls.clear();
        BannerAd banner = new BannerAd(activity, codeId, callback(BannerCallBack.class));
        banner.setExpressWH(300, 50);
        banner.loadAd();
        waitFor("onAdLoaded");
        return banner;
    }

    @Test
    public void eachPlatformHandsABannerViewToOnAdLoaded() throws Exception {
        for (String codeId : new String[]{"219", "2191", "2192"}) {
            load(codeId);
            activity.setContentView(view);
            view.performClick();
            // Reports reach the server from background threads, so the test waits for them rather
            // than asserting at once.
            waitFor(() -> events(codeId, 0) == 1 && events(codeId, 2) == 1);
            assertEquals(codeId, 1, events(codeId, 8));
        }
        // The own banner is sized by the express width and height in dp.
        load("219");
        // Robolectric's default density is mdpi, where 1 dp is 1 px, so 300 dp gives 300 px.
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(50, view.getLayoutParams().height);
    }

    @Test
    public void aFailingSourceFallsThroughToTheNext() throws Exception {
        BannerAd banner = load("2199");
        // Fallback picked the source whose platform is "fiio".
        assertEquals("fiio", banner.boundAd.platform);
        // The failed source's event 4 and the loaded event 8 must each arrive exactly once. A
        // duplicate makes waitFor time out.
        waitFor(() -> events("2199", 4) == 1 && events("2199", 8) == 1);
        // The failure stays inside the SDK: no call that starts with onAdFail reaches the caller.
        assertTrue(calls.stream().noneMatch(call -> call.startsWith("onAdFail")));
    }
}
