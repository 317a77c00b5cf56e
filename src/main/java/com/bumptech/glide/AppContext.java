/*
 * Keeps the context that App.onCreate passes in, in one static field that the preference and
 * version helpers read.
 */
package com.bumptech.glide;

import android.content.Context;

// stand-in for the app's hidden-string decoder: g decodes nothing and returns its argument unchanged.
// it also keeps the application context that the Application class hands over.
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    /**
     * A later call replaces the stored context, and appContext returns null until this has run
     * once.
     */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static String g(String text) {
        return text;
    }

    public static Context appContext() {
        return context;
    }
}
