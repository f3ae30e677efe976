/*
 * Loads the sticker categories from the Firebase Realtime Database "stickers" node once, when the
 * ViewModel is built, and exposes them as LiveData along with a loading flag and an error flag,
 * each backed by a state flow. A first one-shot read fetches the top-level node to learn the
 * category keys. Each key then gets its own read, which turns the key's child entries into
 * stickers and adds one category to a shared list. The list is published, and loading cleared,
 * only once it holds as many categories as there are keys. A failure in either read sets the error
 * flag.
 */
package com.dl.aicutphoto.ui.sticker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.utils.ColorUtil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.flow.MutableStateFlow

class StickerViewModel(private val application: Application) : ViewModel() {

    private val _cloudStickerCategories = MutableStateFlow(listOf<CloudStickerCategory>())
    val cloudStickerCategories: LiveData<List<CloudStickerCategory>> = _cloudStickerCategories.asLiveData()

    /**
     * Starts true because init begins the load straight away, and it is cleared only when the last
     * category arrives.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _loadDataError = MutableStateFlow(false)
    val loadDataError: LiveData<Boolean> = _loadDataError.asLiveData()

    private val databaseRef: DatabaseReference =
        FirebaseDatabase.getInstance().reference.child("stickers")

    /**
     * Collects categories across the separate per-key callbacks, so its order is the order in
     * which the reads finish, not the order of the keys.
     */
    private val stickerCategories = mutableListOf<CloudStickerCategory>()

    init {
        loadCloudStickers()
    }

    private fun loadCloudStickers() {
        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each top-level key is a category name. The number of keys is the target count
                // checked below: for example, three keys start three child reads, and the third
                // one to finish publishes the list.
                val parentNode = snapshot.value as Map<String, Any>
                val parentNodeEntries = parentNode.toList()
                parentNodeEntries.forEach { entry ->
                    val stickers = mutableListOf<CloudSticker>()
                    // The stickers list is created inside the loop, so each key's callback fills
                    // only its own list.
                    databaseRef.child(entry.first)
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(snapshot: DataSnapshot) {
                                // Each child entry's value is a map with "url" and "name" strings,
                                // and the entry's key is not used.
                                val nameToUrlMap = snapshot.value as Map<String, Any>

                                for (nameToUrl in nameToUrlMap.entries) {
                                    stickers.add(
                                        CloudSticker(
                                            url = (nameToUrl.value as Map<String, String>)["url"]!!,
                                            name = (nameToUrl.value as Map<String, String>)["name"]!!
                                        )
                                    )
                                }
                                // The colour is picked at random on every load, so a category can
                                // get a different colour each time this ViewModel is created.
                                stickerCategories.add(
                                    CloudStickerCategory(
                                        name = entry.first,
                                        stickers = stickers,
                                        backgroundColor = ColorUtil.randomBackgroundStickerCategoryColor()
                                    )
                                )
                                // The category that completes the set publishes the whole list,
                                // whichever read returns last.
                                if (stickerCategories.size == parentNode.size) {
                                    _cloudStickerCategories.value = stickerCategories
                                    _isLoading.value = false
                                }
                            }

                            // A failed category read adds nothing and sets the error flag.
                            override fun onCancelled(error: DatabaseError) {
                                _loadDataError.value = true
                            }
                        })
                }
            }

            // When the top-level read fails, no category reads start, so isLoading stays true and
            // only the error flag changes.
            override fun onCancelled(error: DatabaseError) {
                _loadDataError.value = true
            }
        })
    }
}
