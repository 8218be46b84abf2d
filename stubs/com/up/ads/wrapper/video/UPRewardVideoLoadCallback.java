// Stand-in for the UPLTV ads SDK, which no registry here serves.
package com.up.ads.wrapper.video;

public interface UPRewardVideoLoadCallback {
    void onLoadFailed();

    void onLoadSuccessed();
}
