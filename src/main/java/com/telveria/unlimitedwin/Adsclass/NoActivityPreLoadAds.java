/*
 * Shows a preloaded interstitial from the ActSplash static fields without starting a screen or
 * showing a HUD, and passes events on to the caller's OnIntertistialAdsListner.
 * FBFBShowIntertistialAds uses only the Audience Network ad. AdmobFBShowIntertistialAds prefers
 * AdMob, then Audience Network, and reports onAllEmpty when neither is loaded. A dismissed or
 * absent Audience Network ad is destroyed and replaced by a fresh load, and a closed AdMob ad is
 * reloaded, so later calls find ads ready.
 */
package com.telveria.unlimitedwin.Adsclass;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telveria.unlimitedwin.Activitys.ActSplash;
import com.telveria.unlimitedwin.R;

public class NoActivityPreLoadAds {

    /**
     * Same callbacks as the FBPreLoadAds interface, but a separate type, so a listener written for
     * one does not fit the other.
     */
    public interface OnIntertistialAdsListner {

        void onAdsLoaded();

        void onAdsDismissed();

        void onAdsFailedToLoad(int i);

        void onAdClicked();

        void onLoggingImpression();

        void onAllEmpty();
    }

    /**
     * Audience Network only. On dismissal the passed activity is finished, so the caller's screen
     * closes after the ad. An error sends onAdsDismissed rather than onAdsFailedToLoad, so callers
     * see the same callback whether the ad closed or failed.
     */
    public void FBFBShowIntertistialAds(Activity activity, OnIntertistialAdsListner onAdsListner) {

        try {
            if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        onAdsListner.onAdsDismissed();
                        // finish() runs before the replacement ad is built, and that ad still uses
                        // this same activity as its context.
                        activity.finish();
                        if (ActSplash.FBinterstitialAd != null) {
                            ActSplash.FBinterstitialAd.destroy();
                        }

                        String PLACEMENT_ID = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, PLACEMENT_ID);
                        ActSplash.FBinterstitialAd.loadAd();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        onAdsListner.onAdsDismissed();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        onAdsListner.onLoggingImpression();
                    }
                });
                ActSplash.FBinterstitialAd.show();
            } else {
                // Nothing is loaded: onAllEmpty is sent and a replacement starts loading. The
                // activity is not finished on this path.
                onAdsListner.onAllEmpty();
                if (ActSplash.FBinterstitialAd != null) {
                    ActSplash.FBinterstitialAd.destroy();
                }
                ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                ActSplash.FBinterstitialAd.loadAd();
            }

        } catch (Exception e) {

            // Any exception, such as a null shared ad field, is sent to the caller as onAllEmpty.
            onAdsListner.onAllEmpty();
        }
    }

    /**
     * AdMob first, Audience Network second. The activity serves only as the context for a
     * replacement ad and is never finished here.
     */
    public void AdmobFBShowIntertistialAds(Activity activity, OnIntertistialAdsListner onAdsListner) {

        try {
            if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    // A failed AdMob load shows the Audience Network ad if one is loaded. The
                    // reload started in onAdClosed does not report here.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The AdMob code is always sent; if no Audience Network ad is loaded
                        // either, nothing more follows.
                        onAdsListner.onAdsFailedToLoad(i);
                        if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                            ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    onAdsListner.onAdsDismissed();
                                    if (ActSplash.FBinterstitialAd != null) {
                                        ActSplash.FBinterstitialAd.destroy();
                                    }

                                    ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                                    ActSplash.FBinterstitialAd.loadAd();

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // An Audience Network error is sent as a dismissal, as in
                                    // FBFBShowIntertistialAds.
                                    onAdsListner.onAdsDismissed();

                                }


                                @Override
                                public void onAdLoaded(Ad ad) {
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    onAdsListner.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    onAdsListner.onLoggingImpression();
                                }
                            });
                            ActSplash.FBinterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        // The caller is told first, then the AdMob ad is reloaded with a default
                        // request for the next call.
                        onAdsListner.onAdsDismissed();
                        // The closed ad's caller hears nothing of the reload.
                        ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                ActSplash.ADMOBInterstitialAd.show();
            } else if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        onAdsListner.onAdsDismissed();
                        if (ActSplash.FBinterstitialAd != null) {
                            ActSplash.FBinterstitialAd.destroy();
                        }

                        String PLACEMENT_ID = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, PLACEMENT_ID);
                        ActSplash.FBinterstitialAd.loadAd();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        onAdsListner.onAdsDismissed();

                    }


                    @Override
                    public void onAdLoaded(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        onAdsListner.onLoggingImpression();
                    }
                });
                ActSplash.FBinterstitialAd.show();
            } else {
                // Neither is ready: only the Audience Network ad is rebuilt and loaded, and the
                // AdMob ad is left as it is.
                onAdsListner.onAllEmpty();

                if (ActSplash.FBinterstitialAd != null) {
                    ActSplash.FBinterstitialAd.destroy();
                }
                ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                ActSplash.FBinterstitialAd.loadAd();
            }

        } catch (Exception e) {
            onAdsListner.onAllEmpty();
        }

    }

}
