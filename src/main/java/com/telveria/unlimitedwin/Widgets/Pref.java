/*
 * Wraps the app's private preferences store and adds small UI helpers shared by the screens.
 * Points, remaining spin, slot and scratch counts, the photo and profile values are all kept as
 * strings. sharedPreferences() opens the store through AppController's context and caches it in a
 * static field, which the editor helpers read, so it must run before any editor call;
 * AppController.onCreate does this. Point changes parse the stored strings, adjust them, and write
 * back both the balance and a separate tempPoint total.
 */
package com.telveria.unlimitedwin.Widgets;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telveria.unlimitedwin.R;

public class Pref {
    public static SharedPreferences _sharedPreferences;
    /**
     * These defaults are strings because they are stored with putString and parsed back when used.
     */
    public static String REGISTRATION_POINT = "100", SPIN = "12", SLOT = "12", SCRATCH = "12", DAILY_OFFER_POINT = "50", SCRATCH_BY_SPIN = "5";
    public static String VIDEO_POINT = "20";
    public static int AD_SETTINGS = 2;
    static ProgressDialog pDialog;
    private Activity activity;

    public Pref(Activity ct) {
        this.activity = ct;
    }

    /**
     * Every getter calls this, so each read also refreshes the cached field.
     */
    public static SharedPreferences sharedPreferences() {
        _sharedPreferences = AppController.getContext().getSharedPreferences("Funny4Earn", Context.MODE_PRIVATE);
        return _sharedPreferences;
    }

    /**
     * Uses the cached store, which stays null until sharedPreferences() has run once; commit
     * writes synchronously, so the value can be read back at once.
     */
    public static SharedPreferences.Editor editorString(String key, String value) {
        SharedPreferences.Editor edit = _sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
        return edit;
    }

