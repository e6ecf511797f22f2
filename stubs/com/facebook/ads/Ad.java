// Plain stand-in for Audience Network's Ad (an ad service, not rebuilt); see stubs/ in README.md.
package com.facebook.ads;

public interface Ad {
}
