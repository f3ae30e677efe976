/*
 * Supplies the fixed catalogue of apps shown by OurAppActivity and opens a chosen app's store
 * listing. getApps builds a new mutable list on every call, so a caller can remove entries without
 * changing what later calls return. viewApp first tries a market URI, which an installed store app
 * can handle. If no activity resolves it, viewApp falls back to the Play Store web page for the
 * same package.
 */
package com.dl.ourapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object OurAppUtil {
    /**
     * Returns twelve entries in a fixed order. OurAppActivity shows a shuffled copy, so this order
     * does not reach the screen. Each icon is a drawable resource id from this module. Each
     * package name becomes the id query parameter in viewApp's store URIs.
     */
    fun getApps(): ArrayList<OurApp> {
        return arrayListOf<OurApp>().apply {
            add(OurApp(R.drawable.ic_launcher_aicut, "AICut Photo", "com.dl.aicutphoto"))
            add(
                OurApp(
                    R.drawable.ic_launcher_camscanner,
                    "PDF Scanner - Scanner App",
                    "com.examplestudiomobile.pdf.camera.scanner"
                )
            )
            add(
                OurApp(
                    R.drawable.ic_launcher_photomotion,
                    "Photo Motion Editor",
                    "com.examplestudio.motionphoto.editor"
                )
            )
            add(
                OurApp(
                    R.drawable.ic_launcher_catwallpaper,
                    "Cute Cat Wallpaper",
                    "com.wallpaper.catwallpaper"
                )
            )
            add(OurApp(R.drawable.ic_launcher_colorpallet, "Color Palette", "com.dl.colorpalette"))
            add(
                OurApp(
                    R.drawable.ic_launcher_dailyquotes,
                    "Daily Meaningful Quotes",
                    "com.examplestudio.daily.quote"
                )
            )
            add(
                OurApp(
                    R.drawable.ic_launcher_galaxywallpaper,
                    "Galaxy Wallpaper",
                    "com.dl.galaxywallpaper"
                )
            )
            add(OurApp(R.drawable.ic_launcher_pdfreader, "PDF Reader Simple", "com.dl.pdfviewer"))
            add(OurApp(R.drawable.ic_launcher_timestamp, "TimeStamp", "com.dl.timestamp"))
            add(
                OurApp(
                    R.drawable.ic_launcher_videowallpaper,
                    "Video Live Wallpaper",
                    "com.dl.videowallpaper"
                )
            )
            add(
                OurApp(
                    R.drawable.ic_launcher_walk,
                    "Walk Through Screen",
                    "com.dl.walkthroughscreen"
                )
            )
            add(
                OurApp(
                    R.drawable.ic_launcher_zoro,
                    "Zoro Wallpaper So Cool",
                    "com.dl.zorowallpaper"
                )
            )
        }
    }

    fun viewApp(activity: Activity, app: OurApp) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${app.packageName}")
                )
            )
        } catch (ignored: ActivityNotFoundException) {
            // This runs only after the market URI found no handler. A browser normally handles the
            // web address, so the listing can still be shown without a store app.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
                )
            )
        }
    }
}
