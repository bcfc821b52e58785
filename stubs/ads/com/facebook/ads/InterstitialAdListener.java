/* Stand-in for the Facebook Audience Network SDK (stubs/, see README): the served SDK runs its code from a DEX that a JVM cannot load. Ads load at once and an interstitial reports itself dismissed as soon as it is shown. */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
