// Stand-in for PRDownloader's OnDownloadListener (not served here); see stubs/ in README.md.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
