/*
 * Stores boolean flags in the private "config" preferences file. A key that was never written
 * reads as false.
 */
package com.github.tvbox.osc.util;

import android.content.Context;

public class PreferencesUtils {
    private static final String NAME = "config";

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() saves in the background, but later reads see the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
