// Plain stand-in for Audience Network's AdIconView (an ad service, not rebuilt); see stubs/ in README.md: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
