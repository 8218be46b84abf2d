/*
 * Keeps one interstitial ad object per placement name, creating each one lazily and asking it to
 * load. isReady reports whether a placement's ad can be shown and starts a fetch when it cannot.
 * show attaches a listener that forwards clicks and closes to the script side as named events and
 * loads the next ad on close. init must run first because it creates the map that every other call
 * reads.
 */
package bridge.upltv;

import android.util.Log;

import bridge.Util;

import com.up.ads.UPInterstitialAd;
import com.up.ads.wrapper.interstitial.UPInterstitialAdListener;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UpltvInterstitialAd {
    private static String TAG = UpltvInterstitialAd.class.getSimpleName();
    private static Cocos2dxActivity mContext;

    /**
     * Maps placement name to its ad object. Entries are never removed, so repeated fetches for one
     * placement reuse the same object.
     */
    private static Map<String, UPInterstitialAd> mInterstitalAds;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
        mInterstitalAds = new HashMap<String, UPInterstitialAd>();
    }

    public static void fetch(String placement) {
        Log.d(TAG, "fetch=" + placement);
        UPInterstitialAd interstitialAd = mInterstitalAds.get(placement);
        if (interstitialAd == null) {
            interstitialAd = new UPInterstitialAd(mContext, placement);
            mInterstitalAds.put(placement, interstitialAd);
        }
        // A load starts only when the ad is not already ready. The callbacks only log, so a failed
        // load is not retried until the next fetch or isReady call.
        if (!interstitialAd.isReady()) {
            Log.d(TAG, "isNotReady");
            interstitialAd.load(new UPInterstitialLoadCallback() {
                @Override
                public void onLoadFailed(String s) {
                    Log.i(TAG, "onLoadFailed: " + s);
                }

                @Override
                public void onLoadSuccessed(String s) {
                    Log.i(TAG, "onLoadSuccessed: " + s);
                }
            });
        }
    }

    public static boolean isReady(String placement) {
        UPInterstitialAd interstitialAd = mInterstitalAds.get(placement);
        boolean ready = false;
        if (interstitialAd != null && interstitialAd.isReady()) {
            ready = true;
        }
        // Asking whether an ad is ready also starts loading one, so polling isReady drives the
        // loading.
        if (!ready) {
            fetch(placement);
        }
        return ready;
    }

    public static void show(final String placement) {
        if (isReady(placement)) {
            // This lookup cannot return null here, because isReady returned true only for an
            // existing entry.
            final UPInterstitialAd interstitialAd = mInterstitalAds.get(placement);
            // The listener is replaced on every show and captures the placement, so a close loads
            // a fresh ad for that same placement.
            interstitialAd.setUpInterstitialAdListener(new UPInterstitialAdListener() {
                @Override
                public void onClicked() {
                    Log.i(TAG, "onClicked");
                    Util.jsDispatch("Java.Ads.OnInterstitialAdClick");
                }

                @Override
                public void onClosed() {
                    Log.i(TAG, "onClosed");
                    Util.jsDispatch("Java.Ads.OnInterstitialAdClose");
                    fetch(placement);
                }

                @Override
                public void onDisplayed() {
                    Log.i(TAG, "onDisplayed");
                }
            });
            interstitialAd.show();
        }
    }

    public static void showDebugView() {
        UPInterstitialAd.showInterstitialDebugActivity(mContext);
    }
}
