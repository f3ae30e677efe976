/*
 * Holds one string per named image size, read from JSON by Gson and able to travel in a Bundle or
 * Intent as a Parcelable.
 */
package com.dl.aicutphoto.ui.background.pexels

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Src(
    @Expose
    @SerializedName("original")
    var original: String,
    @Expose
    @SerializedName("large2x")
    var large2x: String,
    @Expose
    @SerializedName("large")
    var large: String,
    @Expose
    @SerializedName("medium")
    var medium: String,
    @Expose
    @SerializedName("small")
    var small: String,
    @Expose
    @SerializedName("portrait")
    var portrait: String,
    @Expose
    @SerializedName("landscape")
    var landscape: String,
    @Expose
    @SerializedName("tiny")
    var tiny: String
): Parcelable
