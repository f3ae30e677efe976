/*
 * Provides the filter and preset lists for the app. Both properties call their loaders again on
 * every read, so nothing is cached here.
 */
package com.dl.aicutphoto.repository

import android.app.Application
import android.content.Context
import com.dl.aicutphoto.model.FilterItem
import com.dl.aicutphoto.model.PresetItem
import com.dl.aicutphoto.utils.getFilterList
import com.dl.aicutphoto.utils.getPresetList

class LocalRepository(val application: Application) {
    val allFilter:List<FilterItem>
    get() = getFilterList()


    val allPreset: List<PresetItem>
        get() = getPresetList(context)
    val context: Context
        get() = application.applicationContext

    companion object{
        /**
         * Builds a new repository on each call instead of returning a shared one.
         */
        fun getInstance(application: Application): LocalRepository{
            return LocalRepository(application)
        }
    }

}
