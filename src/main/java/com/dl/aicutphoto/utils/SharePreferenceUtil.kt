/*
 * Keeps the app's flags and counters in one private SharedPreferences file named after the
 * package. Each property reads and writes its own key through get and put, passing a default value
 * with each read. init has to run before any property is touched: preferences is lateinit, so an
 * earlier access throws UninitializedPropertyAccessException.
 */
package com.dl.aicutphoto.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings. App.onCreate calls init, so every screen may read them without a Context.
 */
object SharePreferenceUtil {
    private const val PRO_USER = "pro_user"
    private const val FIRST_TIME = "first_time"
    private const val RATED = "rated"
    private const val BACKGROUND_VERSION = "background_version"
    private const val FREE_BACKGROUND_NUMBER = "free_background_number"
    /**
     * This is a prefix, not a whole key: the two methods at the end append a package name, so each
     * package gets its own flag, and setOpenedAppInStore can only set that flag to true.
     */
    private const val OPENED_APP_IN_STORE = "opened_app_in_store_"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    var viewRecentPhoto: Boolean
        get() = preferences.get(VIEW_RECENT_PHOTO, true)
        set(value) = preferences.put(VIEW_RECENT_PHOTO, value)

    var isProUser: Boolean
        get() = preferences.get(PRO_USER, false)
        set(value) = preferences.put(PRO_USER, value)

    var isFirstTime: Boolean
        get() = preferences.get(FIRST_TIME, true)
        set(value) = preferences.put(FIRST_TIME, value)

    var rated: Boolean
        get() = preferences.get(RATED, false)
        set(value) = preferences.put(RATED, value)

    var backgroundVersion: Long
        get() = preferences.get(BACKGROUND_VERSION, 0L)
        set(value) = preferences.put(BACKGROUND_VERSION, value)

    /**
     * The value passed with get here is 3, so a fresh install reads freeBackgroundNumber as 3
     * until something writes the key.
     */
    var freeBackgroundNumber: Long
        get() = preferences.get(FREE_BACKGROUND_NUMBER, 3L)
        set(value) = preferences.put(FREE_BACKGROUND_NUMBER, value)

    fun getOpenedAppInStore(packageName: String): Boolean =
        preferences.get(OPENED_APP_IN_STORE + packageName, false)

    fun setOpenedAppInStore(packageName: String) = preferences.put(OPENED_APP_IN_STORE + packageName, true)
}
