package com.dl.aicutphoto

import android.app.Application
import com.dl.aicutphoto.utils.SharePreferenceUtil

/**
 * Prepares what the app reads without a Context (SharePreferenceUtil) before any screen starts.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SharePreferenceUtil.init(this)
    }
}
