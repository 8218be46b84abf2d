// Stand-in for the UPLTV ads SDK, which no registry here serves.
// Lifecycle calls are only logged.
package com.up.ads.unity;

import android.util.Log;

public class BaseProxy {
    private static final String TAG = "BaseProxy";

    public static void onApplicationFocus(boolean focus) {
        Log.i(TAG, "onApplicationFocus " + focus);
    }
}
