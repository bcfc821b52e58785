/* Stand-in for the AdMob SDK (stubs/, see README): no served build holds the calls the app makes. Ads load at once and an interstitial reports itself closed as soon as it is shown. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
