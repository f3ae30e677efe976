/*
 * Runs a callback off the main thread: it starts a new thread on the main looper and otherwise
 * runs inline.
 */
package com.dl.billing

import android.os.Looper

object BackgroundTaskUtils {
    private val isOnMainThread: Boolean
        private get() = Looper.myLooper() == Looper.getMainLooper()

    fun ensureBackgroundThread(callback: () -> Unit) {
        if (isOnMainThread) {
            Thread {
                callback()
            }.start()
        } else {
            callback()
        }
    }
}
