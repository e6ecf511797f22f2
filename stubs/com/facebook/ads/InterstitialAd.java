// Plain stand-in for Audience Network's InterstitialAd (an ad service, not rebuilt); see stubs/ in README.md: a load never fills,
// so it is never loaded, and show() and destroy() do nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdListener.reportNoFill(this, () -> adListener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
