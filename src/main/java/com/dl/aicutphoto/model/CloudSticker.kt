package com.dl.aicutphoto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One sticker of the "stickers" tree: where it is downloaded from and its name.
 */
@Parcelize
data class CloudSticker(
    val url: String,
    val name: String
) : Parcelable
