package com.dl.aicutphoto.ui.background.searchbackground

import android.content.Context
import android.net.Uri
import com.dl.aicutphoto.ui.background.pexels.Photo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subfolder of filesDir shared by downloading, lookup and the existence check.
 */
const val BACKGROUND_DOWNLOAD_FOLDER = "download"

object StockBackgroundUtil {

    /**
     * Saves the large rendition under the same name that getBackground and isBackgroundExist look
     * up. Returns before the file is written; onSuccess runs on the IO dispatcher. A failed fetch
     * writes nothing and calls nothing.
     */
    fun downloadBackground(context: Context, photo: Photo, onSuccess: () -> Unit) {
        val folder = File(context.filesDir, BACKGROUND_DOWNLOAD_FOLDER)
        if (!folder.exists()) folder.mkdirs()
        val photoFile = File(folder, getBackgroundPhotoFileName(photo))

        CoroutineScope(Dispatchers.Default).launch {
            val bytes = try {
                URL(photo.src.large).readBytes()
            } catch (e: IOException) {
                return@launch
            }

            withContext(Dispatchers.IO) {
                val outputStream = FileOutputStream(photoFile)
                outputStream.write(bytes)
                outputStream.close()

                onSuccess.invoke()
            }
        }
    }

    /**
     * Builds the Uri whether or not the file exists yet.
     */
    fun getBackground(
        context: Context,
        photo: Photo
    ): Uri {
        val folder = File(context.filesDir, BACKGROUND_DOWNLOAD_FOLDER)
        val photoFile = File(folder, getBackgroundPhotoFileName(photo))
        return Uri.fromFile(photoFile)
    }

    // File name is the last path segment of the original photo URL
    fun getBackgroundPhotoFileName(photo: Photo) =
        photo.src.original.substring(photo.src.original.lastIndexOf("/") + 1)

    fun isBackgroundExist(context: Context, photo: Photo): Boolean {
        val folder = File(context.filesDir, BACKGROUND_DOWNLOAD_FOLDER)
        // No folder means nothing has been downloaded.
        if (!folder.exists()) return false
        val photoFile = File(folder, getBackgroundPhotoFileName(photo))
        return photoFile.exists()
    }
}
