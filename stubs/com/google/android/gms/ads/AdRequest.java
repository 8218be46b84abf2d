// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which no registry here serves.
// A request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
