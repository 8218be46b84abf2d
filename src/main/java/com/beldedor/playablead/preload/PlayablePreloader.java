/*
 * Lazily created singleton that preloads each URL once, through loader tasks kept in a map keyed
 * by URL. preload skips empty URLs and URLs that already have a task, then startTask records a new
 * task and starts it. When there is no context or no network, a task registers with the preload
 * scheduler as a network listener and loads again once the network reports it is available. A
 * response counts as success if the HTTP status is 200 or the JSON body has "code": 200. On
 * success, or when shouldRetry refuses, the task is removed from the map and stops listening, so
 * the URL can be preloaded again.
 */
package com.beldedor.playablead.preload;

import android.text.TextUtils;

import com.beldedor.playablead.loader.BaseLoader;
import com.beldedor.playablead.loader.LoadCallback;
import com.beldedor.playablead.loader.network.NetworkListener;
import com.beldedor.playablead.loader.network.PreloadScheduler;
import com.beldedor.playablead.business.AppContext;
import com.up.channel.Util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayablePreloader {
    private static PlayablePreloader sInstance;

    /**
     * A URL stays here from startTask until onResponse ends its task, which blocks duplicate
     * preloads of that URL in between.
     */
    private Map<String, LoadCallback> tasks = new ConcurrentHashMap<>();

    public static PlayablePreloader getInstance() {
        // The instance is created on the first call. The second check inside the lock keeps two
        // threads racing that first call from creating two instances.
        if (sInstance == null) {
            synchronized (PlayablePreloader.class) {
                if (sInstance == null) {
                    sInstance = new PlayablePreloader();
                }
            }
        }

        return sInstance;
    }
    
    private PlayablePreloader() {
    }

    public void preload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (tasks.containsKey(url)) {
            return;
        }

        startTask(url);
    }

    private void startTask(String url) {
        PreloadTask task = new PreloadTask(url);
        // The task is recorded before it loads, so a preload call for the same URL made while it
        // waits or loads is ignored.
        tasks.put(url, task);
        task.load();
    }

    class PreloadTask extends BaseLoader implements NetworkListener, LoadCallback {
        private String url;
        private boolean loading;

        PreloadTask(String url) {
            this.url = url;
            register(this);
        }

        @Override
        public void load() {
            if (AppContext.getContext() == null || !Util.isNetworkAvailable(AppContext.getContext())) {
                // The loading flag marks a task that is already waiting for the network, which
                // keeps the listener from being added twice.
                if (!loading) {
                    waitForNetwork();
                }
                return;
            }

            super.load();
        }

        // Registers for network changes so the load is retried once a connection is available.
        private void waitForNetwork() {
            if (!loading) {
                loading = true;
                // The scheduler is initialised on demand with the app context before the listener
                // is added.
                if (!PreloadScheduler.getInstance().isInitialized()) {
                    PreloadScheduler.getInstance().init(AppContext.getContext());
                }
                PreloadScheduler.getInstance().addListener(this);
            }
        }

        @Override
        public String getPostBody() {
            return null;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onNetworkChanged(boolean available, boolean formerAvailable) {
            // Only a change to available triggers a reload; the formerAvailable argument is
            // ignored.
            if (available) {
                load();
            }
        }

        @Override
        public void onResponse(String response, int code) {
            // Example: status 500 with the body {"code":200} becomes a success. A body that is not
            // JSON throws, the stack trace is printed, and the response stays a failure.
            boolean success = code == 200;

            // A body carrying "code": 200 also counts as success.
            if (!success && response != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json != null && json.has("code") && json.getInt("code") == 200) {
                        success = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Example: a failure once getRetryCount reaches 5 makes shouldRetry false, so the task
            // is dropped. On a failure that may still retry, the map entry stays and new preload
            // calls for this URL remain ignored.
            if (success || !shouldRetry()) {
                tasks.remove(url);
                // The listener is removed only if waitForNetwork added it.
                if (loading) {
                    loading = false;
                    PreloadScheduler.getInstance().removeListener(this);
                }
            }
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Map getHeaders() {
            return null;
        }

        @Override
        public boolean shouldRetry() {
            // A retry is allowed only while fewer than five retries have been counted and a
            // context with a working network exists.
            return getRetryCount() < 5 && AppContext.getContext() != null && Util.isNetworkAvailable(AppContext.getContext());
        }

        @Override
        public void onError(Exception error) {
        }

        @Override
        public boolean isCacheable() {
            return true;
        }
    }
}
