/*
 * Creates a single banner ad for the fixed placement "banner_bot" from the stored activity.
 */
package bridge.upltv;

import android.util.Log;

import com.up.ads.UPBannerAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UpltvBanner {
    private static String TAG = UpltvBanner.class.getSimpleName();
    private static Cocos2dxActivity mContext;
    private static UPBannerAd mBannerAd;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
        initBanner();
    }

    public static void initBanner() {
        mBannerAd = new UPBannerAd(mContext, "banner_bot");
        // The height is read right after the view is constructed, so it may not yet reflect a
        // laid-out size.
        Log.d(TAG, "bannerHeight = " + mBannerAd.getBannerView().getHeight());
    }
}
