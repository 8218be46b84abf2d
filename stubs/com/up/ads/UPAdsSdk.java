// Stand-in for the UPLTV ads SDK, which no registry here serves.
// Set-up and lifecycle calls are only logged: no ads service is reached.
package com.up.ads;

import android.content.Context;
import android.util.Log;

public class UPAdsSdk {
    private static final String TAG = "UPAdsSdk";

    public enum UPAdsGlobalZone {
        UPAdsGlobalZoneForeign
    }

    public static void setDebuggable(boolean debuggable) {
        Log.i(TAG, "setDebuggable " + debuggable);
    }

    public static void setCustomerId(String customerId) {
        Log.i(TAG, "setCustomerId " + customerId);
    }

    public static void init(Context context, UPAdsGlobalZone zone) {
        Log.i(TAG, "init " + zone);
    }

    public static void onApplicationPause() {
        Log.i(TAG, "onApplicationPause");
    }

    public static void onApplicationResume() {
        Log.i(TAG, "onApplicationResume");
    }
}
