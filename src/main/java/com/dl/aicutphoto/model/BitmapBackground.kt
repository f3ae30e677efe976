package com.dl.aicutphoto.model

import android.graphics.Bitmap

/**
 * A decoded picture: a photo from the gallery or a downloaded cloud background.
 */
class BitmapBackground(
    val bitmap: Bitmap
) : Background()
