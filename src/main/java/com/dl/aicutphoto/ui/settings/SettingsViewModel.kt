/*
 * Holds the settings screen's state as LiveData: the build's version name and the recent-photo
 * flag, both set in init so that observers get a value at once. setViewRecentPhoto updates the
 * LiveData and writes the flag to SharePreferenceUtil so that it lasts across restarts.
 */
package com.dl.aicutphoto.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dl.aicutphoto.BuildConfig
import com.dl.aicutphoto.utils.SharePreferenceUtil

class SettingsViewModel : ViewModel() {

    private val _appVersionName = MutableLiveData<String>()

    val appVersionName: LiveData<String>
        get() = _appVersionName

    private val _isViewRecentPhoto = MutableLiveData<Boolean>()
    val isViewRecentPhoto: LiveData<Boolean>
        get() = _isViewRecentPhoto

    init {
        _appVersionName.value = BuildConfig.VERSION_NAME
        _isViewRecentPhoto.value = SharePreferenceUtil.viewRecentPhoto
    }

    fun setViewRecentPhoto(value: Boolean) {
        _isViewRecentPhoto.value = value
        SharePreferenceUtil.viewRecentPhoto = value
    }
}
