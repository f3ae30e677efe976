/*
 * Shared in-memory crop result URI and the original and current ratio parts.
 */
package com.dl.aicutphoto.ui.crop

import android.net.Uri

object CropInfoCache {
    var uriContent: Uri? = null
    var originalX = 1f
    var originalY = 1f
    var currentX = 1f
    var currentY = 1f
}
