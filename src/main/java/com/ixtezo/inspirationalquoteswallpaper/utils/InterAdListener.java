package com.ixtezo.inspirationalquoteswallpaper.utils;

/**
 * Interface to Load Interstitial Ads
 */
public interface InterAdListener {
    /**
     * Receives the position exactly as the caller passes it; nothing here checks its range.
     */
    void onClick(int position);
}
