/*
 * Creates one full-width banner anchored at the bottom of the activity, records its pixel size,
 * starts an ad load and keeps it hidden until showBannner is called. init must run first, because
 * it sets the activity and the static view fields that every other method reads. initVars prepares
 * the size and layout parameters, and initBanner builds the view from them. The show and hide
 * methods post their view changes to the UI thread.
 */
package bridge.admob;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bridge.Util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobBannerBot {

    public static String TAG = "AdMobBannerBot";

    public static String BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String TEST_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Pixel size of the ad, set once in initBanner and read through AdMobBanner's getters.
     */
    public static int bannerHeight;
    public static int bannerWidth;

    public static Cocos2dxActivity mContext;
    public static LinearLayout mBannerLayout;
    public static FrameLayout.LayoutParams mLayoutParams;
    public static AdView mAdView;
    public static AdSize mAdSize;

    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
        initVars();
        initBanner();
    }

    public static void initVars() {
        // A smart banner takes its width from the screen, so the size is only known in pixels
        // after it is attached.
        mAdSize = AdSize.SMART_BANNER;
        // Full width and content height, anchored at the bottom center of the activity's content
        // frame.
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Does nothing here, since this banner is placed only by the bottom gravity in mLayoutParams.
     */
    public static void updateAdPosition() {
    }

    public static void initBanner() {
        mBannerLayout = new LinearLayout(mContext);
        mBannerLayout.setOrientation(LinearLayout.VERTICAL);

        mAdView = new AdView(mContext);
        mAdView.setAdSize(mAdSize);
        mAdView.setAdUnitId(BANNER_UNIT_ID);
        mBannerLayout.addView(mAdView);
        // Adds the layout on top of the existing game view instead of replacing it.
        mContext.addContentView(mBannerLayout, mLayoutParams);
        updateAdPosition();
        // Reads the size back from the view and converts it to pixels for the current screen
        // density.
        AdSize adSize = mAdView.getAdSize();
        bannerHeight = adSize.getHeightInPixels(mContext);
        bannerWidth = adSize.getWidthInPixels(mContext);
        Log.d(TAG,"admobBanner height init = " + mAdView.getHeight() + " " + bannerWidth + " " + bannerHeight);

        // The ad starts loading right away but the view stays hidden, because hideBanner runs next
        // on the UI thread.
        loadBanner();
        hideBanner();
    }


    public static void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG,"admobBanner height onAdLoaded ");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad");
            }
            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
                // Opening the ad sends a click event to the script side through Util.jsDispatch.
                Util.jsDispatch("Java.AdMob.OnBannerClick");
            }
            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }
            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
            }
        });
    }

    public static void showBannner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setEnabled(true);
                    mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * GONE, unlike INVISIBLE, also removes the view's space from the layout until showBannner sets
     * it back to VISIBLE.
     */
    public static void hideBanner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setEnabled(false);
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }
}
