// Stand-in for the UPLTV ads SDK, which no registry here serves.
// An interstitial for a placement: a load succeeds when the network is available, and a shown ad
// is a dialog; dismissing it closes the ad, which is then no longer ready.
package com.up.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.up.ads.wrapper.interstitial.UPInterstitialAdListener;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;
import com.up.channel.Util;

public class UPInterstitialAd {
    private static final String TAG = "UPInterstitialAd";

    private final Context context;
    private final String placement;
    private boolean ready;
    private UPInterstitialAdListener listener;

    public UPInterstitialAd(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public boolean isReady() {
        return ready;
    }

    public void load(UPInterstitialLoadCallback callback) {
        ready = Util.isNetworkAvailable(context);
        if (ready) {
            callback.onLoadSuccessed(placement);
        } else {
            callback.onLoadFailed(placement);
        }
    }

    public void setUpInterstitialAdListener(UPInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!ready) {
            return;
        }
        AdDialog.show(context, placement, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClicked();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ready = false;
                listener.onClosed();
            }
        });
        listener.onDisplayed();
    }

    public static void showInterstitialDebugActivity(Context context) {
        Log.i(TAG, "interstitial debug screen asked for");
    }
}
