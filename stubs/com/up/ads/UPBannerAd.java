// Stand-in for the UPLTV ads SDK, which no registry here serves.
// A banner for a placement, with an empty view.
package com.up.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UPBannerAd {
    private static final String TAG = "UPBannerAd";

    private final View bannerView;

    public UPBannerAd(Context context, String placement) {
        bannerView = new View(context);
        Log.i(TAG, "created " + placement);
    }

    public View getBannerView() {
        return bannerView;
    }
}
