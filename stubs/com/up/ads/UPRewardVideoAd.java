// Stand-in for the UPLTV ads SDK, which no registry here serves.
// One rewarded video for all placements: a load succeeds when the network is available, and a
// shown video is a dialog that rewards once it has played PLAY_MILLIS; dismissing it closes the
// video, which is then no longer ready.
package com.up.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;
import com.up.channel.Util;

/**
 * Keeps one shared instance whose context comes from the first getInstance call; load sets the
 * ready flag that show checks, and show reports to whatever listener setUpVideoAdListener last
 * set.
 */
public class UPRewardVideoAd {
    private static final String TAG = "UPRewardVideoAd";
    private static final long PLAY_MILLIS = 15000;

    private static UPRewardVideoAd sInstance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean played;
    private UPRewardVideoAdListener listener;

    private UPRewardVideoAd(Context context) {
        this.context = context;
    }

    public static UPRewardVideoAd getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UPRewardVideoAd(context);
        }
        return sInstance;
    }

    public boolean isReady() {
        return ready;
    }

    public void load(UPRewardVideoLoadCallback callback) {
        ready = Util.isNetworkAvailable(context);
        if (ready) {
            callback.onLoadSuccessed();
        } else {
            callback.onLoadFailed();
        }
    }

    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void show(String placement) {
        if (!ready) {
            return;
        }
        played = false;
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                played = true;
                listener.onVideoAdReward();
            }
        };
        AdDialog.show(context, placement, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVideoAdClicked();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(end);
                ready = false;
                if (!played) {
                    listener.onVideoAdDontReward("closed before the end");
                }
                listener.onVideoAdClosed();
            }
        });
        listener.onVideoAdDisplayed();
        handler.postDelayed(end, PLAY_MILLIS);
    }

    public static void showVideoDebugActivity(Context context) {
        Log.i(TAG, "video debug screen asked for");
    }
}
