/*
 * Starts the app activity under Robolectric, then drives the three AdMob banners through
 * AdMobBanner's static calls. It checks each banner view's visibility, enabled state, pixel size,
 * placement and click event, with screen size and density taken from the per-test qualifiers.
 */
package bridge.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.xsyouxi.osweetcandy.AppActivity;
import com.xsyouxi.osweetcandy.AppActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdMobBannerTest {

    /**
     * Shown means VISIBLE and enabled, hidden means GONE and disabled, and both must match.
     */
    private static void assertShown(AdView banner, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, banner.getVisibility());
        assertEquals(shown, banner.isEnabled());
    }

    private static void assertShown(boolean bot, boolean mid1, boolean mid2) {
        assertShown(AdMobBannerBot.mAdView, bot);
        assertShown(AdMobBannerMid1.mAdView, mid1);
        assertShown(AdMobBannerMid2.mAdView, mid2);
    }

    @Test
    public void eachBannerShowsAndHidesAlone() {
        Robolectric.buildActivity(AppActivity.class).setup();

        AdMobBanner.showBotBanner();
        assertShown(true, false, false);
        AdMobBanner.hideBotBanner();
        assertShown(false, false, false);
        AdMobBanner.showMidBanner1();
        assertShown(false, true, false);
        AdMobBanner.hideMidBanner1();
        assertShown(false, false, false);
        AdMobBanner.showMidBanner2();
        assertShown(false, false, true);
        AdMobBanner.hideMidBanner2();
        assertShown(false, false, false);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bottomBannerSizeIsTheSmartBannerInPixels() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // 360 dp at xxhdpi, density 3, is 1080 px, the full width a smart banner takes, and its 50
        // dp height is 150 px.
        assertEquals(1080, AdMobBanner.getBannerWidth());
        assertEquals(150, AdMobBanner.getBannerHeight());
    }

    @Test
    public void tapOnTheShownBannerReachesTheScripts() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobBanner.showBotBanner();

        // The click reaches the banner's ad listener as onAdOpened, which must turn into exactly
        // one emit of the click event.
        AdMobBannerBot.mAdView.performClick();

        assertEquals(List.of("cc.game.emit(\"Java.AdMob.OnBannerClick\");"),
                AppActivityTest.logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-mdpi")
    public void midBannersAreScaledToTheScreen() {
        // y is in design units until the first start of the process rescales it.
        AdMobBannerMid1.y = -131;
        AdMobBannerMid2.y = -201;
        Robolectric.buildActivity(AppActivity.class).setup();

        // 1920 / 2340 is 0.82; 125 x 0.82 is not whole, so the scale is lowered to 0.80.
        assertEquals(120, AdMobBannerMid1.bannerWidth);
        assertEquals(100, AdMobBannerMid1.bannerHeight);
        // At mdpi one dp is one pixel, so the screen is 2340 px high; 100 is 125 × 0.80, -131 ×
        // 0.80 gives -104.8, and -201 × 0.80 gives -160.8 below.
        assertEquals(-104.8f, AdMobBannerMid1.mBannerLayout.getTranslationY(), 0.001f);
        assertEquals(120, AdMobBannerMid2.bannerWidth);
        assertEquals(100, AdMobBannerMid2.bannerHeight);
        assertEquals(-160.8f, AdMobBannerMid2.mBannerLayout.getTranslationY(), 0.001f);
    }
}
