/*
 * Drives one screen through an offline start without the model pack and checks what it does. The
 * stubs.data property is pointed at an empty temporary directory, the active network is removed,
 * and the caller's lambda builds the activity. The finally block clears the property, so later
 * tests in the same JVM see the usual data.
 */
package com.dl.aicutphoto

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

/** Offline with no model pack, the started screen asks for a connection, and OK closes it. */
fun assertOfflineWithoutTheModelAsksForAConnection(start: () -> Activity) {
    val app = RuntimeEnvironment.getApplication()
    System.setProperty("stubs.data", Files.createTempDirectory("nodata").toString())   // no model pack
    try {
        // With no active network, any connectivity check of the screen finds no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = start()
        // The alert can come after background work, so the looper is run until it appears instead
        // of once.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.please_connect_internet), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the work the click posted, so finish has been called before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    } finally {
        System.clearProperty("stubs.data")
    }
}
