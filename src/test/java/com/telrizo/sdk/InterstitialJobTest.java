/*
 * Tests interstitial ads. show() loads an ad, waits for onAdLoaded, calls showAd, waits for
 * onAdShow and returns the latest AlertDialog, which is the own ad's dialog. click() clicks that
 * dialog and returns the intent of the activity the click asked to start. The tests cover each
 * platform's show-to-close path, showing from inside onAdLoaded, the own image and video dialogs,
 * the three click targets and a load that fails because the ad's app is installed.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;

import com.example.myapplication.UNIF9600C7.R;
import com.telrizo.sdk.callBack.InterstitialAdCallBack;
import com.telrizo.sdk.view.InterstitialAdLoader;
import com.yk.e.activity.AppDetailActivity;
import com.yk.e.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import adserver.AdServer;

public class InterstitialJobTest extends AdTestBase {

    private AlertDialog show(String codeId) throws Exception {
        // Cleared so that waitFor cannot match onAdLoaded or onAdShow from an earlier iteration.
        calls.clear();
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, codeId, callback(InterstitialAdCallBack.class));
        loader.loadAd();
        waitFor("onAdLoaded");
        loader.showAd();
        waitFor("onAdShow");
        // Returns null if no AlertDialog was shown during the test; anInstalledAppsAdFailsToLoad
        // relies on that.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks the own ad's dialog and returns the activity the click started. */
    private Intent click(String codeId) throws Exception {
        AlertDialog dialog = show(codeId);
        ((View) dialog.findViewById(R.id.main_img_interstitial).getParent()).performClick();
        // The dialog must be dismissed by the click itself, before the test looks at the started
        // activity.
        assertFalse(dialog.isShowing());
        // Robolectric queues started activities instead of launching them. This call takes the
        // next intent off the queue, so each click() sees its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachPlatformShowsItsInterstitialUntilClose() throws Exception {
        for (String codeId : new String[]{"1571", "1572", "1573"}) {
            show(codeId);
            // Each platform's ad has to reach onAdClose, and onAdVideoComplete must have come
            // before it.
            waitFor("onAdClose");
            assertTrue(codeId + calls, called("onAdVideoComplete"));
        }
    }

    @Test
    public void showAdInsideOnAdLoadedShowsThePlatformsAd() throws Exception {
        for (String codeId : new String[]{"1571", "1573"}) {
            calls.clear();
            InterstitialAdLoader loader = new InterstitialAdLoader(activity, codeId, callback(InterstitialAdCallBack.class));
            // showAd runs inside onAdLoaded, on the callback's own thread, before loadAd's caller
            // regains control.
            whenReady = loader::showAd;
            loader.loadAd();
            waitFor("onAdClose");
        }
    }

    @Test
    public void theOwnImageAdOpensInADialogThatItsCloseButtonCloses() throws Exception {
        AlertDialog dialog = show("157");
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.main_img_interstitial).getVisibility());
        dialog.findViewById(R.id.main_img_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(called("onAdClose"));
        // Events 8, 0 and 5 each have to arrive exactly once. A second copy of any of them keeps
        // the count above 1 and makes waitFor time out.
        for (int event : new int[]{8, 0, 5}) waitFor(() -> events("157", event) == 1);
    }

    @Test
    public void theOwnVideoAdPlaysItsDownloadedFileAndTheBackKeyClosesIt() throws Exception {
        AlertDialog dialog = show("1570");
        TextureView video = dialog.findViewById(R.id.main_textureview_interstitial);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Playback waits for the surface, so onAdVideoStart comes only after this.
        surfaceReady(video);
        waitFor("onAdVideoStart");
        // Two seconds carries the 1000 ms video past its end.
        advance(2);
        assertTrue(called("onAdVideoComplete"));
        // The back key is sent through the dialog's own dispatchKeyEvent, and the dialog closes on
        // it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(called("onAdClose"));
    }

    @Test
    public void aClickOpensTheWebPageTheAppDetailPageOrTheDeepLink() throws Exception {
        Intent web = click("157");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // AdServer.base is non-null only while the server runs, so the expected URL tracks the
        // port from main_server_url.
        assertEquals(AdServer.base + "files/page.html", web.getStringExtra("url"));
        waitFor(() -> events("157", 2) == 1);

        Intent detail = click("1575");
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // For code id 1575 the click opens AppDetailActivity with the apk URL as the apkUrl extra.
        assertEquals(AdServer.base + "files/app.apk", detail.getStringExtra("apkUrl"));

        // No app takes the deep link: the web page opens instead and nothing is reported.
        assertEquals(AdServer.base + "files/page.html", click("1576").getStringExtra("url"));
        // The ResolveInfo is registered for this exact intent (view action and URI), so only after
        // this does the package manager resolve the deep link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("adapp://open"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.example.adapp";
        app.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(link, app);
        assertEquals(Uri.parse("adapp://open"), click("1576").getData());
        // Only the deep-link path sends event 6 for 1576, and exactly once.
        waitFor(() -> events("1576", 6) == 1);
    }

    @Test
    public void anInstalledAppsAdFailsToLoad() throws Exception {
        // Installs com.example.adapp before the load. The test expects code id 1575 to fail to
        // load because of that package.
        shadowOf(activity.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.example.adapp"; }});
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, "1575", callback(InterstitialAdCallBack.class));
        loader.loadAd();
        waitFor("onAdFail");
        // One more second lets any delayed task run, so a late onAdLoaded would still be caught.
        advance(1);
        assertFalse(called("onAdLoaded"));
        loader.showAd();
        // showAd after a failed load shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
