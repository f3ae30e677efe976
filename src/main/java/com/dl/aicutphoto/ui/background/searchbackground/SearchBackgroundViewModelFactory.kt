/*
 * Creates SearchBackgroundViewModel with the stored Application and throws
 * IllegalArgumentException for any requested class it is not assignable to.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchBackgroundViewModelFactory(val application: Application) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(SearchBackgroundViewModel::class.java)) {
            throw  IllegalArgumentException("Unknown ViewModel class")
        }

        return SearchBackgroundViewModel(application) as T
    }
}
