/*
 * Builds a BackgroundViewModel from the application, uri and point it holds, so the model can take
 * constructor arguments. Any other requested class gets an IllegalArgumentException.
 */
package com.dl.aicutphoto.ui.background

import android.app.Application
import android.graphics.Point
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BackgroundViewModelFactory(
    private val application: Application, private val uri: Uri?, private val point: Point
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for a supertype of BackgroundViewModel pass; the cast to
        // T is unchecked.
        if (modelClass.isAssignableFrom(BackgroundViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BackgroundViewModel(application, uri, point) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
