// Plain stand-in for Audience Network's NativeAdLayout (an ad service, not rebuilt); see stubs/ in README.md: an empty container.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
