/*
 * One shared instance registers a single connectivity receiver on the first init() call and keeps
 * the last known availability in a field. Each broadcast checks the network again and calls every
 * listener with the new and former state, but only when the state has flipped. Listeners may be
 * added or removed at any time, before or after init().
 */
package com.beldedor.playablead.loader.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.up.channel.Util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the system's connectivity and tells its listeners each time the network becomes
 * available or unavailable.
 */
public class PreloadScheduler {
    private static final PreloadScheduler sInstance = new PreloadScheduler();

    /**
     * Copy-on-write, so a listener can be added or removed while a broadcast is iterating without
     * disturbing it.
     */
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private boolean available;

    public static PreloadScheduler getInstance() {
        return sInstance;
    }

    private PreloadScheduler() {
    }

    /**
     * Synchronized together with the flag so that only the first call registers; later calls, with
     * any context, do nothing.
     */
    public synchronized void init(final Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        available = Util.isNetworkAvailable(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                boolean formerAvailable = available;
                available = Util.isNetworkAvailable(context);
                if (available != formerAvailable) {
                    for (NetworkListener listener : listeners) {
                        listener.onNetworkChanged(available, formerAvailable);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }
}
