/*
 * Reads and writes the app's last-open time as a long under one preference key through
 * SharedPrefsFactory; Util compares it with the clock.
 */
package com.melvirex.notify;

public class SharedPreferencesUtils {
    private static final String LATEST_OPEN_APP = "latest_open_app";

    private SharedPreferencesUtils() {
    }

    public static long getLatestOpenApp() {
        return SharedPrefsFactory.getInstance().get(LATEST_OPEN_APP, Long.class);
    }

    public static void setLatestOpenApp(long latestOpenApp) {
        SharedPrefsFactory.getInstance().put(LATEST_OPEN_APP, latestOpenApp);
    }
}
