/* Stand-in for the AdMob SDK (stubs/, see README): no served build holds the calls the app makes. Ads load at once and an interstitial reports itself closed as soon as it is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
