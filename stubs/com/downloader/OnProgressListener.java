// Stand-in for PRDownloader's OnProgressListener (not served here); see stubs/ in README.md.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
