/* Stand-in for the Facebook Audience Network SDK (stubs/, see README): the served SDK runs its code from a DEX that a JVM cannot load. Ads load at once and an interstitial reports itself dismissed as soon as it is shown. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        adListener = config.adListener;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        loaded = false;
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
    }

    public static class LoadConfig {
        InterstitialAdListener adListener;

        public LoadConfig withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
