package com.bumptech.glide;

import static com.bumptech.glide.c_2.j;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class e_2 {

    private e_2() {
    }

    public static SharedPreferences u() {
        return PreferenceManager.getDefaultSharedPreferences(j());
    }

    // strings live in the app's own preferences file, apart from u()
    public static String v(String key) {
        return strings().getString(key, "");
    }

    public static void H(String key, String value) {
        strings().edit().putString(key, value).apply();
    }

    private static SharedPreferences strings() {
        return j().getSharedPreferences(j().getPackageName(), Context.MODE_PRIVATE);
    }
}
