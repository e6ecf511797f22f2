/*
 * Fetches a URL with a plain HTTP GET and returns the whole body as a UTF-8 string.
 * makeServiceCall opens the connection and hands the stream to convertStreamToString to drain.
 * Every failure is logged under one tag and turned into a null result, so callers must check for
 * null.
 */
package com.telveria.unlimitedwin.Widgets;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpHandler {

    private static final String TAG = "CApp_HttpHandler";

    /**
     * Collects all bytes before decoding once, so a multi-byte character split across two
     * 1024-byte reads still decodes correctly; the full body is also logged.
     */
    private static String convertStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        Log.i("rup===>", "readLine-- " + result.toString(StandardCharsets.UTF_8.name()));
        return result.toString(StandardCharsets.UTF_8.name());
    }

    public String makeServiceCall(String reqUrl) {
        String response = null;
        try {
            URL url = new URL(reqUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // read the response, then close the stream and the connection whatever happens
            try (InputStream in = new BufferedInputStream(conn.getInputStream())) {
                response = convertStreamToString(in);
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            // Error statuses such as 404 end up here, because getInputStream throws an IOException
            // for them, and the method then returns null.
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return response;
    }
}
