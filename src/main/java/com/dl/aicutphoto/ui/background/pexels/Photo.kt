package com.dl.aicutphoto.ui.background.pexels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One photo of a search answer: its size in pixels and its image URLs.
 */
@Parcelize
data class Photo(
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int,
    @SerializedName("src")
    var src: Src
) : Parcelable
