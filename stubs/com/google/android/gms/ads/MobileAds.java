// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which no registry here serves.
// Initialising only logs the app id: no ads service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static final String TAG = "MobileAds";

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "initialize " + applicationCode);
    }
}
