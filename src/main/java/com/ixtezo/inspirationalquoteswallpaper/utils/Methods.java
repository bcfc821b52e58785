/*
 * Puts a full-screen interstitial ad in front of a caller's item action, using whichever network
 * the remote ad settings name, "admob" or "facebook". The constructor starts loading a shared
 * static interstitial when none exists yet. showInter stores the pending position and listener in
 * static fields, then either shows a loaded ad or runs the action at once. When the ad is
 * dismissed, the close callback runs the pending action, resets the position to -1, and reloadAds
 * builds the next ad. Because the ad objects and pending state are static, all instances share one
 * ad, and only the listener from the most recent showInter call is answered.
 */
package com.ixtezo.inspirationalquoteswallpaper.utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class Methods {

    Context context;
    /**
     * Receives the item position when the action may proceed. It is held per instance, unlike the
     * shared ad objects and pending state.
     */
    InterAdListener interAdListener;
    private static com.google.android.gms.ads.InterstitialAd mInterstitial;
    private static InterstitialAd interstitialAdFB;
    /**
     * A value of -1 means no action is pending. showInter sets it, and only the two close
     * callbacks reset it to -1.
     */
    private static int itemPosition = -1;
    // The shared interstitial's close callbacks act for the Methods whose showInter showed it.
    private static InterAdListener shownInterAdListener;

    public Methods(Context context, InterAdListener interAdListener) {
        this.context = context;
        this.interAdListener = interAdListener;

        // A load starts only when the device is online, settings are present and enabled, and no
        // ad exists yet for the chosen network, so creating more Methods objects does not start
        // another load.
        if (Constants.isNetworkConnected(context) && Constants.ADS_MODEL != null) {
            if (Constants.ADS_MODEL.isStatus()) {
                if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("admob")) {
                    if (mInterstitial == null) {
                        reloadAds();
                    }
                } else if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("facebook")) {
                    if (interstitialAdFB == null) {
                        reloadAds();
                    }
                }
            }
        }
    }

    /**
     * Builds a new shared ad for the configured network and starts loading it. It is called from
     * the constructor, after each close, and when showInter finds no usable ad. When ads are off
     * or the device is offline, it runs any pending action through this instance's listener
     * instead.
     */
    private void reloadAds() {

        if (Constants.isNetworkConnected(context) && Constants.ADS_MODEL != null) {
            if (Constants.ADS_MODEL.isStatus()) {
                if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("admob")) {
                    try {
                        // Each reload puts a new AdMob object in place of the previous one.
                        mInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                        mInterstitial.setAdUnitId(Constants.ADS_MODEL.getDataModel().getAdmob_full_screen());
                        mInterstitial.loadAd(new AdRequest.Builder().build());
                        mInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdClosed() {
                                // -1 means no pending item. Otherwise the caller's action runs
                                // only after the ad is closed, not when it is shown, and only once.
                                if (itemPosition != -1) {
                                    shownInterAdListener.onClick(itemPosition);
                                    itemPosition = -1;
                                }
                                // Loading the next ad right after a close gives a later showInter
                                // a chance to find a ready ad.
                                reloadAds();
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("facebook")) {

                    try {
                        if (interstitialAdFB != null) {
                            // The old Facebook ad is destroyed before its static reference is
                            // replaced by the new one.
                            interstitialAdFB.destroy();
                        }

                        interstitialAdFB = new InterstitialAd(context, Constants.ADS_MODEL.getDataModel().getFb_full_screen());

                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                if (itemPosition != -1) {
                                    shownInterAdListener.onClick(itemPosition);
                                    itemPosition = -1;
                                }
                                reloadAds();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        };

                        // The listener goes in through the load config, so the dismiss callback
                        // above fires for this ad.
                        interstitialAdFB.loadAd(
                                interstitialAdFB.buildLoadAdConfig()
                                        .withAdListener(interstitialAdListener)
                                        .build());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // When the network name is neither "admob" nor "facebook", the pending action
                    // runs through this instance's listener rather than the one stored by
                    // showInter.
                    if (itemPosition != -1) {
                        interAdListener.onClick(itemPosition);
                    }
                }
            }else {
                if (itemPosition != -1) {
                    interAdListener.onClick(itemPosition);
                }
            }
        }else {
            if (itemPosition != -1) {
                interAdListener.onClick(itemPosition);
            }
        }
    }

    /**
     * An ad is tried only on counted calls. With adShow 3, the calls where adCount is 0, 3, 6 and
     * so on try an ad, and the others run the action at once. Once adCount is past 0, an adShow of
     * 0 makes the modulo throw.
     */
    public void showInter(int itemPosition) {
        Methods.itemPosition = itemPosition;
        // The shared close callbacks answer this listener, because the static ad may have been
        // loaded by another instance.
        shownInterAdListener = interAdListener;

        if (Constants.adCount == 0 || Constants.adCount % Constants.adShow == 0) {
            if (Constants.isNetworkConnected(context) && Constants.ADS_MODEL != null) {
                if (Constants.ADS_MODEL.isStatus()) {
                    if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("admob")) {
                        if (mInterstitial != null && mInterstitial.isLoaded()) {
                            // The action does not run here. It runs from onAdClosed once the user
                            // dismisses the ad.
                            mInterstitial.show();
                        } else {
                            // With no ad ready, the action runs now instead of waiting, and a new
                            // load starts for a later call.
                            if (Methods.itemPosition != -1) {
                                interAdListener.onClick(Methods.itemPosition);
                            }
                            reloadAds();
                        }
                    } else if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("facebook")) {
                        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
                            // A Facebook ad that is loaded but invalidated cannot be shown, so it
                            // is handled the same way as a missing one.
                            if (interstitialAdFB.isAdInvalidated()) {
                                if (Methods.itemPosition != -1) {
                                    interAdListener.onClick(Methods.itemPosition);
                                }
                                reloadAds();
                            } else {
                                interstitialAdFB.show();
                            }
                        } else {
                            if (Methods.itemPosition != -1) {
                                interAdListener.onClick(Methods.itemPosition);
                            }
                            reloadAds();
                        }
                    } else {
                        interAdListener.onClick(Methods.itemPosition);
                    }
                }else {
                    interAdListener.onClick(Methods.itemPosition);
                }
            }else {
                interAdListener.onClick(Methods.itemPosition);
            }
        } else {
            interAdListener.onClick(Methods.itemPosition);
        }

        // The count goes up on every call, whether or not an ad was shown, so ad frequency is
        // measured per action, not per ad.
        Constants.adCount++;
    }
}
