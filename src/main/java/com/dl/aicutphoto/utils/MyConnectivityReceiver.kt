/*
 * Passes each connectivity broadcast to ConnectivityUtils; a broadcast with a null context is
 * ignored.
 */
package com.dl.aicutphoto.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MyConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null)
            ConnectivityUtils.notifyNetworkStatus(context)
    }
}
