// Stand-in for PRDownloader's Error (not served here); see stubs/ in README.md.
package com.downloader;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
