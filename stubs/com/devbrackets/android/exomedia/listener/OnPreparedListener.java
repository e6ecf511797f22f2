// Stand-in for ExoMedia 4's OnPreparedListener (not served here at that API); see stubs/ in README.md.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
