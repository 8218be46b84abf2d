/*
 * Initializes the Mobile Ads SDK with the app id from the string resources, then builds every
 * banner through AdMobBanner, keeping the activity in a static field.
 */
package bridge.admob;

import com.google.android.gms.ads.MobileAds;
import com.xsyouxi.osweetcandy.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMob {

    private static String TAG = "AdMob";
    private static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
        MobileAds.initialize(mContext, mContext.getResources().getString(R.string.ad_mob_app_id));
        AdMobBanner.init(mContext);
    }
}
