/*
 * Shows a preloaded interstitial right after starting the next screen, with a spinner HUD over it
 * until the ad ends or fails. The ads live in static fields of ActSplash, shared with the rest of
 * the app. Each method checks them, attaches a listener that passes events on to the caller's
 * OnIntertistialAdsListner, then shows the ad. Audience Network is tried first; the two plain
 * methods fall back to AdMob, and the WithoutElse ones do not. After a dismissal or when nothing
 * is loaded, a fresh Audience Network ad is built and starts loading, so a later call finds one
 * ready.
 */
package com.telveria.unlimitedwin.Adsclass;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telveria.unlimitedwin.Activitys.ActSplash;
import com.telveria.unlimitedwin.R;

public class FBPreLoadAds {

    /**
     * Holds the HUD of the latest call. Listener callbacks read this field when they fire, so they
     * dismiss whichever HUD the most recent call created, not necessarily the one shown for their
     * own ad.
     */
    private KProgressHUD hud;

    /**
     * Callbacks passed on to the caller. onAdsLoaded is also sent when an ad is displayed or
     * opened, so it can arrive more than once for one show. onAllEmpty means no ad could be shown
     * or an exception was caught.
     */
    public interface OnIntertistialAdsListner {

        void onAdsLoaded();

        void onAdsDismissed();

        /**
         * Receives the Audience Network AdError code or the AdMob failure code, whichever SDK
         * failed.
         */
        void onAdsFailedToLoad(int i);

        void onAdClicked();

        void onLoggingImpression();

        void onAllEmpty();
    }

    /**
     * Starts aClass, then shows the loaded Audience Network interstitial, else the loaded AdMob
     * one, else reports onAllEmpty. If the Audience Network ad errors after show is called, AdMob
     * gets a second chance on the same call.
     */
    public void ShowIntertistialAds(Activity activity, Class aClass, OnIntertistialAdsListner onAdsListner) {

        // The HUD appears before the screen switch and is cancellable by the user; otherwise only
        // the callbacks and the catch below dismiss it.
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // Navigation comes before the try, so the next screen opens in every branch, including
        // when no ad is ready or an exception is caught.
        activity.startActivity(new Intent(activity, aClass));
        // Any exception here ends in the catch with onAllEmpty. For example, a
        // NullPointerException is thrown if an ActSplash ad field is still null.
        try {
            if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                // The shared ad's listener is replaced on every call, so only the latest caller
                // receives its events.
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The steps run in this order: caller, HUD, then the shown ad is destroyed
                        // and a new one is created and loaded. The new ad gets no listener before
                        // loadAd, so its load result reaches no one until a later call attaches a
                        // listener.
                        onAdsListner.onAdsDismissed();
                        if (hud != null) {
                            hud.dismiss();
                        }
                        if (ActSplash.FBinterstitialAd != null) {
                            ActSplash.FBinterstitialAd.destroy();
                        }

                        // The placement ID comes from a string resource, and the activity passed
                        // to this call becomes the new ad's context.
                        String PLACEMENT_ID = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, PLACEMENT_ID);
                        ActSplash.FBinterstitialAd.loadAd();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Reports the Audience Network error, then tries AdMob if it has an ad
                        // ready. In that case the HUD stays up until the AdMob ad closes or fails.
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());

