/*
 * Groups stateless helpers for checking connectivity, opening the developer's store page, sharing
 * the app's store link and comparing the device's API level.
 */
package com.dl.aicutphoto.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import com.dl.aicutphoto.R

object AppUtil {
    /*Network Util*/
    fun isNetworkConnected(context: Context): Boolean {
        // A missing ConnectivityManager or no active network both give false.
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = conMgr?.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }/*Network Util*/

    /*Navigation Util*/
    fun moreApp(activity: Activity) {
        val uri = Uri.parse("market://search?q=pub:SampleDeveloper")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY drops the store screen from the back stack once left; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            activity.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=SampleDeveloper")
                )
            )
        }
    }

    fun shareApp(activity: Activity) {
        val appName = activity.getString(R.string.app_name)
        val share =
            "$appName app on my android phone.\nDownload :\n"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // The message is the app name, a fixed line and the store link for this package, sent as
        // plain text through a chooser titled with share_app.
        val shareBody =
            (share + "https://play.google.com/store/apps/details?id=com.dl.aicutphoto").trimIndent()
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        activity.startActivity(
            Intent.createChooser(
                sharingIntent,
                activity.getString(R.string.share_app)
            )
        )
    }
    /*Navigation Util*/

    /*Device Util*/
    fun isAndroid_M_AndAbove(): Boolean {
        // Each check compares the running API level with a release constant; on API 29, for
        // example, the M, P and Q checks return true and R and TIRAMISU return false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isAndroid_P_AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun isAndroid_Q_AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isAndroid_R_AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    fun isAndroid_TIRAMISU_AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
    /*Device Util*/
}
