// Stand-in for PRDownloader's OnCancelListener (not served here); see stubs/ in README.md.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
