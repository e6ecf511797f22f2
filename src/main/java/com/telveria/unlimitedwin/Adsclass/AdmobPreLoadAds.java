/*
 * Launches a screen and then shows a preloaded interstitial ad over it, drawing on two shared
 * static ad objects, ActSplash.ADMOBInterstitialAd and ActSplash.FBinterstitialAd. Each of the
 * four entry points shows a progress overlay, starts the target activity, and then shows the AdMob
 * ad if it reports loaded. Two of them fall back to the Facebook ad, and the "Without" variants
 * use AdMob alone. Results reach the caller through OnIntertistialAdsListner, and the overlay held
 * in hud is dismissed on close, failure or empty. After a dismissal, or when no ad was ready, the
 * shared ad object is reloaded so a later call can find one ready.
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

public class AdmobPreLoadAds {

    /**
     * Every entry point overwrites this one field, and the callbacks read it when they fire rather
     * than at call time. So a callback dismisses whichever overlay the most recent call created.
     */
    private KProgressHUD hud;


    /**
     * Callback contract shared by all four entry points. The ad callbacks are mapped onto these
     * six events, so the caller never sees AdMob or Facebook types.
     */
    public interface OnIntertistialAdsListner {
        void onAdsLoaded();

        /**
         * Receives either AdMob's integer failure code or the value of Facebook's
         * AdError.getErrorCode(), so the number's meaning depends on which network failed.
         */
        void onAdsFailedToLoad(int errorCode);

        void onAdClicked();

        void onAdsDismissed();

        /**
         * Fired for both AdMob's onAdImpression and Facebook's onLoggingImpression.
         */
        void onLoggingImpression();

        /**
         * Sent when no ad was ready at call time, or when the ad-selection step threw an
         * exception.
         */
        void onAllEmpty();
    }


    /**
     * Starts aClass through an explicit Intent, then tries AdMob first and Facebook second. If
     * neither is loaded, it reports onAllEmpty and starts a fresh Facebook load.
     */
    public void ShowIntertistialAds(Activity activity, Class aClass, AdmobPreLoadAds.OnIntertistialAdsListner onAdsListner) {

        // The overlay is cancellable, so the user can close it before any callback does. Otherwise
        // it stays up until one of the dismiss paths below runs.
        hud = KProgressHUD.create(activity)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

                .setLabel("Loading AD")

                .setCancellable(true)

                .setAnimationSpeed(2)

                .setDimAmount(0.5f)

                .show();

        // The activity is started before any ad check, so navigation happens on every path,
        // including the empty and exception paths.
        activity.startActivity(new Intent(activity, aClass));
        // Any exception thrown while choosing or showing an ad goes to the catch below. This
        // includes a NullPointerException if a static ad field is still null.
        try {
            if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                // The listener is replaced in onAdClosed before the reload starts, so the reload's
                // result does not reach this caller.
                ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    // On failure the code is reported and the overlay dismissed. Then the Facebook
                    // ad is shown if it has loaded, wired the same way as the Facebook branch
                    // further down.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        onAdsListner.onAdsFailedToLoad(i);
                        if (hud != null) {
                            hud.dismiss();
                        }
                        // isAdLoaded is checked first, so show() is only called on a Facebook ad
                        // that finished loading.
                        if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                            ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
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

                                // Facebook's display event is reported as onAdsLoaded, so the
                                // caller hears onAdsLoaded when the ad appears on screen.
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    onAdsListner.onAdsLoaded();
                                }

                                // Dismissal notifies the caller before the overlay closes, the
                                // reverse of the intent-based method's order.
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    onAdsListner.onAdsDismissed();
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    // The dismissed Facebook object is destroyed and replaced by a
                                    // new instance for the same placement id, so the next call
                                    // checks a new, loading object. Until that load finishes,
                                    // isAdLoaded is false and a call skips this network.
                                    if (ActSplash.FBinterstitialAd != null) {
                                        ActSplash.FBinterstitialAd.destroy();
                                    }
                                    ActSplash.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                                    ActSplash.FBinterstitialAd.loadAd();
                                }
                            });
                            ActSplash.FBinterstitialAd.show();
                        }
                    }

                    // Nothing happens on open, so the overlay stays up behind the ad until
                    // onAdClosed.
                    @Override
                    public void onAdOpened() {

                    }


                    @Override
                    public void onAdClosed() {
                        // The overlay is dismissed before the caller is told, so the caller's
                        // onAdsDismissed runs with the overlay already gone.
                        if (hud != null) {
                            hud.dismiss();
                        }

                        onAdsListner.onAdsDismissed();
                        // The closed ad's caller hears nothing of the reload.
                        ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        // AdMob is reloaded after each close so that the next call can pass the
                        // isLoaded() check.
                        ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    // The impression is passed to the superclass first and then reported through
                    // the shared onLoggingImpression event.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                // show() comes after setAdListener, so the events of this display reach the
                // listener installed for this caller.
                ActSplash.ADMOBInterstitialAd.show();
            } else if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                // Reached only when AdMob is not loaded. It is wired the same way as the Facebook
                // fallback inside onAdFailedToLoad.
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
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
                        String id = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, id);
                        ActSplash.FBinterstitialAd.loadAd();
                    }
                });
                // Called only after isAdLoaded returned true in the condition above.
                ActSplash.FBinterstitialAd.show();
            } else{
                // Neither network is ready. The caller gets onAllEmpty, and only the Facebook
                // object is destroyed and reloaded; AdMob is left unchanged here.
                onAdsListner.onAllEmpty();
                if (hud != null) {
                    hud.dismiss();
                }
                if (ActSplash.FBinterstitialAd != null) {
                    ActSplash.FBinterstitialAd.destroy();
                }
                // For example, when a call finds both networks empty, this starts a Facebook load.
                // A call made after that load finishes takes the Facebook branch.
                ActSplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                ActSplash.FBinterstitialAd.loadAd();
            }
        } catch (Exception e) {
            // No reload happens on the exception path, so the shared ad objects stay in whatever
            // state caused the exception.
            onAdsListner.onAllEmpty();
            if (hud != null) {
                hud.dismiss();
            }
        }
    }


    /**
     * Same flow as ShowIntertistialAds, but only AdMob is ever shown. The Facebook ad is never
     * displayed by this method, though it is still recreated and reloaded when AdMob is not ready.
     */
    public void ShowIntertistialAdsWithoutElse(Activity activity, Class aClass, AdmobPreLoadAds.OnIntertistialAdsListner onAdsListner) {

        hud = KProgressHUD.create(activity)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

                .setLabel("Loading AD")

                .setCancellable(true)

                .setAnimationSpeed(2)

                .setDimAmount(0.5f)

                .show();

        activity.startActivity(new Intent(activity, aClass));
        try {
            if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    // Unlike ShowIntertistialAds, a failure here only reports the code and closes
                    // the overlay, with no fallback to Facebook.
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
                    public void onAdClosed() {
                        if (hud != null) {
                            hud.dismiss();
                        }

                        onAdsListner.onAdsDismissed();
                        // The closed ad's caller hears nothing of the reload.
                        ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                // The listener is installed first, as in the other entry points, so this display's
                // events reach the caller.
                ActSplash.ADMOBInterstitialAd.show();
            } else {
                // The AdMob ad was not loaded. The caller gets onAllEmpty, and the Facebook object
                // is refreshed for later calls that can show it.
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
            // The caller is notified before the overlay is dismissed, matching
            // ShowIntertistialAds.
            onAdsListner.onAllEmpty();
            if (hud != null) {
                hud.dismiss();
            }
        }
    }


    /**
     * Takes a prepared Intent instead of a class, so any extras or flags the caller set are passed
     * to startActivity. The ad selection matches ShowIntertistialAds.
     */
    public void ShowIntertistialWithIntentAds(Activity activity, Intent intent, AdmobPreLoadAds.OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

                .setLabel("Loading AD")

                .setCancellable(true)

                .setAnimationSpeed(2)

                .setDimAmount(0.5f)

                .show();

        // Launched before the ad is chosen, as in the class-based variants, so the caller's Intent
        // is started whatever happens with the ad.
        activity.startActivity(intent);
        try {
            if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    // Falls back to a loaded Facebook ad when this AdMob listener reports a
                    // failure, the same path ShowIntertistialAds takes.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        onAdsListner.onAdsFailedToLoad(i);
                        if (hud != null) {
                            hud.dismiss();
                        }
                        if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                            ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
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

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    onAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Here the overlay is dismissed before onAdsDismissed, so the
                                    // caller's handler runs after it is gone.
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    onAdsListner.onAdsDismissed();
                                    if (ActSplash.FBinterstitialAd != null) {
                                        ActSplash.FBinterstitialAd.destroy();
                                    }
                                    ActSplash.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                                    ActSplash.FBinterstitialAd.loadAd();
                                }
                            });
                            ActSplash.FBinterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }


                    // The caller is told after the overlay closes, then the AdMob object is
                    // reloaded for the next call.
                    @Override
                    public void onAdClosed() {
                        if (hud != null) {
                            hud.dismiss();
                        }

                        onAdsListner.onAdsDismissed();
                        // The closed ad's caller hears nothing of the reload.
                        ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                ActSplash.ADMOBInterstitialAd.show();
            } else if (ActSplash.FBinterstitialAd.isAdLoaded()) {
                // Used only when AdMob is not loaded and the Facebook ad is.
                ActSplash.FBinterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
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

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        onAdsListner.onAdsLoaded();
                    }

                    // The same teardown as the fallback above: dismiss, notify, destroy, then
                    // reload a new object built from the placement string resource.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (hud != null) {
                            hud.dismiss();
                        }
                        onAdsListner.onAdsDismissed();
                        if (ActSplash.FBinterstitialAd != null) {
                            ActSplash.FBinterstitialAd.destroy();
                        }
                        String id = activity.getString(R.string.fb_app_Interstitial);
                        ActSplash.FBinterstitialAd = new InterstitialAd(activity, id);
                        ActSplash.FBinterstitialAd.loadAd();
                    }
                });
                ActSplash.FBinterstitialAd.show();
            } else{
                // The empty case is reported first, then the overlay is dismissed and a new
                // Facebook load is started for later calls.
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
            // In both intent-based methods the exception path dismisses the overlay before calling
            // onAllEmpty, the reverse of the class-based methods.
            if (hud != null) {
                hud.dismiss();
            }
            onAdsListner.onAllEmpty();
        }
    }



    /**
     * The Intent-based counterpart of ShowIntertistialAdsWithoutElse: only AdMob is shown, and a
     * failure is reported without any Facebook fallback.
     */
    public void ShowIntertistialWithIntentAdsWithouElse(Activity activity, Intent intent, AdmobPreLoadAds.OnIntertistialAdsListner onAdsListner) {
        hud = KProgressHUD.create(activity)

                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

                .setLabel("Loading AD")

                .setCancellable(true)

                .setAnimationSpeed(2)

                .setDimAmount(0.5f)

                .show();

        activity.startActivity(intent);
        try {
            if (ActSplash.ADMOBInterstitialAd.isLoaded()) {
                ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdsListner.onAdsLoaded();
                    }

                    // Reports the failure code and closes the overlay without trying the Facebook
                    // ad.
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

                    // Closes the overlay and notifies the caller, then swaps the listener and
                    // reloads AdMob for the next call.
                    @Override
                    public void onAdClosed() {
                        if (hud != null) {
                            hud.dismiss();
                        }

                        onAdsListner.onAdsDismissed();
                        // The closed ad's caller hears nothing of the reload.
                        ActSplash.ADMOBInterstitialAd.setAdListener(new AdListener() {
                        });
                        ActSplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                        onAdsListner.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        onAdsListner.onLoggingImpression();
                    }
                });
                // Shown only after the listener above is attached, so the close and impression
                // events reach this caller.
                ActSplash.ADMOBInterstitialAd.show();
            } else{
                // AdMob was not ready. The caller gets onAllEmpty, and only the Facebook object is
                // recreated and loaded, though this method never shows it.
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
            // Any exception in the AdMob check or show ends with the overlay closed and onAllEmpty
            // sent, with no reload of either ad.
            if (hud != null) {
                hud.dismiss();
            }
            onAdsListner.onAllEmpty();
        }
    }
}
