/*
 * Static entry point that connects the game activity to the UP ads SDK and forwards ad queries and
 * commands to the interstitial and rewarded video helpers. init must run before any other call: it
 * stores the activity, configures and starts the SDK, and then sets up both helpers. The
 * availability checks also start a load when nothing is ready, so calling them has side effects.
 */
package bridge.upltv;

import bridge.Constant;
import bridge.Util;

import com.up.ads.UPAdsSdk;
import com.up.ads.unity.BaseProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Upltv
{
    private static String TAG = "UPLTV";
    private static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity context)
    {
        mContext = context;
        // The SDK's debug mode follows the app-wide Constant.debugMode flag, and the device's
        // Android id is passed as the customer id.
        UPAdsSdk.setDebuggable(Constant.debugMode);
        UPAdsSdk.setCustomerId(Util.getAndroidId());
        UPAdsSdk.init(mContext, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);

        // The helpers are set up only after the SDK has started; until this runs, the interstitial
        // placement map is null and fetch, isReady or show would throw.
        UpltvInterstitialAd.init(context);
        UpltvRewardedVideo.init(context);
    }

    public static void onPause()
    {
        UPAdsSdk.onApplicationPause();
        BaseProxy.onApplicationFocus(true);
    }

    public static void onResume()
    {
        UPAdsSdk.onApplicationResume();
        BaseProxy.onApplicationFocus(false);
    }

    public static boolean isRewardedVideoAvailable() {
        return UpltvRewardedVideo.isReady();
    }

    public static void showVideo(String placement) {
        // The availability check also starts a fetch when no video is ready, so a call with
        // nothing loaded requests a load and shows nothing this time.
        if (isRewardedVideoAvailable()) {
            UpltvRewardedVideo.show(placement);
        }
    }

    public static boolean isInterstitialAdAvailable(String placement) { return UpltvInterstitialAd.isReady(placement); }

    public static void showInterstitialAd(String placement) {
        UpltvInterstitialAd.show(placement);
    }

    public static void fetchInterstitialAd(String placement) {
        UpltvInterstitialAd.fetch(placement);
    }

    public static void fetchVideo() {
        UpltvRewardedVideo.fetch();
    }

    public static void showInterstitialDebugView() {
        UpltvInterstitialAd.showDebugView();
    }

    public static void showVideoDebugView() {
        UpltvRewardedVideo.showDebugView();
    }
}
