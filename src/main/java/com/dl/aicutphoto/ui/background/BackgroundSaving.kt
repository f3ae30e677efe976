/*
 * Saves a bitmap on the IO dispatcher and then switches to the main thread to clear the loading
 * flag. On failure it shows an error toast; on success it shows an interstitial ad and then opens
 * the share screen with the saved image's Uri.
 */
package com.dl.aicutphoto.ui.background

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.tormezo.InterstitialUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.extension.showToast
import com.dl.aicutphoto.ui.share.ShareActivity
import com.dl.aicutphoto.utils.SaveCallback
import com.dl.aicutphoto.utils.savePhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun savePhotoInBackground(activity:BackgroundActivity,bitmap:Bitmap) =
    withContext(Dispatchers.IO){
        savePhoto(activity,bitmap,object :SaveCallback{
            override fun onFail() {
                // UI and view-model updates are posted to the main thread because this callback
                // may arrive on the IO thread.
                activity.runOnUiThread{
                    activity.mViewModel.setIsLoading(false)
                    activity.showToast(R.string.error)
                }
            }

            override fun onSuccess(uri: Uri) {
                activity.runOnUiThread{
                    activity.mViewModel.setIsLoading(false)
                    // The share screen opens only from the ad callback.
                    InterstitialUtil.getInstance().showInterstitialAd(activity) {
                        val i = Intent(activity, ShareActivity::class.java)
                        i.data = uri
                        activity.startActivity(i)
                    }
                }
            }

        })

    }
