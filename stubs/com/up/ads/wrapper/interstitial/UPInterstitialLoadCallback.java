// Stand-in for the UPLTV ads SDK, which no registry here serves.
package com.up.ads.wrapper.interstitial;

public interface UPInterstitialLoadCallback {
    void onLoadFailed(String placement);

    void onLoadSuccessed(String placement);
}