    public static SharedPreferences.Editor editorBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = _sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
        return edit;
    }

    /**
     * Each key is written only if missing; on a fresh store spin, slot and scratch start at 12,
     * scratchBySpin at 5 and tempPoint at 0.
     */
    public static void checkPreferenceData() {
        if (!sharedPreferences().contains("isAppOpenFirstTime")) {
            editorBoolean("isAppOpenFirstTime", true);
        }

        if (!sharedPreferences().contains("spin")) {
            editorString("spin", SPIN);
        }
        if (!sharedPreferences().contains("scratch")) {
            editorString("scratch", SCRATCH);
        }


        if (!sharedPreferences().contains("scratchBySpin")) {
            editorString("scratchBySpin", SCRATCH_BY_SPIN);
        }

        if (!sharedPreferences().contains("slot")) {
            editorString("slot", SLOT);
        }
        if (!sharedPreferences().contains("scratch")) {
            editorString("scratch", SCRATCH);
        }
        if (!sharedPreferences().contains("tempPoint")) {
            editorString("tempPoint", "0");
        }
    }

    /**
     * Removes every key, including the seeded counts, which come back only when
     * checkPreferenceData runs again.
     */
    public static void clearSharedPreferences() {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    public static void toolbar(final Activity activity, String title) {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity, and its
        // layout must contain np_toolbar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        Toolbar toolbar = activity.findViewById(R.id.np_toolbar);
        TextView tvPoint = toolbar.findViewById(R.id.np_PointToolbar);
        TextView tvTitle = toolbar.findViewById(R.id.np_TitleToolbar);
        tvTitle.setText(title);
        tvPoint.setText("" + getPoints());
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

    }

    /**
     * Pads to at least two digits: a stored "7" gives "07" and "123" stays "123"; a missing key
     * gives "00", and a non-numeric value throws NumberFormatException.
     */
    public static String getPoints() {
        return String.format("%02d", Integer.parseInt(sharedPreferences().getString("point", "0")));

    }

    public static boolean getIsAppOpenFirstTime() {
        return sharedPreferences().getBoolean("isAppOpenFirstTime", false);
    }

    public static String getCheckInDate() {
        return sharedPreferences().getString("checkInDate", "0");
    }


    public static void bounceContinue(View view) {
        final Animation myAnim = AnimationUtils.loadAnimation(AppController.getContext(), R.anim.bounce_click_continue);
        view.startAnimation(myAnim);
    }

    public static String getTempPoint() {
        return sharedPreferences().getString("tempPoint", "0");
    }

    public static void removeDay(String day) {
        SharedPreferences.Editor editor = sharedPreferences().edit();
        editor.remove(day);
        editor.commit();
    }

    public static String getName() {
        return sharedPreferences().getString("name", "0");
    }

    public static String getbirthDate() {
        return sharedPreferences().getString("birthDate", "0");
    }

    /**
     * The photo is stored as Base64 text; an empty or missing value gives null, and so do bytes
     * that BitmapFactory cannot decode into an image.
     */
    public static Bitmap getPhoto() {
        String strBitmap = sharedPreferences().getString("photo", "");
        if (strBitmap.equalsIgnoreCase("")) {
            return null;
        } else {
            byte[] decodedString = Base64.decode(strBitmap, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
    }

    /**
     * Plays the dialog sound, then shows the result dialog; its OK button only animates and then
     * dismisses the dialog.
     */
    public static void dialogCommon(final Activity activity, String msgTitle, String msgWinPoint) {
        Pref.musicPlayer(R.raw.dialog);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_result);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.np_tvTitle1);
        TextView tvwinpoint = dialog.findViewById(R.id.np_tvwinpoint);
        TextView btnok = dialog.findViewById(R.id.np_btnok);
        tvTitle.setText(msgTitle);
        tvwinpoint.setText(msgWinPoint);

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pref.bounceClick(btnok);
                dialog.dismiss();
            }
        });
    }

    public static String getSpin() {
        return sharedPreferences().getString("spin", "0");
    }

    public static void musicPlayer(int raw) {
        try {
            final MediaPlayer mediaPlayer = MediaPlayer.create(AppController.getContext(), raw);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(100, 100);
            mediaPlayer.start();
            // Stops and releases the player when playback ends, so each call owns a short-lived
            // player that frees itself.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void bounceClick(View view) {
        final Animation myAnim = AnimationUtils.loadAnimation(AppController.getContext(), R.anim.bounce_click);

        // Use bounce interpolator with amplitude 0.1 and frequency 10
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    /**
     * For ".../My_Clip%20One.mp4" this gives "My Clip One": it takes the text after the last '/',
     * turns %20 and underscores into spaces, and drops everything from the last '.'; a name with
     * no '.' makes substring throw.
     */
    public static String getVideoNameFromUrl(String url) {
        String filename = url.substring(url.lastIndexOf('/') + 1).replaceAll("%20", " ");
        filename = filename.replaceAll("_", " ");
        return filename.substring(0, filename.lastIndexOf(".")); // strip the extension
    }

    public static String getExtensionFromUrl(String url) {
        // Keeps the dot, so ".../a.mp4" gives ".mp4"; it uses the last '.' anywhere in the URL,
        // and a URL with no '.' makes substring throw.
        return url.substring(url.lastIndexOf("."));
    }

    public static void addPoint(int point) {
        // getPoints returns the padded form, for example "07", which parseInt reads as 7; adding
        // 10 stores "17", and tempPoint gets the same +10.
        String scorePoint = String.valueOf(Integer.parseInt(getPoints()) + point);
        editorString("point", scorePoint);
        int tempPoint = Integer.parseInt(getTempPoint()) + point;
        editorString("tempPoint", String.valueOf(tempPoint));
    }

    /**
     * Nothing stops the result going below zero, so a balance such as "-5" can be stored.
     */
    public static void minusPoint(int point) {
        String scorePoint = String.valueOf(Integer.parseInt(getPoints()) - point);
        editorString("point", scorePoint);
        int tempPoint = Integer.parseInt(getTempPoint()) - point;
        editorString("tempPoint", String.valueOf(tempPoint));
    }

    public static String getSlot() {
        return sharedPreferences().getString("slot", "0");
    }

    public static String getScratch() {
        return sharedPreferences().getString("scratch", "0");
    }

    /**
     * Like the other counter getters, this returns "0" when the key has never been written.
     */
    public static String getVideoCount() {
        return sharedPreferences().getString("videoCount", "0");
    }

    public static String getSpinCount() {
        return sharedPreferences().getString("spinCount", "0");
    }

    public static String getScratchCount() {
        return sharedPreferences().getString("scratchCount", "0");
    }

    public static String getSlotCount() {
        return sharedPreferences().getString("slotCount", "0");
    }

}
