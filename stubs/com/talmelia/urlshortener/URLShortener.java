/*
 * Stand-in for the URL shortener library's URLShortener: POSTs the long URL (text/plain, UTF-8) to
 * the shortening endpoint named by the system property "urlshortener.endpoint" (default
 * http://localhost:8080/shorten), off the main thread. The short URL is the response body,
 * trimmed. startedLoading is called first, on the calling thread; finishedLoading is then called
 * exactly once, on the main thread, with the short URL, or with null when the request fails, the
 * answer is not 2xx or the body is empty.
 */
package com.talmelia.urlshortener;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class URLShortener {

    public static final String ENDPOINT_PROPERTY = "urlshortener.endpoint";
    public static final String DEFAULT_ENDPOINT = "http://localhost:8080/shorten";
    private static final int TIMEOUT_MS = 15000;

    public interface LoadingCallback {
        void startedLoading();

        void finishedLoading(String shortUrl);
    }

    public static void shortUrl(final String longUrl, final LoadingCallback callback) {
        callback.startedLoading();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String shortUrl = request(longUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.finishedLoading(shortUrl);
                    }
                });
            }
        }, "URLShortener").start();
    }

    private static String request(String longUrl) {
        HttpURLConnection connection = null;
        try {
            URL endpoint = new URL(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT));
            connection = (HttpURLConnection) endpoint.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(longUrl.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            String shortUrl = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
            return shortUrl.isEmpty() ? null : shortUrl;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
