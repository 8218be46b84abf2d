// Stand-in for the UPLTV ads SDK, which no registry here serves.
package com.up.ads.wrapper.interstitial;

public interface UPInterstitialAdListener {
    void onClicked();

    void onClosed();

    void onDisplayed();
}
