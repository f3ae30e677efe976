/*
 * Keeps the share screen's image URI across configuration changes. It starts null, and setUri
 * replaces it only with non-null values, so a later null call leaves the last image in place.
 */
package com.dl.aicutphoto.ui.share

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {

    // Private MutableLiveData only accessible by ShareViewModel
    private val _uri = MutableLiveData<Uri?>()

    // Expose as LiveData
    val uri: LiveData<Uri?>
        get() = _uri

    init {
        _uri.value = null
    }

    fun setUri(uri: Uri?) {
        if (uri != null) {
            _uri.value = uri
        }
    }
}
