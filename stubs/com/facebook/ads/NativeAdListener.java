// Plain stand-in for Audience Network's NativeAdListener (an ad service, not rebuilt); see stubs/ in README.md.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
