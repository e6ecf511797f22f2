// Stand-in for ExoMedia 4's OnCompletionListener (not served here at that API); see stubs/ in README.md.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
