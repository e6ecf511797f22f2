// Stand-in for PRDownloader's OnPauseListener (not served here); see stubs/ in README.md.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
