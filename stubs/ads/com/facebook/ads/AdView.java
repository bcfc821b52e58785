/* Stand-in for the Facebook Audience Network SDK (stubs/, see README): the served SDK runs its code from a DEX that a JVM cannot load. Ads load at once and an interstitial reports itself dismissed as soon as it is shown. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a blue bar that names its placement once loaded. */
public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(66, 103, 178));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        setText("Facebook banner " + placementId);
    }

    public void destroy() {
    }
}
