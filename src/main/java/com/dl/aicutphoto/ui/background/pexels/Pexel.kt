package com.dl.aicutphoto.ui.background.pexels

import com.google.gson.annotations.SerializedName

/**
 * One page of a search answer.
 */
data class Pexel(
    @SerializedName("photos")
    var photos: List<Photo>?
)
