// Plain stand-in for Audience Network's InterstitialAdListener (an ad service, not rebuilt); see stubs/ in README.md.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
