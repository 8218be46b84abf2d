/*
 * Starts the app activity under Robolectric and checks which ad SDK calls start-up, pause and
 * resume make, through the tagged log lines the SDKs write. It also checks that the three AdMob
 * banners are attached but hidden. logs() is shared with the other tests for the same log checks.
 */
package com.xsyouxi.osweetcandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import bridge.admob.AdMobBannerBot;
import bridge.admob.AdMobBannerMid1;
import bridge.admob.AdMobBannerMid2;
import bridge.upltv.Upltv;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Returns the messages logged under one tag in logged order, without levels or other tags.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitialisesTheAdsSdksAndAddsTheBannersHidden() {
        // Set before start, so the customer id passed to the ad SDK must be this Android id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(logs("MobileAds").contains("initialize ca-app-pub-3940256099942544~3347511713"));
        // The list is exact and ordered, ending with the resume call that the activity makes in
        // onResume.
        assertEquals(List.of("setDebuggable false", "setCustomerId a1b2c3", "init UPAdsGlobalZoneForeign",
                "onApplicationResume"), logs("UPAdsSdk"));
        for (AdView banner : new AdView[] {AdMobBannerBot.mAdView, AdMobBannerMid1.mAdView, AdMobBannerMid2.mAdView}) {
            assertTrue(banner.isAttachedToWindow());
            assertEquals(View.GONE, banner.getVisibility());
            assertFalse(banner.isEnabled());
        }
        assertFalse(Upltv.isInterstitialAdAvailable("start"));
    }

    @Test
    public void pauseAndResumeReachTheAdsSdk() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Clearing drops the start-up lines, so only the pause and resume calls are counted.
        ShadowLog.clear();

        app.pause();
        assertEquals(List.of("onApplicationPause"), logs("UPAdsSdk"));
        assertEquals(List.of("onApplicationFocus true"), logs("BaseProxy"));

        app.resume();
        assertEquals(List.of("onApplicationPause", "onApplicationResume"), logs("UPAdsSdk"));
        assertEquals(List.of("onApplicationFocus true", "onApplicationFocus false"), logs("BaseProxy"));
    }
}
