package com.dl.aicutphoto.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import java.io.File
import java.net.URL

object StickerUtil {

    /**
     * The sticker's place in app storage: stickers/<category>/<name>.png. Null when the external
     * files dir is not available.
     */
    fun getLocalStickerFile(
        context: Context,
        category: CloudStickerCategory,
        sticker: CloudSticker
    ): File? {
        val dir = context.getExternalFilesDir("stickers") ?: return null
        return File(File(dir, category.name), "${sticker.name}.png")
    }

    fun isStickerExists(
        context: Context,
        category: CloudStickerCategory,
        sticker: CloudSticker
    ): Boolean = getLocalStickerFile(context, category, sticker)?.exists() == true

    /**
     * Gives the local file at once when the sticker was downloaded before. Otherwise downloads
     * the url in the background; onStarted runs first, then onFinished and onSuccess or onError on
     * the main thread.
     */
    fun getStickerFile(
        context: Context,
        category: CloudStickerCategory,
        sticker: CloudSticker,
        onStarted: () -> Unit,
        onFinished: () -> Unit,
        onError: () -> Unit,
        onSuccess: (File) -> Unit
    ) {
        val file = getLocalStickerFile(context, category, sticker)
        if (file == null) {
            onError()
            return
        }
        if (file.exists()) {
            onSuccess(file)
            return
        }
        onStarted()
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val success = try {
                file.parentFile?.mkdirs()
                URL(sticker.url).openStream().use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                true
            } catch (e: Exception) {
                // A partial file would pass for a downloaded sticker next time.
                file.delete()
                false
            }
            handler.post {
                onFinished()
                if (success) onSuccess(file) else onError()
            }
        }.start()
    }
}
