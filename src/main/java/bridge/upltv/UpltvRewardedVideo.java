/*
 * Manages one shared rewarded video object from the SDK for all placements. fetch loads a video
 * when none is ready, and isReady triggers fetch whenever it returns false. show sets a listener
 * that turns click, close, reward and no-reward events into script events, then plays the video
 * for the given placement. After a close, a new load starts, so the next readiness check can
 * succeed without an explicit fetch.
 */
package bridge.upltv;

import android.util.Log;

import bridge.Util;

import com.up.ads.UPRewardVideoAd;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UpltvRewardedVideo {
    private static String TAG = UpltvRewardedVideo.class.getSimpleName();
    private static Cocos2dxActivity mContext;

    private static UPRewardVideoAd mVideo;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
        mVideo = UPRewardVideoAd.getInstance(mContext);
    }

    public static void fetch() {
        // The null guard lets fetch run even if init has not been called.
        if (mVideo == null) {
            mVideo = UPRewardVideoAd.getInstance(mContext);
        }
        if (!mVideo.isReady()) {
            mVideo.load(new UPRewardVideoLoadCallback() {
                @Override
                public void onLoadFailed() {
                    Log.i(TAG, "onLoadFailed");
                }

                @Override
                public void onLoadSuccessed() {
                    Log.i(TAG, "onLoadSuccessed");
                }
            });
        }
    }

    public static boolean isReady() {
        boolean ready = false;
        if (mVideo != null && mVideo.isReady()) {
            ready = true;
        }
        // A failed readiness check starts a load, so the caller gets false now and possibly true
        // on a later check.
        if (!ready) {
            fetch();
        }
        return ready;

    }

    public static void show(String placement) {
        if (!isReady()) {
            return;
        }
        Log.d(TAG, "UpltvRewardedVideo:show");
        // The listener is set again on each show, replacing any earlier one.
        mVideo.setUpVideoAdListener(new UPRewardVideoAdListener() {
            @Override
            public void onVideoAdClicked() {
                Log.i(TAG, "onVideoAdClicked");
                Util.jsDispatch("Java.Ads.OnRewardedVideoClick");
            }

            @Override
            public void onVideoAdClosed() {
                Log.i(TAG, "onVideoAdClosed");
                Util.jsDispatch("Java.Ads.OnRewardedVideoClose");
                // Loading again right after a close keeps a video ready for the next show.
                fetch();
            }

            @Override
            public void onVideoAdDisplayed() {
                Log.i(TAG, "onVideoAdDisplayed");
            }

            @Override
            public void onVideoAdReward() {
                Log.i(TAG, "onVideoAdReward");
                // A granted reward maps to the Complete event. A withheld reward maps to
                // Incomplete, and its string argument is ignored.
                Util.jsDispatch("Java.Ads.OnRewardedVideoComplete");
            }

            @Override
            public void onVideoAdDontReward(String s) {
                Log.i(TAG, "onVideoAdDontReward");
                Util.jsDispatch("Java.Ads.OnRewardedVideoIncomplete");
            }


        });
        mVideo.show(placement);
    }


    public static void showDebugView() {
        // The debug screen opens only once a video object exists, after init or fetch.
        if (mVideo != null) {
            UPRewardVideoAd.showVideoDebugActivity(mContext);
        }
    }

}
