/*
 * Holds the state of a background-photo search screen: fixed suggestion keys, preview-image keys,
 * paged search results, files downloaded to app storage and a first-page progress flag, each
 * exposed as read-only LiveData. searchKey stores the key, resets the page to 1 and calls search.
 * search enqueues a request through DataHelper.client for 20 items per page. Its callbacks ignore
 * replies for keys that are no longer current, append the photos to the list already held and
 * advance the page. Downloaded files are read on the IO dispatcher at construction and on
 * reloadDownloadPhotos, inside a scope whose job is cancelled in onCleared.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dl.aicutphoto.ui.background.pexels.DataHelper
import com.dl.aicutphoto.ui.background.pexels.DownloadFile
import com.dl.aicutphoto.ui.background.pexels.Pexel
import com.dl.aicutphoto.ui.background.pexels.Photo

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchBackgroundViewModel(val application: Application) : ViewModel() {
    /**
     * Next page to request. It is reset to 1 by searchKey and resetResult and advanced only after
     * a successful response for the current key.
     */
    private var mPage: Int = 1
    /**
     * Cancelling this job in onCleared cancels every coroutine launched in scope. Because scope
     * uses the Main dispatcher, launch starts on the main thread.
     */
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    private var _searchKeys: MutableLiveData<List<String>> = MutableLiveData()
    val searchKeys: LiveData<List<String>> get() = _searchKeys

    private var _mainSearchKeys: MutableLiveData<List<MainSearchKey>> = MutableLiveData()
    val mainSearchKeys: LiveData<List<MainSearchKey>> get() = _mainSearchKeys

    private var _resultPhotos: MutableLiveData<ArrayList<Photo>> = MutableLiveData()
    val resultPhotos: LiveData<ArrayList<Photo>> get() = _resultPhotos

    /**
     * Unlike the other backing fields, this one is internal, so other code in the module can post
     * to it directly.
     */
    internal var _downloadPhotos: MutableLiveData<List<DownloadFile>> = MutableLiveData()
    val downloadPhotos: LiveData<List<DownloadFile>> get() = _downloadPhotos

    private var _showProgressFirstPage: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressFirstPage: LiveData<Boolean> get() = _showProgressFirstPage

    /**
     * True from construction and at the start of each search. It becomes false only when a
     * callback for the current key runs, so a dropped stale reply leaves it unchanged.
     */
    var isLoading = true

    /**
     * An empty key means no search: search does nothing until searchKey sets a key. It is also
     * compared in the callbacks to detect stale replies.
     */
    private var mKey = ""
    /**
     * Builds a new list of 14 preview entries on each call, each pairing a label with an image
     * URL.
     */
    private fun getMainSearchKey(): ArrayList<MainSearchKey> {
        val list = ArrayList<MainSearchKey>()
        list.add(MainSearchKey("Love","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2Flove.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Scenery","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2Fscenery.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Texture","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FTexture.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Animal","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FAnimal.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Sport","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FSport.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Black Friday","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FBlack%20Friday.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Spring","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FSpring.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Summer","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FSummer.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Autumn","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FAutumn.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Thanksgiving","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FThanksgiving.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Winter","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FWinter.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Christmas","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FChristmas.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("New Year","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FNew%20Year.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        list.add(MainSearchKey("Valentine","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aicut_search_background_preview%2FValentine.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"))

        return list
    }

    /**
     * Builds a new list of 13 suggestion strings on each call.
     */
    private fun getSearchKey(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("Love")
        list.add("Nature")
        list.add("Travel")
        list.add("Landscape")
        list.add("Road")
        list.add("Autumn")
        list.add("Spring")
        list.add("Summer")
        list.add("Winter")
        list.add("Thanksgiving")
        list.add("Christmas")
        list.add("New Year")
        list.add("Valentine")
        return list
    }

    /**
     * Uses postValue, so the values are delivered to observers later on the main thread.
     * loadDownloadPhotos may replace the empty download list posted here.
     */
    init {
        _searchKeys.postValue(getSearchKey())
        _mainSearchKeys.postValue(getMainSearchKey())
        _resultPhotos.postValue(ArrayList())
        _downloadPhotos.postValue(emptyList())
        _showProgressFirstPage.postValue(false)
        loadDownloadPhotos()
    }

    /**
     * If the folder does not exist, nothing is posted and downloadPhotos keeps its previous value.
     * If listFiles returns null, an empty list is posted.
     */
    private fun loadDownloadPhotos() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val file = File(application.filesDir, BACKGROUND_DOWNLOAD_FOLDER)
                if (file.exists()) {
                    val list = ArrayList<DownloadFile>()
                    file.listFiles()?.forEach {
                        list.add(DownloadFile(it))
                    }
                    _downloadPhotos.postValue(list)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun reloadDownloadPhotos() {
        loadDownloadPhotos()
    }

    /**
     * After this, search() does nothing until searchKey is called, and observers get a fresh empty
     * list.
     */
    fun resetResult() {
        mKey = ""
        mPage = 1
        _resultPhotos.postValue(ArrayList())
    }

    fun search() {
        if (mKey.isNotEmpty()) {
            isLoading = true
            // On the first page the held list is emptied in place, without a new value being
            // posted, and the progress flag is shown.
            if (mPage == 1) {
                _resultPhotos.value?.clear()
                _showProgressFirstPage.postValue(true)
            }
            // Captured for the callbacks. For example, if "Love" is searched and then "Winter"
            // before the first reply arrives, the "Love" reply sees key "Love" differ from mKey
            // "Winter" and returns, so neither the results nor mPage change.
            val key = mKey
            DataHelper.client.searchPhotos(mKey, 20, mPage)
                .enqueue(object : Callback<Pexel> {
                    // mPage is not advanced on failure, so the next search() asks for the same
                    // page again.
                    override fun onFailure(call: Call<Pexel>, t: Throwable) {
                        // A reply for a key searched before the current one is dropped.
                        if (key != mKey) return
                        isLoading = false
                        _showProgressFirstPage.postValue(false)
                    }

                    override fun onResponse(call: Call<Pexel>, response: Response<Pexel>) {
                        if (key != mKey) return
                        isLoading = false
                        _showProgressFirstPage.postValue(false)
                        // An unsuccessful HTTP response only clears the loading and progress
                        // state; the results and the page stay as they were.
                        if (response.isSuccessful) {
                            // The new list is the held photos plus this page. For example, 20 held
                            // plus 20 from page 2 gives 40, posted as a new instance. If the body
                            // or its photos is null, nothing is posted.
                            response.body()?.photos?.let {
                                val list = ArrayList<Photo>()
                                _resultPhotos.value?.let {
                                    list.addAll(it)
                                }
                                list.addAll(it)
                                _resultPhotos.postValue(list)
                            }
                            // The page advances after any successful response, even one with no
                            // photos.
                            mPage++
                        }
                    }
                })
        }
    }

    /**
     * Starting at page 1 makes search clear the held results and show the first-page progress.
     */
    fun searchKey(key: String) {
        mPage = 1
        mKey = key
        search()
    }
}
