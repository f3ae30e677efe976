/*
 * Creates MainViewModel with the Application for ViewModelProvider and rejects any other requested
 * class with IllegalArgumentException.
 */
package com.dl.aicutphoto.ui.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * MainViewModel 的工厂类. 使用Application为参数
 */
class MainViewModelFactory(private val application: Application) :
        ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when a supertype such as ViewModel is requested, and in every passing
        // case the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
