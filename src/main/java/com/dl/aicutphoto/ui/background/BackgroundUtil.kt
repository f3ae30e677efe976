/*
 * Keeps a local cache of downloadable backgrounds and builds the fixed colour and canvas choices
 * for the background screen. A JSON catalogue of categories is fetched from Firebase Storage into
 * the root of the app's files directory, and getBackgrounds parses it. Each image is fetched into
 * backgrounds/<category>/<background>, matching the remote path under aicut_background. The
 * existence checks and getBackgroundFile find images at that same local path. The only shared
 * state is the file system, so getBackgrounds returns an empty list until downloadBackgroundFile
 * has succeeded at least once.
 */
package com.dl.aicutphoto.ui.background

import android.content.Context
import com.dl.aicutphoto.R
import com.dl.aicutphoto.model.BackgroundModel
import com.dl.aicutphoto.model.Canvas
import com.dl.aicutphoto.model.CategoryModel
import com.dl.aicutphoto.model.Color
import com.dl.aicutphoto.model.CustomCanvas
import com.dl.aicutphoto.model.OriginalCanvas
import com.dl.aicutphoto.model.OurColor
import com.dl.aicutphoto.model.PickColor
import com.dl.aicutphoto.model.PickPhoto
import com.dl.aicutphoto.model.RatioCanvas
import com.dl.aicutphoto.model.TransparentColor
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

object BackgroundUtil {
    /**
     * Subfolder of filesDir that holds one folder per category name, with image files inside named
     * after the background.
     */
    const val FOLDER_NAME = "backgrounds"
    /**
     * Used both as the remote object name under aicut_background and as the local file name, which
     * sits directly in filesDir rather than in FOLDER_NAME.
     */
    const val BACKGROUND_FILE_NAME = "aicut_background.json"

    /**
     * Creates the folder on first use and ignores the mkdirs result, so callers get the File
     * whether or not creation worked; every caller that goes through here has this side effect.
     */
    private fun getBackgroundFolder(context: Context): File =
        File(context.filesDir, FOLDER_NAME).also {
            if (!it.exists())
                it.mkdirs()
        }

    /**
     * Downloads one background image into backgrounds/<cat.name>/<background.name>, overwriting
     * any earlier copy, and reports progress, success or failure through the callbacks; no default
     * listener executor is given, so they run on the main thread.
     */
    fun downloadBackground(
        context: Context,
        cat: CategoryModel,
        background: BackgroundModel,
        onProgress: (value: Int) -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // The category folder must exist before getFile starts, because the download writes
        // straight into a file inside it.
        File(getBackgroundFolder(context), cat.name).also {
            if (!it.exists())
                it.mkdirs()
        }.let { file ->
            File(file, background.name).also { fileBackground ->
                FirebaseStorage.getInstance().reference
                    .child("aicut_background")
                    .child(cat.name)
                    .child(background.name)
                    .getFile(fileBackground)
                    .addOnSuccessListener {
                        onSuccess.invoke()
                    }
                    .addOnFailureListener {
                        onFail.invoke()
                    }
                    .addOnProgressListener {
                        // Turns bytes into a whole percent using Long arithmetic before toInt, so
                        // large files cannot overflow Int; for example, 512000 of 2048000 bytes
                        // gives 51200000 / 2048000 = 25.
                        onProgress.invoke((it.bytesTransferred * 100 / it.totalByteCount).toInt())
                    }
            }
        }
    }

    /**
     * Fetches the catalogue JSON and overwrites the local copy; unlike downloadBackground, the
     * failure callback receives the exception and there is no progress reporting.
     */
    fun downloadBackgroundFile(
        context: Context,
        onSuccess: () -> Unit,
        onFail: (e: Exception) -> Unit
    ) {
        FirebaseStorage.getInstance().reference
            .child("aicut_background")
            .child(BACKGROUND_FILE_NAME)
            .getFile(File(context.filesDir, BACKGROUND_FILE_NAME))
            .addOnSuccessListener {
                onSuccess.invoke()
            }
            .addOnFailureListener {
                onFail.invoke(it)
            }
    }

    /**
     * Returns null only when the category folder is missing. Otherwise it returns the expected
     * image path even if that file was never downloaded, so pair it with isBackgroundExist before
     * reading.
     */
    fun getBackgroundFile(
        context: Context,
        cat: CategoryModel,
        background: BackgroundModel
    ): File? {
        val folder = File(getBackgroundFolder(context), cat.name)
        if (!folder.exists()) {
            return null
        }
        return File(folder, background.name)
    }

