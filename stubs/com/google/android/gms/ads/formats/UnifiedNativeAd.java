// Plain stand-in for Google Mobile Ads' UnifiedNativeAd (an ad service, not rebuilt); see stubs/
// in README.md. Only its type is used.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
