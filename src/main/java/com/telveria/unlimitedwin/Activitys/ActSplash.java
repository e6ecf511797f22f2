/*
 * Shows a splash screen for 3000 ms while it starts loading an AdMob and a Facebook interstitial
 * into static fields. It then asks AdmobPreLoadAds to show an interstitial and move on to
 * ActStart. The splash finishes itself when that ad is dismissed or when no ad is available. The
 * delayed step is cancelled in onStop and posted again in onRestart, so the 3000 ms wait starts
 * over each time the screen returns.
 */
package com.telveria.unlimitedwin.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telveria.unlimitedwin.Adsclass.AdmobPreLoadAds;
import com.telveria.unlimitedwin.CAppPreferenceSettings;
import com.telveria.unlimitedwin.R;

public class ActSplash extends AppCompatActivity {

    public static String TAG = "msg";
    /**
     * Static, so the interstitials can be reached through the class after this activity is gone.
     * Each onCreate replaces them with new instances.
     */
    public static com.facebook.ads.InterstitialAd FBinterstitialAd;
    public static InterstitialAd ADMOBInterstitialAd;
    CAppPreferenceSettings RPreferenceSettings;
    /**
     * Created in NextScreen, which onCreate calls, so it is set by the time onStop uses it.
     */
    public Handler mHandler;
    public int progressInt = 0;
    private AdmobPreLoadAds preLoadAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both loads start right away, before NextScreen queues the delayed show step.
        LoadADMOBIntertistialAds();
        LoadFBIntertistialAds();

        RPreferenceSettings = new CAppPreferenceSettings((getApplicationContext()));

        NextScreen();
    }


    public void updateProgress() {
        progressInt++;
        if (progressInt > 100) {
            mHandler.removeCallbacks(runnable);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                updateProgress();
            } catch (Exception error) {
            } finally {
                mHandler.postDelayed(runnable, progressInt);
            }
        }
    };

    public void NextScreen() {
        mHandler = new Handler();
        // Each call creates a new Handler in place of the old one. onStop clears only the current
        // one, which holds the single pending task.
        mHandler.postDelayed(new Runnable() {
            public void run() {


                preLoadAds = new AdmobPreLoadAds();
                // ActStart is passed as the next screen. The splash finishes itself only in
                // onAdsDismissed or onAllEmpty, while the other callbacks just log.
                preLoadAds.ShowIntertistialAds(ActSplash.this, ActStart.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        Log.w(TAG, "Interstitial ad dismissed.");
                        ActSplash.this.finish();
                    }

                    @Override
                    public void onAdsLoaded() {
                        Log.w(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {
                        Log.e(TAG, "Interstitial ad failed to load: " + i);
                    }

                    @Override
                    public void onAllEmpty() {
                        Log.e(TAG, "Interstitial ad failed to load!");
                        ActSplash.this.finish();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.w(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression() {
                        Log.w(TAG, "Interstitial ad impression logged!");
                    }
                });


            }
        }, 3000);

    }

    /**
     * Creates a new Facebook interstitial each time and starts its load. Its listener only logs,
     * so nothing is shown from here.
     */
    public void LoadFBIntertistialAds() {
        FBinterstitialAd = new com.facebook.ads.InterstitialAd(ActSplash.this, getString(R.string.fb_app_Interstitial));
        FBinterstitialAd.loadAd();
        FBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad_folder displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad_folder dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad_folder failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad_folder is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad_folder clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad_folder impression logged!");

            }

        });
    }


    /**
     * Builds the AdMob interstitial from the unit id string and starts loading it. Apart from the
     * reload on close, the listener only logs.
     */
    public void LoadADMOBIntertistialAds() {
        ADMOBInterstitialAd = new InterstitialAd(this);
        ADMOBInterstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        ADMOBInterstitialAd.loadAd(adRequest);
        ADMOBInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "AdmobInterstitial ad_folder failed to load: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "AdmobInterstitial ad_folder displayed.");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // A fresh request after each close keeps the same static instance loaded for its
                // next use.
                ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e(TAG, "AdmobInterstitial ad_folder dismissed.");
            }

            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "AdmobInterstitial ad_folder impression logged!");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the splash before the 3000 ms are up holds the way on; onRestart waits again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Queues the show step again with a new Handler and a full 3000 ms delay.
        NextScreen();
    }


}
