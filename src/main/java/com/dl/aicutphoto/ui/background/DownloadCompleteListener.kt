/*
 * Marks the download dialog as finished successfully when the download completes.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.DownloadDialog

internal class DownloadCompleteListener(private val dialog: DownloadDialog) : () -> Unit {
    override fun invoke() {
        dialog.setComplete(true)
    }

}