    /**
     * Reads the whole catalogue as text and parses it with Gson into category models. It returns
     * an empty list when the file is missing, blank or not valid JSON.
     */
    fun getBackgrounds(context: Context): List<CategoryModel> {
        File(context.filesDir, BACKGROUND_FILE_NAME).let {
            if (it.exists()) {
                BufferedReader(FileReader(it)).let { reader ->
                    val jsonString =
                        StringBuilder().apply {
                            var line = reader.readLine()
                            while (line != null) {
                                // A newline is added after each line, so the text keeps its line
                                // breaks and the parsed JSON is unchanged.
                                this.append(line).append("\n")
                                line = reader.readLine()
                            }
                            // The reader is closed once the last line has been read, before
                            // parsing, so the file handle is not held during Gson work.
                            reader.close()
                        }.toString()
                    // Gson yields null for empty input, which would break the non-null List
                    // declaration below, so blank content returns early.
                    if (jsonString.isBlank()) return listOf()
                    // A TypeToken keeps the List<CategoryModel> element type, which erasure would
                    // otherwise drop, so Gson builds CategoryModel objects.
                    val type = object : TypeToken<List<CategoryModel>>() {}.type
                    return try {
                        val list: List<CategoryModel> = Gson().fromJson(jsonString, type)
                        list
                    } catch (e: JsonSyntaxException) {
                        listOf()
                    }
                }
            }
        }
        // Reached only when the catalogue file does not exist.
        return listOf()
    }

    /**
     * Builds a fresh list on each call. The three action entries come first (pick photo, pick
     * colour, transparent), then white and black. After those come sixteen hues with four accent
     * shades each, always in the order A100, A200, A400, A700, for 69 entries in total.
     */
    fun getListBackgroundColor(): List<Color> = mutableListOf<Color>().apply {
        add(PickPhoto())
        add(PickColor())
        add(TransparentColor())
        add(OurColor(R.color.white))
        add(OurColor(R.color.black))
        add(OurColor(R.color.red_a100))
        add(OurColor(R.color.red_a200))
        add(OurColor(R.color.red_a400))
        add(OurColor(R.color.red_a700))
        add(OurColor(R.color.pink_a100))
        add(OurColor(R.color.pink_a200))
        add(OurColor(R.color.pink_a400))
        add(OurColor(R.color.pink_a700))
        add(OurColor(R.color.purple_a100))
        add(OurColor(R.color.purple_a200))
        add(OurColor(R.color.purple_a400))
        add(OurColor(R.color.purple_a700))
        add(OurColor(R.color.deep_purple_a100))
        add(OurColor(R.color.deep_purple_a200))
        add(OurColor(R.color.deep_purple_a400))
        add(OurColor(R.color.deep_purple_a700))
        add(OurColor(R.color.indigo_a100))
        add(OurColor(R.color.indigo_a200))
        add(OurColor(R.color.indigo_a400))
        add(OurColor(R.color.indigo_a700))
        add(OurColor(R.color.blue_a100))
        add(OurColor(R.color.blue_a200))
        add(OurColor(R.color.blue_a400))
        add(OurColor(R.color.blue_a700))
        add(OurColor(R.color.light_blue_a100))
        add(OurColor(R.color.light_blue_a200))
        add(OurColor(R.color.light_blue_a400))
        add(OurColor(R.color.light_blue_a700))
        add(OurColor(R.color.cyan_a100))
        add(OurColor(R.color.cyan_a200))
        add(OurColor(R.color.cyan_a400))
        add(OurColor(R.color.cyan_a700))
        add(OurColor(R.color.teal_a100))
        add(OurColor(R.color.teal_a200))
        add(OurColor(R.color.teal_a400))
        add(OurColor(R.color.teal_a700))
        add(OurColor(R.color.green_a100))
        add(OurColor(R.color.green_a200))
        add(OurColor(R.color.green_a400))
        add(OurColor(R.color.green_a700))
        add(OurColor(R.color.light_green_a100))
        add(OurColor(R.color.light_green_a200))
        add(OurColor(R.color.light_green_a400))
        add(OurColor(R.color.light_green_a700))
        add(OurColor(R.color.lime_a100))
        add(OurColor(R.color.lime_a200))
        add(OurColor(R.color.lime_a400))
        add(OurColor(R.color.lime_a700))
        add(OurColor(R.color.yellow_a100))
        add(OurColor(R.color.yellow_a200))
        add(OurColor(R.color.yellow_a400))
        add(OurColor(R.color.yellow_a700))
        add(OurColor(R.color.amber_a100))
        add(OurColor(R.color.amber_a200))
        add(OurColor(R.color.amber_a400))
        add(OurColor(R.color.amber_a700))
        add(OurColor(R.color.orange_a100))
        add(OurColor(R.color.orange_a200))
        add(OurColor(R.color.orange_a400))
        add(OurColor(R.color.orange_a700))
        add(OurColor(R.color.deep_orange_a100))
        add(OurColor(R.color.deep_orange_a200))
        add(OurColor(R.color.deep_orange_a400))
        add(OurColor(R.color.deep_orange_a700))

    }

