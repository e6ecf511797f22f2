/*
 * Sets up app-wide state when the process starts and offers static helpers for the game screens.
 * onCreate stores the application as a static context, which Pref then uses to open its store and
 * seed default counts, and it then configures the downloader. The timer factories return unstarted
 * countdowns that write straight into static views of the spin, slot and scratch-card screens, so
 * those views must be set before a timer runs.
 */
package com.telveria.unlimitedwin.Widgets;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.telveria.unlimitedwin.Activitys.ActScratchCard;
import com.telveria.unlimitedwin.Activitys.ActSlot;
import com.telveria.unlimitedwin.Activitys.ActSpin;

import java.util.concurrent.TimeUnit;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set true on each tick of the scratch countdown and reset to false in its onFinish.
     */
    public static boolean isScratchTimerRunning = false;
    /**
     * Holds the first Application instance, and it is null until onCreate runs.
     */
    private static Context context;

    /**
     * True only when an active network exists and reports connected; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Context getContext() {
        return AppController.context;
    }

    /**
     * Returns a new 15 s countdown that ticks once a second; the caller must call start(), and
     * each call makes an independent timer.
     */
    public static CountDownTimer timerSpin() {
        return new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps only the seconds within the current minute: at 14300 ms toSeconds gives 14
                // and toMinutes gives 0, so hms is "14".
                String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                ActSpin.tvTimeLeft.setText("Time Left : " + hms);
            }

            @Override
            public void onFinish() {
                ActSpin.tvTimeLeft.setText("Time Left : 00");
            }
        };
    }

    /**
     * Same as timerSpin, but it writes to the slot screen's label.
     */
    public static CountDownTimer timerSlot() {
        return new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                ActSlot.tvTimeLeft.setText("Time Left : " + hms);
            }

            @Override
            public void onFinish() {
                ActSlot.tvTimeLeft.setText("Time Left : 00");
            }
        };
    }

    /**
     * A 30 s lock on the scratch card, where every tick hides the card and the watch button and
     * shows the waiting message again.
     */
    public static CountDownTimer timerScratch() {
        return new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isScratchTimerRunning = true;
                ActScratchCard.mEarnScratchCardView.setVisibility(View.GONE);
                ActScratchCard.llMessage.setVisibility(View.VISIBLE);
                ActScratchCard.btnWatch.setVisibility(View.GONE);
                String hms = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                ActScratchCard.tvTimeLeft.setText("Time Left : " + hms);
                ActScratchCard.tvMessage.setText("Please wait until " + hms + " seconds to finish.");
            }

            @Override
            public void onFinish() {
                isScratchTimerRunning = false;
                ActScratchCard.tvTimeLeft.setText("Time Left : 00");
                // getScratch also gives "0" when the key is missing; with none left the message
                // stays and asks for an ad, otherwise a cleared card is shown.
                if (Pref.getScratch().equals("0")) {
                    ActScratchCard.tvMessage.setText("Please watch video ad to get more scratch.");
                    ActScratchCard.btnWatch.setVisibility(View.VISIBLE);
                    ActScratchCard.mEarnScratchCardView.clearCanvas();
                } else {
                    ActScratchCard.llMessage.setVisibility(View.GONE);
                    ActScratchCard.mEarnScratchCardView.clearCanvas();
                    ActScratchCard.mEarnScratchCardView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pref.sharedPreferences below reads this context, so it must be set before those calls.
        if (context == null) {
            context = this;
        }
        Pref.sharedPreferences();
        // Seeds only keys not yet stored, so saved counts survive restarts.
        Pref.checkPreferenceData();
        registerActivityLifecycleCallbacks(this);

        // A failure here is only printed, so the app still starts.
        try {
            PRDownloader.initialize(getApplicationContext());
            PRDownloader.initialize(getApplicationContext(), PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build());
            // Timeouts are in milliseconds, so 50_000 is 50 s.
            // Each call replaces the config before it, so this last one keeps the database too.
            PRDownloader.initialize(getApplicationContext(), PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .setReadTimeout(50_000)
                    .setConnectTimeout(50_000)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
