// Stand-in for PRDownloader's OnStartOrResumeListener (not served here); see stubs/ in README.md.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