                        if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                            ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Both onAdLoaded and onAdOpened are passed on as onAdsLoaded
                                    // in this fallback listener.
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    onAdsListner.onAdsFailedToLoad(i);
                                    if (hud != null) {
                                        hud.dismiss();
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
                                    // The HUD goes first and then the caller is told. A bare
                                    // listener then replaces this one before the reload.
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    onAdsListner.onAdsDismissed();
                                    // The closed ad's caller hears nothing of the reload.
                                    ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                    });
                                    // Reloads the shared AdMob ad with a default request, so a
                                    // later call can find it loaded.
                                    ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdImpression() {
                                    // Runs the AdListener default before passing the impression
                                    // on.
                                    super.onAdImpression();
                                    onAdsListner.onLoggingImpression();
                                }
                            });
                            // show() comes after setAdListener, so every event from this display
                            // reaches the listener above.
                            ActSplash.ADMOBInterstitialAd.show();
                        } else {
                            // With neither ad available after the error, only the HUD is cleared.
                            // onAllEmpty is not sent, and no new Audience Network ad is built on
                            // this path.
                            if (hud != null) {
                                hud.dismiss();
                            }
                        }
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
                // Shown only after the listener is attached, so the display and dismissal events
                // reach this caller.
                ActSplash.FBinterstitialAd.show();
            } else {
                // No Audience Network ad is loaded, so AdMob is tried directly.
                if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                    ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            onAdsListner.onAdsFailedToLoad(i);
                            if (hud != null) {
                                hud.dismiss();
                            }
                        }

                        // Unlike the fallback listener above, opening the ad sends nothing here;
                        // onAdsLoaded comes only from onAdLoaded.
                        @Override
                        public void onAdOpened() {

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
                            if (hud != null) {
                                hud.dismiss();
                            }
                            onAdsListner.onAdsDismissed();
                            // The closed ad's caller hears nothing of the reload.
                            ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
                } else {
                    // Neither network is ready. The caller is told, the HUD is cleared, and a
                    // fresh Audience Network load starts; AdMob is not reloaded on this path.
                    onAdsListner.onAllEmpty();

                    if (hud != null) {
                        hud.dismiss();
                    }

                    if (ActSplash.FBinterstitialAd != null) {
                        ActSplash.FBinterstitialAd.destroy();
                    }
                    ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                    ActSplash.FBinterstitialAd.loadAd();
                }


            }
        } catch (Exception e) {

            // onAllEmpty is sent before the HUD is dismissed, the same order as the else branch
            // above.
            onAdsListner.onAllEmpty();
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * Same start-then-show flow as ShowIntertistialAds, but with Audience Network only. An error
     * after show just reports and clears the HUD, and the AdMob ad is never checked.
     */
    public void ShowIntertistialAdsWithoutElse(Activity activity, Class aClass, OnIntertistialAdsListner onAdsListner) {

        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        activity.startActivity(new Intent(activity, aClass));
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
                        if (hud != null) {
                            hud.dismiss();
                        }
                        if (ActSplash.FBinterstitialAd != null) {
                            ActSplash.FBinterstitialAd.destroy();
                        }

                        String PLACEMENT_ID = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, PLACEMENT_ID);
                        ActSplash.FBinterstitialAd.loadAd();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // No fallback here: the error code and a cleared HUD end this path.
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                        if (hud != null) {
                            hud.dismiss();
                        }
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
                // No Audience Network ad is loaded. The caller gets onAllEmpty, the HUD is
                // cleared, and a replacement starts loading for the next call.
                onAdsListner.onAllEmpty();
                if (hud != null) {
                    hud.dismiss();
                }

                if (ActSplash.FBinterstitialAd != null) {
                    ActSplash.FBinterstitialAd.destroy();
                }
                ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                ActSplash.FBinterstitialAd.loadAd();
            }
        } catch (Exception e) {

            onAdsListner.onAllEmpty();
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * Like ShowIntertistialAds, but it launches the caller's own Intent, so any extras or flags it
     * carries are used as built. On an Audience Network error the HUD is dismissed at once, before
     * the AdMob fallback.
     */
    public void ShowIntertistialWithIntentAds(Activity activity, Intent intent, OnIntertistialAdsListner onAdsListner) {

        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        activity.startActivity(intent);
        try {
            if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Here the HUD is dismissed before the caller is told, the reverse of the
                        // Class-based methods.
                        if (hud != null) {
                            hud.dismiss();
                        }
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
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());

                        // The HUD is gone before the fallback, so the AdMob ad shows without it,
                        // and the dismiss calls in the AdMob listener act on a HUD that is already
                        // closed.
                        if (hud != null) {
                            hud.dismiss();
                        }
                        // There is no else here: with AdMob not ready, this error path ends
                        // without onAllEmpty.
                        if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                            ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    onAdsListner.onAdsFailedToLoad(i);
                                    if (hud != null) {
                                        hud.dismiss();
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
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    onAdsListner.onAdsDismissed();
                                    // The closed ad's caller hears nothing of the reload.
                                    ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
                        }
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
                // No Audience Network ad is loaded, so AdMob is tried directly, with the same
                // listener rules as in ShowIntertistialAds.
                if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                    ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            onAdsListner.onAdsFailedToLoad(i);
                            if (hud != null) {
                                hud.dismiss();
                            }
                        }

                        @Override
                        public void onAdOpened() {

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
                            if (hud != null) {
                                hud.dismiss();
                            }
                            onAdsListner.onAdsDismissed();
                            // The closed ad's caller hears nothing of the reload.
                            ActSplash.ADMOBInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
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
                } else {
                    // Neither network is ready: the caller is told, the HUD is cleared, and an
                    // Audience Network reload starts.
                    onAdsListner.onAllEmpty();
                    if (hud != null) {
                        hud.dismiss();
                    }

                    if (ActSplash.FBinterstitialAd != null) {
                        ActSplash.FBinterstitialAd.destroy();
                    }
                    ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                    ActSplash.FBinterstitialAd.loadAd();
                }
            }
        } catch (Exception e) {

            // The HUD is cleared before onAllEmpty, the reverse order of the Class-based methods.
            if (hud != null) {
                hud.dismiss();
            }

            onAdsListner.onAllEmpty();
        }
    }

    /**
     * Intent-based version of ShowIntertistialAdsWithoutElse. It uses Audience Network only, with
     * no AdMob fallback on error or when nothing is loaded.
     */
    public void ShowIntertistialWithIntentAdsWithoutElse(Activity activity, Intent intent, OnIntertistialAdsListner onAdsListner) {

        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        activity.startActivity(intent);
        try {
            if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (hud != null) {
                            hud.dismiss();
                        }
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
                        // Only the error code is sent; the HUD is then cleared and nothing else is
                        // tried.
                        onAdsListner.onAdsFailedToLoad(adError.getErrorCode());

                        if (hud != null) {
                            hud.dismiss();
                        }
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
                // Nothing is loaded: the caller gets onAllEmpty, the HUD is cleared, and a
                // replacement Audience Network ad starts loading.
                onAdsListner.onAllEmpty();
                if (hud != null) {
                    hud.dismiss();
                }

                if (ActSplash.FBinterstitialAd != null) {
                    ActSplash.FBinterstitialAd.destroy();
                }
                ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                ActSplash.FBinterstitialAd.loadAd();

            }
        } catch (Exception e) {

            if (hud != null) {
                hud.dismiss();
            }
            onAdsListner.onAllEmpty();
        }
    }
}
