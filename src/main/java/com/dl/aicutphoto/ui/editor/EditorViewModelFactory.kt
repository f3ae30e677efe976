/*
 * Builds an EditorViewModel from the repository, optional Uri and Point given at construction, so
 * those values reach the ViewModel through ViewModelProvider.
 */
package com.dl.aicutphoto.ui.editor

import android.graphics.Point
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dl.aicutphoto.repository.LocalRepository

class EditorViewModelFactory(
    private val repository: LocalRepository,
    private val uri: Uri?,
    private val point: Point
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with an exception.
        if (modelClass.isAssignableFrom(EditorViewModel::class.java)) {
            return EditorViewModel(repository, uri, point) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
