/*
 * Holds MainActivity's screen state as LiveData: the chosen main image Uri, the file a camera shot
 * is saved to, a list of recent photo paths and a flag read from SharePreferenceUtil. Recent
 * photos are read on Dispatchers.IO in a scope tied to job, and the result is posted back on the
 * main thread. onCleared cancels job, which stops any load still running.
 */
package com.dl.aicutphoto.ui.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.utils.createImageFile
import com.dl.aicutphoto.utils.getRecentPhotos
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainViewModel(val application: Application) : ViewModel() {

    var showedPro: Boolean = false
    /**
     * Every coroutine started in scope is a child of this job, so cancelling it in onCleared
     * cancels them all.
     */
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    private val _isViewRecentPhoto = MutableLiveData<Boolean>()
    val isViewRecentPhoto: LiveData<Boolean> get() = _isViewRecentPhoto

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val _mainUri = MutableLiveData<Uri?>()

    val mainUri: LiveData<Uri?>
        get() = _mainUri

    private val _takeCameraFile = MutableLiveData<File?>()

    val takeCameraFile: LiveData<File?>
        get() = _takeCameraFile


    private val _recentPhotos = MutableLiveData<List<String>?>()
    val recentPhotos: LiveData<List<String>?>
        get() = _recentPhotos

    /**
     * These writes use setValue, which LiveData allows only on the main thread, so the ViewModel
     * has to be created there.
     */
    init {
        _isViewRecentPhoto.value = false // 确保初始值为 false
        _mainUri.value = null
        _takeCameraFile.value = null
        _recentPhotos.value = null
    }

    fun loadRecentPhoto() {
        fetchRecentPhotos()
    }

    fun refreshViewRecentPhoto() {
        _isViewRecentPhoto.value = SharePreferenceUtil.viewRecentPhoto
    }


    /**
     * While a camera file is set, each call asks the media scanner to index that file, even when
     * uri is null. Call setTakeCameraFileNull first to skip the scan.
     */
    fun setMainUri(uri: Uri?) {
        _mainUri.value = uri
        // 添加媒体库
        if (_takeCameraFile.value != null) {
            application.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(_takeCameraFile.value))
            )

        }
    }

    fun setTakeCameraFile() {
        try {
            // If createImageFile throws IOException, the file is reset to null, so no camera
            // starts on a stale file.
            _takeCameraFile.value = createImageFile(application)
        } catch (e: IOException) {
            _takeCameraFile.value = null
        }


    }

    fun setTakeCameraFileNull() {
        _takeCameraFile.value = null
    }


    private fun fetchRecentPhotos() {
        scope.launch {
            // The file query runs on IO and await resumes on Main, so the setValue below stays on
            // the main thread.
            val data = scope.async(Dispatchers.IO) {
                getRecentPhotos(application)
            }.await()

            _recentPhotos.value = data
        }
    }

}
