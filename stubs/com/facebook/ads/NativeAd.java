// Plain stand-in for Audience Network's NativeAd (an ad service, not rebuilt); see stubs/ in README.md. Only its type is used.
package com.facebook.ads;

public class NativeAd implements Ad {
}
