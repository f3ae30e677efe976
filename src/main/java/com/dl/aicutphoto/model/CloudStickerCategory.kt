/*
 * Parcelable named sticker group whose sticker list and background colour can be reassigned.
 */
package com.dl.aicutphoto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudStickerCategory(
    val name: String,
    var stickers: List<CloudSticker>,
    var backgroundColor: Int
) : Parcelable
