/*
 * Shows the privacy-policy web page in a full-screen WebView under the shared toolbar. The back
 * key is sent to the main screen instead of taking the default back action.
 */
package com.telveria.unlimitedwin.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.telveria.unlimitedwin.CAppPreferenceSettings;
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.Pref;

public class ActPolicy extends AppCompatActivity {

    private static final String TAG = "msg";
    CAppPreferenceSettings RPreferenceSettings;
    private WebView npwebView;
    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RPreferenceSettings = new CAppPreferenceSettings(getApplicationContext());

        activity = this;


        Pref.toolbar(ActPolicy.this, getResources().getString(R.string.onl_privacyPolicy));

        npwebView = findViewById(R.id.np_webView);
        // The page is requested each time the screen is created, so it needs network access to
        // show anything.
        npwebView.loadUrl("http://policy.example/win-unlimited/Privacy-Policy.html");

        npwebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient, even one with empty callbacks, makes links open inside this
        // WebView rather than in an outside browser.
        npwebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            public void onPageFinished(WebView view, String url) {

            }
        });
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
    public void onBackPressed() {
        // There is no super call, so the default finish never runs. This screen goes away only
        // through the flag, and only if an ActMain is already in the task below it.
        Intent i = new Intent(ActPolicy.this, ActMain.class);
        // Back returns to the main screen below, closing this one, rather than stacking another.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


}
