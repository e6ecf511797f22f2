// Stand-in for PRDownloader's DownloadRequest (not served here); see stubs/ in README.md. An HTTP
// GET on a background thread with the configured timeouts, written to dirPath/fileName through a
// .temp file; start, progress, completion and errors are reported on the main thread. It never
// pauses or cancels, so those listeners are not kept.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static class Builder {
        private final DownloadRequest request;

        Builder(String url, String dirPath, String fileName) {
            request = new DownloadRequest(url, dirPath, fileName);
        }

        public DownloadRequest build() {
            return request;
        }
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        new Thread(() -> download(listener), "download " + fileName).start();
        // The id is this request's hash code. PRDownloader derives its id from the URL, folder and
        // file name, so the same download gets the same id there but not here.
        return hashCode();
    }

    private void download(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File temp = new File(dirPath, fileName + ".temp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            long total = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            // The .temp file is always written from its first byte, whereas PRDownloader can
            // resume a partial .temp file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (onProgressListener != null && total > 0) {
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (!temp.renameTo(new File(dirPath, fileName))) {
                throw new IOException("cannot move " + temp + " to " + fileName);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            mainHandler.post(() -> listener.onError(new Error(e.toString())));
        }
    }
}
