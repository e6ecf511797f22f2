// Plain stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt); see stubs/ in
// README.md: an empty view whose load never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.reportNoFill(() -> adListener);
    }

    // A destroyed view reports nothing more.
    public void destroy() {
        adListener = null;
    }
}
