package com.beldedor.playablead.business;

import android.content.Context;

/**
 * Holds the application context, handed in once at start, for parts that have no context of
 * their own.
 */
public class AppContext {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
