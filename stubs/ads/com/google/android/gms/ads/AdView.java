/* Stand-in for the AdMob SDK (stubs/, see README): no served build holds the calls the app makes. Ads load at once and an interstitial reports itself closed as soon as it is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a grey bar that names its ad unit once loaded. */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        setText("AdMob banner " + adUnitId);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