    /**
     * Builds a fresh list of canvas shapes. Only the first entry, OriginalCanvas, passes true as
     * the fourth argument; all others pass false. Ratio entries take a width and a height that
     * need not be reduced, so the story preset's 1080 by 1920 is the same shape as 9 by 16.
     */
    fun getListCanvas(): List<Canvas> = mutableListOf<Canvas>().apply {
        add(
            OriginalCanvas(
                R.string.original,
                R.drawable.ic_original,
                R.drawable.ic_bg_original,
                true
            )
        )
        add(
            CustomCanvas(
                R.string.custom,
                R.drawable.ic_custom,
                R.drawable.ic_bg_custom,
                false
            )
        )
        // The platform presets pass a small icon as the second argument, next to the string label
        // and the background drawable.
        add(
            RatioCanvas(
                R.string.ig_1_1,
                R.drawable.ic_instagram,
                R.drawable.ic_bg_ig_1_1,
                false,
                1f,
                1f
            )
        )
        add(
            RatioCanvas(
                R.string.ig_4_5,
                R.drawable.ic_instagram,
                R.drawable.ic_bg_ig_4_5,
                false,
                4f,
                5f
            )
        )
        add(
            RatioCanvas(
                R.string.ig_story,
                R.drawable.ic_instagram,
                R.drawable.ic_bg_ig_story,
                false,
                1080f,
                1920f
            )
        )
        add(
            RatioCanvas(
                R.string.youtube,
                R.drawable.ic_youtube,
                R.drawable.ic_bg_youtube,
                false,
                16f,
                9f
            )
        )
        add(
            RatioCanvas(
                R.string.fb_profile,
                R.drawable.ic_facebook,
                R.drawable.ic_bg_fb_profile,
                false,
                1f,
                1f
            )
        )
        add(
            RatioCanvas(
                R.string.fb_event,
                R.drawable.ic_facebook,
                R.drawable.ic_bg_fb_event,
                false,
                1920f,
                1005f
            )
        )
        add(
            RatioCanvas(
                R.string.fb_ad,
                R.drawable.ic_facebook,
                R.drawable.ic_bg_fb_event,
                false,
                1200f,
                628f
            )
        )
        add(
            RatioCanvas(
                R.string.tw_post,
                R.drawable.ic_twitter,
                R.drawable.ic_bg_tw_post,
                false,
                1200f,
                675f
            )
        )
        add(
            RatioCanvas(
                R.string.tw_header,
                R.drawable.ic_twitter,
                R.drawable.ic_bg_tw_header,
                false,
                1500f,
                500f
            )
        )
        // The plain ratio presets pass null for the icon; the label and background drawable are
        // still given.
        add(RatioCanvas(R.string._5_4, null, R.drawable.ic_bg_5_4, false, 5f, 4f))
        add(RatioCanvas(R.string._3_4, null, R.drawable.ic_bg_3_4, false, 3f, 4f))
        add(RatioCanvas(R.string._4_3, null, R.drawable.ic_bg_4_3, false, 4f, 3f))
        add(RatioCanvas(R.string._9_16, null, R.drawable.ic_bg_9_16, false, 9f, 16f))
        add(RatioCanvas(R.string._16_9, null, R.drawable.ic_bg_16_9, false, 16f, 9f))
        add(RatioCanvas(R.string._1_2, null, R.drawable.ic_bg_1_2, false, 1f, 2f))
        add(RatioCanvas(R.string._7_5, null, R.drawable.ic_bg_7_5, false, 7f, 5f))
        add(RatioCanvas(R.string._6_4, null, R.drawable.ic_bg_6_4, false, 6f, 4f))
        add(RatioCanvas(R.string._4_6, null, R.drawable.ic_bg_4_6, false, 4f, 6f))
        add(RatioCanvas(R.string._5_3, null, R.drawable.ic_bg_5_3, false, 5f, 3f))
        add(RatioCanvas(R.string._3_5, null, R.drawable.ic_bg_3_5, false, 3f, 5f))
        add(RatioCanvas(R.string._8_10, null, R.drawable.ic_bg_8_10, false, 8f, 10f))
        add(RatioCanvas(R.string._10_8, null, R.drawable.ic_bg_10_8, false, 10f, 8f))
        // A4 uses 210 by 297, its size in millimetres; the letter entry below uses 216 by 280 on
        // the same scale.
        add(RatioCanvas(R.string.a4, null, R.drawable.ic_bg_a4, false, 210f, 297f))
        add(
            RatioCanvas(
                R.string.letter,
                null,
                R.drawable.ic_bg_letter,
                false,
                216f,
                280f
            )
        )
    }

    /**
     * True only when both the category folder and the image file inside it exist. As with the
     * other lookups, the backgrounds folder is created as a side effect.
     */
    fun isBackgroundExist(context: Context, cat: CategoryModel, background: BackgroundModel) =
        File(getBackgroundFolder(context), cat.name).let {
            if (!it.exists())
                false
            else {
                File(it, background.name).exists()
            }
        }

    /**
     * Checks for the catalogue alone, so a caller can decide whether to call
     * downloadBackgroundFile before getBackgrounds.
     */
    fun isBackgroundFileExist(context: Context) =
        File(context.filesDir, BACKGROUND_FILE_NAME).exists()
}
