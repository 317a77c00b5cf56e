/*
 * Reads and writes settings through the context from AppContext, so AppContext.init must have run
 * before any call. Strings go to a private file named after the package, apart from the
 * framework's default file that defaultPreferences opens.
 */
package com.bumptech.glide;

import static com.bumptech.glide.AppContext.appContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences defaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext());
    }

    // strings live in the app's own preferences file, apart from defaultPreferences()
    public static String getString(String key) {
        // A key that was never written reads back as an empty string.
        return strings().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        strings().edit().putString(key, value).apply();
    }

    private static SharedPreferences strings() {
        return appContext().getSharedPreferences(appContext().getPackageName(), Context.MODE_PRIVATE);
    }
}
