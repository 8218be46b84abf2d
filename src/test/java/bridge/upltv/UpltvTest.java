/*
 * Starts the app activity before each test, then drives the Upltv bridge and checks what reaches
 * the game's scripts and the ad SDK's logs. A full-screen ad shows as a dialog: tapping its view
 * is a click and dismissing it closes the ad. How much main-looper time passes while a rewarded
 * video is shown decides whether it counts as watched.
 */
package bridge.upltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.xsyouxi.osweetcandy.AppActivity;
import com.xsyouxi.osweetcandy.AppActivityTest;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpltvTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> events() {
        return AppActivityTest.logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * The exact script text that Util.jsDispatch evaluates for an event name, so events() can be
     * compared item for item.
     */
    private static String event(String name) {
        return "cc.game.emit(\"" + name + "\");";
    }

    private static Dialog shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        return ad;
    }

    private static void close(Dialog ad) {
        ad.dismiss();
        // The dismiss listener runs from a message on the main looper, so the looper is idled
        // before the close events are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child 0 of the content frame is the ad's own view, whose click listener reports the click.
     */
    private static void tap(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void rewardedVideoShowsOnlyWhenReadyAndRewardsAWatchToTheEnd() {
        // No dialog appears on this first call, yet a video is available right after it, so only
        // the second call shows one.
        Upltv.showVideo("shop");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Upltv.isRewardedVideoAvailable());

        Upltv.showVideo("shop");
        tap(shownAd());
        // Fifteen seconds of main-looper time count as watching to the end; the five seconds in
        // the next round do not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        close(shownAd());
        assertEquals(List.of(event("Java.Ads.OnRewardedVideoClick"), event("Java.Ads.OnRewardedVideoComplete"),
                event("Java.Ads.OnRewardedVideoClose")), events());
        assertEquals(2, Collections.frequency(AppActivityTest.logs("UpltvRewardedVideo"), "onLoadSuccessed"));

        // Clearing the log makes the next round's events stand alone.
        ShadowLog.clear();
        Upltv.showVideo("shop");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        close(shownAd());
        assertEquals(List.of(event("Java.Ads.OnRewardedVideoIncomplete"), event("Java.Ads.OnRewardedVideoClose")),
                events());
    }

    @Test
    public void interstitialsAreKeptPerPlacementAndReloadAfterClose() {
        Upltv.showInterstitialAd("level");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Upltv.isInterstitialAdAvailable("level"));

        Upltv.fetchInterstitialAd("pause");
        Upltv.showInterstitialAd("pause");
        Dialog ad = shownAd();
        tap(ad);
        close(ad);
        assertEquals(List.of(event("Java.Ads.OnInterstitialAdClick"), event("Java.Ads.OnInterstitialAdClose")), events());
        // level loads once and pause loads twice, on fetch and again after its close, and showing
        // pause leaves level still ready.
        assertEquals(List.of("onLoadSuccessed: level", "onLoadSuccessed: pause", "onLoadSuccessed: pause"),
                AppActivityTest.logs("UpltvInterstitialAd").stream().filter(m -> m.startsWith("onLoad")).toList());
        assertTrue(Upltv.isInterstitialAdAvailable("level"));
    }

    @Test
    public void interstitialFetchFailsOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, UPInterstitialAd.load reports a failure and leaves the ad not
        // ready.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Upltv.fetchInterstitialAd("level");

        assertFalse(Upltv.isInterstitialAdAvailable("level"));
        assertTrue(AppActivityTest.logs("UpltvInterstitialAd").contains("onLoadFailed: level"));
    }

    @Test
    public void debugScreensAreAskedForFromTheSdk() {
        Upltv.showInterstitialDebugView();
        Upltv.showVideoDebugView();

        assertEquals(List.of("interstitial debug screen asked for"), AppActivityTest.logs("UPInterstitialAd"));
        assertEquals(List.of("video debug screen asked for"), AppActivityTest.logs("UPRewardVideoAd"));
    }

    @Test
    public void bottomBannerIsCreatedAtStart() {
        // Start-up alone must create the bottom banner's placement, once.
        assertEquals(List.of("created banner_bot"), AppActivityTest.logs("UPBannerAd"));
    }
}
