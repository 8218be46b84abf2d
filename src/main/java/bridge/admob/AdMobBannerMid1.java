/*
 * Creates a fixed-size banner in the middle of the screen, sized and offset from a 1080x1920
 * design layout scaled to the device, then loads it and keeps it hidden until showBannner is
 * called. init runs initVars, which computes the ad size, the layout parameters and the pixel
 * offset, and then initBanner, which builds, places and measures the view. The static y holds
 * design units until initVars rewrites it in surface pixels, so this order is required.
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

public class AdMobBannerMid1 {

    public static String TAG = "AdMobBannerMid1";

    public static String BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String TEST_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Set in pixels in initBanner, while the same-named locals in initVars shadow them and hold
     * the design-scaled dp size.
     */
    public static int bannerHeight;
    public static int bannerWidth;

    /**
     * Vertical offset in design units before initVars runs, and in surface pixels after it.
     */
    public static float y = -131;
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
        //手机屏幕DPI等信息
        double contentScaleFactorX = 1080.0/Util.getResolutionWidth();
        double contentScaleFactorY = 1920.0/Util.getResolutionHeight();
        double contentScale = contentScaleFactorX;
        // Keeps the smaller factor: a 1080x2400 resolution gives 1.0 and 0.8, so the scale is 0.8.
        if (contentScaleFactorX > contentScaleFactorY) {
            contentScale = contentScaleFactorY;
        }
        // Rounding to two decimals lets the loop below step in whole hundredths.
        contentScale = Math.round(contentScale * 100) / 100.0;
        // lower the scale until the banner height is a whole number
        while(true) {
            // For example, 0.8 stops at once with 100, while 0.75 (93.75) steps down through 0.74
            // and 0.73 to 0.72 (90).
            if (125*contentScale - (int)(125*contentScale) == 0) {
                break;
            }
            contentScale = Math.round((contentScale - 0.01) * 100) / 100.0;
        }

        // Follows a 150x125 design size, so a scale of 0.8 gives 120x100.
        int bannerWidth = (int)(150*contentScale);
        int bannerHeight = (int)(125*contentScale);

        Log.d(TAG,"initVars = " + 150.0 + " "+ 125.0 + " " + contentScale + " " + bannerWidth + "   " + bannerHeight );
        // Must read the design-unit y before it is rescaled below. The cast truncates toward zero,
        // so -131*0.8 = -104.8 gives -104.
        int yOffset = (int)(float)(y * contentScale);
        mAdSize = new AdSize(bannerWidth, bannerHeight);
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, bannerHeight + yOffset, Gravity.CENTER);

        // Converts the scaled y to surface pixels against a 1080-wide design; because y is
        // overwritten, initVars must run only once or the offset is scaled twice.
        double cocosContentScaleFactor = Util.getSurfaceWidth() / 1080.0;
        y = (float) (y * (contentScale * cocosContentScaleFactor));
    }


    /**
     * Needs the pixel y from initVars and mBannerLayout from initBanner.
     */
    public static void updateAdPosition() {
        mBannerLayout.setY(y);
    }

    public static void initBanner() {
        mBannerLayout = new LinearLayout(mContext);
        mBannerLayout.setOrientation(LinearLayout.VERTICAL);

        mAdView = new AdView(mContext);
        mAdView.setAdSize(mAdSize);
        mAdView.setAdUnitId(BANNER_UNIT_ID);

        // Unlike the bottom banner, the position is set before the layout is attached.
        updateAdPosition();
        mBannerLayout.addView(mAdView);
        mContext.addContentView(mBannerLayout, mLayoutParams);
        AdSize adSize = mAdView.getAdSize();
        // AdSize converts its dp size to pixels for the screen density.
        bannerHeight = adSize.getHeightInPixels(mContext);
        bannerWidth = adSize.getWidthInPixels(mContext);

        Log.d(TAG,"admobBanner height init = " + mAdView.getHeight() + " " + bannerWidth + " " + bannerHeight);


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
                // Opening the ad sends the same click event as the bottom banner through
                // Util.jsDispatch.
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

    /**
     * Affects only this banner's view and posts to the UI thread, so it can run before or after
     * the other banners' calls.
     */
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
