/*
 * onSuccess gets the saved image's Uri; onFail carries no detail.
 */
package com.dl.aicutphoto.utils

import android.net.Uri

interface SaveCallback{
    fun onSuccess(uri: Uri)
    fun onFail()
}
