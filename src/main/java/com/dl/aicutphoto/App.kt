package com.dl.aicutphoto

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.dl.aicutphoto.utils.MyConnectivityReceiver
import com.dl.aicutphoto.utils.SharePreferenceUtil

/**
 * Prepares what the app reads without a Context (SharePreferenceUtil, ConnectivityUtils' network
 * state) before any screen starts.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SharePreferenceUtil.init(this)
        registerReceiver(MyConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
