/*
 * A static front for three banners, one at the bottom and two in the middle: init creates them in
 * a fixed order, and each show or hide call is passed to the matching banner class.
 */
package bridge.admob;

import org.cocos2dx.lib.Cocos2dxActivity;

public class  AdMobBanner {

    private static String TAG = "AdMobBanner";
    private static Cocos2dxActivity mContext;

    /**
     * Each banner adds its own view to the activity and posts a hide, so all three exist but start
     * hidden once this returns.
     */
    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
        AdMobBannerBot.init(mContext);
        AdMobBannerMid1.init(mContext);
        AdMobBannerMid2.init(mContext);
    }

    public static void showBotBanner() {
        AdMobBannerBot.showBannner();
    }
    public static void hideBotBanner() {
        AdMobBannerBot.hideBanner();
    }
    public static void showMidBanner1() {
        AdMobBannerMid1.showBannner();
    }
    public static void hideMidBanner1() {
        AdMobBannerMid1.hideBanner();
    }
    public static void showMidBanner2() {
        AdMobBannerMid2.showBannner();
    }
    public static void hideMidBanner2() {
        AdMobBannerMid2.hideBanner();
    }

    /**
     * Both size getters report only the bottom banner's pixel size, which stays 0 until init has
     * run.
     */
    public static int getBannerHeight() {
        return AdMobBannerBot.bannerHeight;
    }
    public static int getBannerWidth() {
        return AdMobBannerBot.bannerWidth;
    }
}
