/*
 * Runs a scratch-card game. Each card shows a random prize of 1 to 20 Rs. Scratching off enough of
 * it adds that prize through Pref, uses up one stored scratch and starts AppController's scratch
 * timer. The counts of scratches left and done are kept in Pref as strings and parsed for each
 * award. When no scratch is left and the timer is idle, the card is hidden behind a message and a
 * button that restores the count. Around the game the screen shows an AdMob banner with a Facebook
 * native banner as fallback, and uses interstitials on the result dialog and on back navigation.
 */
package com.telveria.unlimitedwin.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telveria.unlimitedwin.Adsclass.FBPreLoadAds;
import com.telveria.unlimitedwin.Adsclass.NoActivityPreLoadAds;
import com.telveria.unlimitedwin.CAppPreferenceSettings;
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.AppController;
import com.telveria.unlimitedwin.Widgets.Pref;
import com.telveria.unlimitedwin.Widgets.ScratchCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActScratchCard extends AppCompatActivity {

    private String TAG = "msg";

    /**
     * banner_250 receives the AdMob banner view. banner is the outer container, made visible when
     * either network's ad loads.
     */
    RelativeLayout banner_250, banner;

    public Activity activity;

    public Intent intent;

    CAppPreferenceSettings RPreferenceSettings;

    public TextView tvPoint, tvScratchLeft, txt_walletscratch;

    public AdView admob_banner250;

    /**
     * Prize of the card on screen. getRandomNumber sets it and the scratch listener reads it when
     * it awards, so it changes only when a new number is drawn.
     */
    public int point;

    /**
     * This and the following views are static, so they can be reached through the class without an
     * instance of this activity.
     */
    public static TextView tvTimeLeft;

    public static ScratchCardView mEarnScratchCardView;

    public static LinearLayout llMessage;

    public static TextView tvMessage;

    public static TextView btnWatch;

    RelativeLayout native_ADmobAds_Layout;
    UnifiedNativeAd AdmobNativeAd;
    private NativeAd nativeAd;
    /**
     * Set only once the Facebook fallback banner has loaded, so onDestroy has something to release
     * only in that case.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private FBPreLoadAds preLoadAds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        banner_250 = findViewById(R.id.banner_250);
        banner = findViewById(R.id.banner);
        NativeAdLayout native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
        Load250NativeBanner(banner_250, native_banner_ad_container);

        activity = this;

        Pref.toolbar(ActScratchCard.this, getResources().getString(R.string.onl_scratch));

        RPreferenceSettings = new CAppPreferenceSettings(getApplicationContext());

        tvPoint = findViewById(R.id.np_tvPoint);
        mEarnScratchCardView = findViewById(R.id.np_scratchCard);
        llMessage = findViewById(R.id.np_lin_msg);
        tvMessage = findViewById(R.id.np_tvmsg);
        btnWatch = findViewById(R.id.np_btnWatch);
        tvScratchLeft = findViewById(R.id.np_tvScratchLeft);
        txt_walletscratch = findViewById(R.id.np_txt_walletscratch);
        txt_walletscratch.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        tvTimeLeft = findViewById(R.id.np_tvtimelft);
        // Drawing the number here sets point, so the first card's prize is ready before any
        // scratch.
        tvPoint.setText(getRandomNumber() + " Rs");
        tvScratchLeft.setText("Scratch Left : " + Pref.getScratch());
        tvTimeLeft.setText("Time Left : 00");

        // The count is stored as a string, so the empty state is matched as the text "0". With a
        // count of "0" while the timer is still running, the card stays visible, but the listener
        // awards nothing while the count is 0.
        if (Pref.getScratch().equals("0") && !AppController.isScratchTimerRunning) {
            tvMessage.setText("Please watch video ad to get more scratch.");
            mEarnScratchCardView.setVisibility(View.GONE);
            llMessage.setVisibility(View.VISIBLE);
            btnWatch.setVisibility(View.VISIBLE);
        }

        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores Pref.SCRATCH under the "scratch" key, the same key the award writes. It
                // then refreshes the label and shows the card in place of the message.
                Pref.editorString("scratch", Pref.SCRATCH);
                tvScratchLeft.setText("Scratch Left : " + Pref.getScratch());
                mEarnScratchCardView.setVisibility(View.VISIBLE);
                btnWatch.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);
            }
        });

        mEarnScratchCardView.setOnScratchListener(new ScratchCardView.OnScratchListener() {
            @Override
            public void onScratch(ScratchCardView scratchCardView, float visiblePercent) {

                // The award happens once more than 0.3 of the card is reported as revealed, and
                // only while a scratch is left.
                if (visiblePercent > 0.3 && Integer.parseInt(Pref.getScratch()) > 0) {

                    // The card goes at once, so further strokes on it award nothing more.
                    scratchCardView.setVisibility(View.GONE);

                    // Example: with "3" left and "4" done, the award stores "2" and "5". Both
                    // values are parsed on each award, so a stored value that is not a number
                    // makes parseInt throw here.
                    int scratchLeft = Integer.parseInt(Pref.getScratch()) - 1;
                    int scratchCount = Integer.parseInt(Pref.getScratchCount()) + 1;


                    // The prize added is the one shown on the card, because point is not redrawn
                    // until the delayed task below runs.
                    Pref.addPoint(point);

                    Pref.editorString("scratch", String.valueOf(scratchLeft));
                    Pref.editorString("scratchCount", String.valueOf(scratchCount));

                    tvScratchLeft.setText("Scratch Left : " + Pref.getScratch());

                    // Pref.toolbar is called again with the same title after the points change, so
                    // the toolbar is set up anew.
                    Pref.toolbar(ActScratchCard.this, getResources().getString(R.string.onl_scratch));

                    // The dialog text is built from point before it is redrawn, so it matches the
                    // amount just added.
                    dialogScratch1(activity, "Congratulations", "You Win " + point + " Rs!");


                    // After 5000 ms a new prize is drawn into point and the label for the next
                    // card. Handler() binds to the looper of the current thread, the main one
                    // where this listener runs.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            tvPoint.setText(getRandomNumber() + " Rs");
                        }
                    }, 5000);

                    // A timer is started on every award. The empty-state check in onCreate does
                    // not hide the card while AppController.isScratchTimerRunning is set.
                    AppController.timerScratch().start();
                }

            }
        });

    }


    /**
     * Plays the dialog sound and shows the result dialog. On OK it asks NoActivityPreLoadAds to
     * show an interstitial, then closes the dialog.
     */
    public void dialogScratch1(final Activity activity, String msgTitle, String msgWinPoint) {

        Pref.musicPlayer(R.raw.dialog);

        final Dialog dialog = new Dialog(ActScratchCard.this);
        dialog.setContentView(R.layout.dialog_result);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.np_tvTitle1);
        TextView tvWinPoint = dialog.findViewById(R.id.np_tvwinpoint);
        final TextView tvok = dialog.findViewById(R.id.np_btnok);

        tvTitle.setText(msgTitle);
        tvWinPoint.setText(msgWinPoint);


        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoActivityPreLoadAds adManager = new NoActivityPreLoadAds();
                // All callbacks are empty, so nothing waits for the ad: the bounce and the dismiss
                // below run right after the request returns.
                adManager.AdmobFBShowIntertistialAds(ActScratchCard.this, new NoActivityPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                    }

                    @Override
                    public void onAdsLoaded() {
                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {
                    }

                    @Override
                    public void onAllEmpty() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onLoggingImpression() {
                    }

                });

                Pref.bounceClick(tvok);
                dialog.dismiss();

            }
        });
    }


    /**
     * nextInt(20) gives 0 to 19, so the prize ranges from 1 to 20. The result is stored in point
     * and also returned as text for the label.
     */
    public String getRandomNumber() {
        Random r = new Random();
        point = r.nextInt(20) + 1;
        return String.valueOf(point);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The banners stop loading and refreshing with the screen.
        admob_banner250.destroy();
        // nativeBannerAd stays null unless the Facebook fallback has loaded, hence the check.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the default finish does not run here. Leaving the screen, and
        // whether an interstitial shows first, is left to FBPreLoadAds with ActMain as the target.
        new FBPreLoadAds().ShowIntertistialAds(ActScratchCard.this, ActMain.class, new FBPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {

            }

            @Override
            public void onAdsLoaded() {

            }

            @Override
            public void onAdsFailedToLoad(int i) {

            }

            @Override
            public void onAllEmpty() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLoggingImpression() {

            }
        });
    }


    /**
     * Requests a standard AdMob BANNER. On success it replaces whatever is in relativeLayout with
     * the banner. On failure it requests a Facebook native banner for native_banner_ad_container
     * instead.
     */
    private void Load250NativeBanner(final RelativeLayout relativeLayout, final NativeAdLayout native_banner_ad_container) {
        admob_banner250 = new AdView(this);
        admob_banner250.setAdSize(AdSize.BANNER);
        admob_banner250.setAdUnitId(getString(R.string.admob_Banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_banner250.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Exceptions while attaching are caught and dropped, so a failure here does
                    // not propagate out of the ad callback.
                    banner.setVisibility(View.VISIBLE);

                    // Clearing first keeps the container to a single banner if this callback runs
                    // more than once.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(admob_banner250);
                } catch (Exception e) {
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Fall back to a Facebook native banner when the AdMob banner fails
                final NativeBannerAd nativeBannerAd = new NativeBannerAd(ActScratchCard.this, getString(R.string.fb_app_Native_Banner));
                nativeBannerAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.w(TAG, "Fb 250 Failed To Load " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                        if (nativeBannerAd == null || nativeBannerAd != ad) {
                            return;
                        }
                        // Past the identity check, this is the ad created in this callback. Any
                        // other Ad returns without showing anything.
                        banner.setVisibility(View.VISIBLE);
                        // Copies the local ad into the field so onDestroy can destroy it. Inside
                        // this listener the local variable hides the field.
                        ActScratchCard.this.nativeBannerAd = nativeBannerAd;
                        inflateNativeBannerAd(nativeBannerAd, native_banner_ad_container);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    public void onMediaDownloaded(Ad ad) {

                    }
                });
                // Request an ad
                nativeBannerAd.loadAd();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

        });
        admob_banner250.loadAd(adRequest);

    }


    /**
     * Fills native_banner_ad_layout from the ad's fields and adds it to the given container. It
     * registers the title and the call-to-action button as the clickable views and passes the icon
     * view separately.
     */
    private void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Inflate Native Banner Ad into Container
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        // The view is added without clearing the container, so each call appends another inflated
        // layout.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 places the AdOptionsView first in its container, which is cleared just before.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


}
