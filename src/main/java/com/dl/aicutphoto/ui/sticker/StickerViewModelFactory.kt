/*
 * Creates StickerViewModel with the Application given to the factory when ViewModelProvider asks
 * for that class, and throws IllegalArgumentException for any other class.
 */
package com.dl.aicutphoto.ui.sticker

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StickerViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(StickerViewModel::class.java)) {
            StickerViewModel(application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
