// Plain stand-in for Audience Network's AdListener (an ad service, not rebuilt); see stubs/ in README.md.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    // No ad ever fills: the no-fill error goes, on the main looper, to the listener set by then.
    static void reportNoFill(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
