package com.dl.aicutphoto.utils

import com.dl.aicutphoto.R
import com.dl.aicutphoto.model.FilterItem

/**
 * Built-in effects. A config is a list of steps applied in order: "b:x" brightness shift (x of
 * full range), "c:x" contrast factor, "s:x" saturation factor, "t:RRGGBB:a" tint toward a colour
 * by a, and "curve" for the tone curve in the filter's downloaded file (one 256 x 1 image, the
 * pixel at x giving each channel's new value for input x).
 */
val STATIC_EFFECT_NAME = arrayOf(
    "Original", "Soft", "Vivid", "Natural", "Bright", "Mono", "Dream", "Sepia", "Cool",
    "Warm", "Haze", "Lift", "Pop", "Backlit", "Fade", "Noir", "Drama", "Retro"
)

val STATIC_EFFECT_CONFIGS = arrayOf(
    "", "c:0.9 b:0.05 s:0.9", "c:1.2 s:1.5", "c:1.05 s:1.1 b:0.02", "b:0.12 c:1.1", "s:0",
    "b:0.08 c:0.85 t:ffb6e1:0.25", "s:0 t:704214:0.35", "t:4aa3ff:0.2", "t:ff9a3c:0.2",
    "t:8e44ad:0.3 c:1.1", "b:0.1 c:0.8", "c:1.25 s:1.8", "b:0.15 c:0.9 s:1.1",
    "c:0.75 b:0.08 s:0.8", "s:0 c:1.5", "c:1.4 s:0.7 b:-0.05", "s:0.7 t:d4a373:0.25 c:0.9"
)

/**
 * Pro effects: their curve file is downloaded before first use, from the storage folder that the
 * system property filters.baseUrl names (a setting, so a run can point it at this machine).
 */
private val PRO_EFFECTS = arrayOf(
    Triple("Film", "film", R.drawable.thumb_film), Triple("Golden", "golden", R.drawable.thumb_golden),
    Triple("Teal", "teal", R.drawable.thumb_teal), Triple("Matte", "matte", R.drawable.thumb_matte)
)

private const val FILTER_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_filter%2F"

fun getFilterList(): List<FilterItem> {
    val items = STATIC_EFFECT_NAME.indices.map { FilterItem(STATIC_EFFECT_NAME[it], STATIC_EFFECT_CONFIGS[it]) }
    return items + PRO_EFFECTS.map { (name, file, thumb) ->
        FilterItem(name, "curve").apply {
            nameBitmap = "filter_$file.png"
            path = System.getProperty("filters.baseUrl", FILTER_BASE_URL) + nameBitmap
            thumbnail = "android.resource://com.dl.aicutphoto/$thumb"
            isPro = true
        }
    }
}
