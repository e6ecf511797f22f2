// Plain stand-in for Audience Network's AdOptionsView (an ad service, not rebuilt); see stubs/ in README.md: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
