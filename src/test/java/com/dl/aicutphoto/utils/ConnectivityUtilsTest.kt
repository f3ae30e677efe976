/*
 * Makes the shadow ConnectivityManager report no active network and broadcasts
 * CONNECTIVITY_ACTION. It then idles the main looper so the registered receiver runs, and expects
 * ConnectivityUtils.networkState to hold DISCONNECTED.
 */
package com.dl.aicutphoto.utils

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityUtilsTest {

    @Test
    fun connectivityBroadcastReachesTheNetworkState() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkState.DISCONNECTED, ConnectivityUtils.networkState.value)
    }
}
