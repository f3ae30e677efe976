/*
 * Fetches a model file from the Firebase Storage folder aicut_model into the app's private files
 * directory. It reports the outcome only through RxBus events for success, failure and progress.
 */
package com.dl.aicutphoto.utils

import android.content.Context
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.AutoRemoveUtil
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import kotlin.math.roundToInt

object DownloadModelUtil {

    const val FIREBASE_STORAGE_ROOT = "aicut_model"

    fun downloadModelFile(context: Context) {
        val internalDir = File(context.filesDir, AutoRemoveUtil.MODEL_PATH_DEFAULT)
        val localFile = File(internalDir, AutoRemoveUtil.MODEL_FILE)
        val downloadRef =
            FirebaseStorage.getInstance().reference.child(FIREBASE_STORAGE_ROOT)
        // The target directory must exist before getFile writes into it.
        if (!internalDir.exists()) {
            internalDir.mkdirs()
        }
        val task = downloadRef.child(AutoRemoveUtil.MODEL_FILE).getFile(localFile)
        task.addOnSuccessListener {
            RxBus.publish(RxEvent.EventDownloadModelSuccess())
        }.addOnFailureListener {
            RxBus.publish(RxEvent.EventDownloadModelFailed())
        }
        task.addOnProgressListener {
            // Gives a rounded integer percentage: 3,000,000 of 8,000,000 bytes is 37.5, which
            // rounds to 38.
            val progress: Int = (it.bytesTransferred * 100.0 / it.totalByteCount).roundToInt()
            RxBus.publish(RxEvent.EventDownloadModelProgress(progress))
        }
    }
}
