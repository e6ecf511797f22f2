/*
 * Application subclass that stores itself in a static field on creation, so code without a Context
 * can reach the app context and resources.
 */
package com.telveria.unlimitedwin.Adsclass;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

public class mApp extends MultiDexApplication {

    private static mApp instance;

    public static Context getAppContext() {
        return mApp.instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected. The service is
        // asked twice.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp.instance = this;
    }
}
