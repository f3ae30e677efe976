/*
 * Downloads filter assets into app-private storage and saves edited photos as PNGs in a
 * Pictures/AICut folder. downloadFilter streams a URL into filesDir under the item's bitmap name,
 * reports progress through its callback, and filterExist checks that same path. The public
 * savePhoto overloads use MediaStore on Android Q and above, and write a file directly below Q.
 * Each save either draws an object bitmap over a background or writes one bitmap as it is.
 * Download callbacks and pre-Q save callbacks run on a worker thread, while the Q save callbacks
 * run on the caller's thread.
 */
package com.dl.aicutphoto.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.dl.aicutphoto.model.FilterItem
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException

/**
 * Returns at once because the work runs on a new thread. The file name and the URL both come from
 * the item, and filterExist reads the same filesDir path.
 */
fun downloadFilter(context: Context, item: FilterItem, callBack: DownloadCallback?) {
    Thread {
        try {
            callBack?.startDownload()
            val file = File(context.filesDir, item.nameBitmap)
            val url = URL(item.path)
            // This connection is used only to read the content length; the bytes themselves come
            // through a second stream from url.openStream().
            val conection = url.openConnection()
            conection.connect()
            // Used only as the divisor for percent progress; -1 or 0 when the server gives none.
            val lenghtOfFile = conection.contentLength
            val input = BufferedInputStream(url.openStream(),
                8192)
            val output = FileOutputStream(file)
            val data = ByteArray(1024)
            var total = 0
            var count = input.read(data)
            while (count != -1) {
                total += count
                output.write(data, 0, count)
                count = input.read(data)
                // Percent is bytes written so far over the length, so 256000 of 1024000 gives 25;
                // the check skips progress when the length is unknown, which also avoids dividing
                // by zero.
                if (lenghtOfFile > 0) callBack?.setDownloadProgress(total * 100 / lenghtOfFile)
            }
            callBack?.endDownload()
            output.flush()
            output.close()
            input.close()
        } catch (e: Exception) {
            // Any exception, from a bad URL to an I/O error, ends up here as fail; noInternet is
            // true only for an unknown host or a failed connect.
            // A partial file would pass filterExist, so it is removed.
            File(context.filesDir, item.nameBitmap).delete()
            callBack?.fail(e is UnknownHostException || e is ConnectException, e.message)
        }
    }.start()
}
/**
 * True when a file with the item's bitmap name is in filesDir; it checks only that the file is
 * there, not its size or content.
 */
fun filterExist(context: Context, filter: FilterItem):Boolean{
    val file = File(context.filesDir, filter.nameBitmap)
    return file.exists()
}
/**
 * Creates Pictures/AICut in public external storage if it is absent, and returns it either way.
 */
private fun getFolder(): File {
    val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val appFolder = File(folder, "AICut")
    if (!appFolder.exists()) {
        appFolder.mkdirs()
    }
    return appFolder
}
/**
 * Names the file after the current time in milliseconds, so names are unique only to the
 * millisecond.
 */
private fun getNewFile(): File {
    val folder = getFolder()
    return File(folder, "${System.currentTimeMillis()}.png")
}

/**
 * Pre-Q compositing save on a new thread; if either bitmap is null it reports onFail and writes
 * nothing.
 */
private fun savePhoto(objBm: Bitmap?, bgBm: Bitmap?, callback: SaveCallback?) {
    Thread {
        if (objBm == null || bgBm == null) {
            callback?.onFail()
            return@Thread
        }
        // Canvas needs a mutable bitmap, so the background is copied and the caller's background
        // stays unchanged.
        val newBm = bgBm.copy(bgBm.config, true)
        // The object is stretched to the background's exact size and drawn at the origin, without
        // filtering, so a 500x500 object over a 1000x800 background covers all of it.
        val scaledObj = Bitmap.createScaledBitmap(objBm, bgBm.width, bgBm.height, false)
        val canvas = Canvas(newBm)
        canvas.drawBitmap(scaledObj, 0f, 0f, null)

        val newFile = getNewFile()
        val os = FileOutputStream(newFile)
        newBm.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.close()

        callback?.onSuccess(Uri.fromFile(newFile))

        // Only the bitmaps made here are recycled, and only after the callback has the file Uri.
        newBm.recycle()
        scaledObj.recycle()
    }.start()
}

