/*
 * Lazily creates one shared instance that wraps a private preferences file; get and put read and
 * write through it.
 */
package com.melvirex.notify;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notify module's own preferences. initConfig must run before get or put.
 */
public class SharedPrefsFactory {
    private static final String PREFS_NAME = "notify_prefs";
    private static SharedPrefsFactory sInstance;
    private SharedPreferences preferences;

    private SharedPrefsFactory() {
    }

    public static synchronized SharedPrefsFactory getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPrefsFactory();
        }
        return sInstance;
    }

    public void initConfig(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        // Only Long is read as a long, giving 0 when the key is missing; any other type is read as
        // a string, giving null when missing.
        if (type == Long.class) {
            return (T) Long.valueOf(preferences.getLong(key, 0L));
        }
        return (T) preferences.getString(key, null);
    }

    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything but a Long is stored as text, so an Integer 5 is saved as "5" and get
            // returns it as a String.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
