/*
 * Marks the download dialog as finished unsuccessfully when the download fails.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.DownloadDialog

internal class DownloadFailureListener(private val dialog: DownloadDialog) :()->Unit{
    override fun invoke() {
        dialog.setComplete(false)
    }

}