/**
 * Writes the given bitmap unchanged to a new PNG on a new thread.
 */
private fun savePhoto(bitmap: Bitmap?, callback: SaveCallback?) {
    Thread {
        if (bitmap == null) {
            callback?.onFail()
            return@Thread
        }

        val newFile = getNewFile()
        val os = FileOutputStream(newFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.close()

        callback?.onSuccess(Uri.fromFile(newFile))

    }.start()
}

/**
 * Composites the same way as the pre-Q save, but writes through MediaStore on the calling thread,
 * so onSuccess gets a content Uri.
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun savePhoto_Q(
    contentResolver: ContentResolver,
    objBm: Bitmap?,
    bgBm: Bitmap?,
    callback: SaveCallback?
) {
    if (objBm == null || bgBm == null) {
        callback?.onFail()
        return
    }
    val newBm = bgBm.copy(bgBm.config, true)
    val scaledObj = Bitmap.createScaledBitmap(objBm, bgBm.width, bgBm.height, false)
    val canvas = Canvas(newBm)
    canvas.drawBitmap(scaledObj, 0f, 0f, null)
    val contentValues = ContentValues()
    // Stores display name in the metadata
    contentValues.put(
        MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}"
    )
    // Stores the MIME image type in the metadata
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    // Target folder relative to the shared storage root
    contentValues.put(
        MediaStore.MediaColumns.RELATIVE_PATH,
        Environment.DIRECTORY_PICTURES + File.separator + "AICut"
    )
    // Keep the entry pending until the image is written
    contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
    // A null Uri means no row was created, and that is reported as onFail.
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    if (uri != null) {
        try {
            val os = contentResolver.openOutputStream(uri)
            os?.let {
                newBm.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.close()
                // Clearing first makes the update change only IS_PENDING, which publishes the
                // finished image.
                contentValues.clear()
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
                callback?.onSuccess(uri)
                Unit
            } ?: callback?.onFail()
            newBm.recycle()
            scaledObj.recycle()
        } catch (e: FileNotFoundException) {
            callback?.onFail()
        }
    } else {
        callback?.onFail()
    }
}

/**
 * Single-bitmap MediaStore save with the same pending-then-publish steps; the caller's bitmap is
 * not recycled.
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun savePhoto_Q(contentResolver: ContentResolver,bitmap:Bitmap?, callback: SaveCallback?){
    if (bitmap == null) {
        callback?.onFail()
        return
    }
    val contentValues = ContentValues()
    // Stores display name in the metadata
    contentValues.put(
        MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}"
    )
    // Stores the MIME image type in the metadata
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    // Target folder relative to the shared storage root
    contentValues.put(
        MediaStore.MediaColumns.RELATIVE_PATH,
        Environment.DIRECTORY_PICTURES + File.separator + "AICut"
    )
    // Keep the entry pending until the image is written
    contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    if (uri != null) {
        try {
            val os = contentResolver.openOutputStream(uri)
            os?.let {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.close()
                contentValues.clear()
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
                callback?.onSuccess(uri)
                Unit
            } ?: callback?.onFail()
        } catch (e: FileNotFoundException) {
            callback?.onFail()
        }
    } else {
        callback?.onFail()
    }
}

/**
 * AppUtil's version check picks either the MediaStore path or the direct-file path.
 */
fun savePhoto(context: Context, objBm: Bitmap?, bgBm: Bitmap?, callback: SaveCallback?) {
    if (AppUtil.isAndroid_Q_AndAbove())
        savePhoto_Q(context.contentResolver, objBm, bgBm, callback)
    else
        savePhoto(objBm, bgBm, callback)
}
fun savePhoto(context: Context, bitmap: Bitmap?, callback: SaveCallback?){
    if (AppUtil.isAndroid_Q_AndAbove())
        savePhoto_Q(context.contentResolver, bitmap, callback)
    else
        savePhoto(bitmap, callback)
}
