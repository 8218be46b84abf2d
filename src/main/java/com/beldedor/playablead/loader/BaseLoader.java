/*
 * Subclasses supply the address, optional body, headers, and the enabled, caching and retry
 * policy; load() starts each attempt on a new thread and request() performs it. A retry is a fresh
 * load() called from the finished attempt, so attempts run one after another, each on a new
 * thread, without delay and bounded only by shouldRetry(). The registered callback is therefore
 * called on worker threads.
 */
package com.beldedor.playablead.loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Requests getUrl() over HTTP on a background thread: a GET, or a POST when getPostBody() is not
 * null. Every response goes to the registered callback; a code other than 200, or an IOException,
 * is retried while shouldRetry() holds.
 */
public abstract class BaseLoader {
    private LoadCallback callback;
    private volatile int retryCount;

    public abstract String getUrl();

    public abstract String getPostBody();

    public abstract Map<String, String> getHeaders();

    public abstract boolean isEnabled();

    public abstract boolean isCacheable();

    public abstract boolean shouldRetry();

    public void register(LoadCallback callback) {
        this.callback = callback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * A disabled loader returns with no thread or callback, and two quick enabled calls send two
     * requests at once.
     */
    public void load() {
        if (!isEnabled()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }).start();
    }

    private void request() {
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setUseCaches(isCacheable());
            Map<String, String> headers = getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String postBody = getPostBody();
            if (postBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(postBody.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            // Codes below 400 are read from the normal stream and others from the error stream,
            // which may be null, so a 500 with no body gives the callback a null response.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = in == null ? null : read(in);
            connection.disconnect();
            if (callback != null) {
                callback.onResponse(response, code);
            }
        } catch (IOException e) {
            // While shouldRetry() holds, the exception is swallowed and a new attempt starts, so
            // onError comes only when no retry is taken.
            if (!retry() && callback != null) {
                callback.onError(e);
            }
            return;
        }
        // The callback has already seen this response, so a 204 or a 500 is reported first and
        // then retried.
        if (code != 200) {
            retry();
        }
    }

    private boolean retry() {
        if (!shouldRetry()) {
            return false;
        }
        retryCount++;
        // Going through load() checks isEnabled() again, so a loader disabled meanwhile stops,
        // though retryCount has already been raised.
        load();
        return true;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        return body.toString("UTF-8");
    }
}
