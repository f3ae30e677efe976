/*
 * Keeps one process-wide network state as LiveData; notifyNetworkStatus recomputes it from AppUtil
 * and posts it to observers.
 */
package com.dl.aicutphoto.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the device's network state, UNINITIALIZED until MyConnectivityReceiver first reports it.
 */
object ConnectivityUtils {
    private val _networkState = MutableLiveData(NetworkState.UNINITIALIZED)
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * postValue lets this run on any thread; observers get the value later on the main thread.
     */
    fun notifyNetworkStatus(context: Context) {
        _networkState.postValue(
            if (AppUtil.isNetworkConnected(context)) NetworkState.CONNECTED else NetworkState.DISCONNECTED
        )
    }
}
