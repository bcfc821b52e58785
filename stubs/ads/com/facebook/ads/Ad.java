/* Stand-in for the Facebook Audience Network SDK (stubs/, see README): the served SDK runs its code from a DEX that a JVM cannot load. Ads load at once and an interstitial reports itself dismissed as soon as it is shown. */
package com.facebook.ads;

public interface Ad {
}
