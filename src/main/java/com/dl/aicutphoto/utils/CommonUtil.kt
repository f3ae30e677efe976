/*
 * Helpers for photo files and the media store. They create a uniquely named JPEG in app-specific
 * pictures storage, turn a content URI into a file path, ask the VM to collect garbage, and list
 * up to 50 recent images, newest first. The functions share no state.
 */
package com.dl.aicutphoto.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.comparisons.compareValues

fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.getDefault()
    ).format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    // getExternalFilesDir returns null when shared storage is unavailable, and createTempFile then
    // uses the system temp directory.
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    if (storageDir != null && !storageDir.exists()) {
        storageDir.mkdirs()
    }
    // createTempFile inserts random characters between the prefix and suffix, so two calls in the
    // same second still get distinct names.
    return File.createTempFile(
        imageFileName, /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
}

/**
 * Returns the DATA column of the first row. When the query gives no cursor or no rows, it falls
 * back to the URI's own path. The cursor is closed on both branches.
 */
fun getRealPathFromURI(activity: Activity, contentURI: Uri): String? {
    val cursor = activity.contentResolver.query(contentURI, null, null, null, null)
    return if (cursor == null) {
        contentURI.path
    } else {
        if (cursor.count > 0 && cursor.moveToFirst()) {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val filePath = cursor.getString(idx)
            cursor.close()
            filePath
        } else {
            cursor.close()
            contentURI.path
        }
    }
}

fun freeMemory() {
    System.runFinalization()
    Runtime.getRuntime().gc()
    System.gc()
}

suspend fun getRecentPhotos(application: Application): List<String>? {
    val uri = if (AppUtil.isAndroid_Q_AndAbove()) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
    val cursor = application.contentResolver.query(uri, columns, null, null, null)
    val listFiles: ArrayList<File> = arrayListOf()
    val listFilesPaths: ArrayList<String> = arrayListOf()
    if (cursor != null) {
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val imagePath = cursor.getString(dataIndex)
            val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            // Drops rows whose file is missing or has zero size, so stale media-store entries are
            // not returned.
            if (File(imagePath).exists() && fileSize > 0) {
                listFiles.add(File(imagePath))
            }
            cursor.moveToNext()
        }
        cursor.close()

        if (listFiles.size > 0) {
            if (listFiles.size > 1) {
                // The arguments to compareValues are swapped, so the sort is descending by
                // lastModified and the newest file comes first.
                Collections.sort(listFiles) { f1: File, f2: File ->
                    compareValues(
                        f2.lastModified(),
                        f1.lastModified()
                    )
                }
            }
            for (file in listFiles) {
                listFilesPaths.add(file.absolutePath)
            }
        }
    }
    // With 120 qualifying images, only the 50 most recently modified paths are returned.
    return if (listFilesPaths.size > 50) {
        listFilesPaths.subList(0, 50)
    } else {
        listFilesPaths
    }
}
