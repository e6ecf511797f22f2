// Plain stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt); see stubs/ in README.md.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
