/*
 * Passes each download progress value unchanged to the dialog's progress display.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.DownloadDialog

internal class DownloadProgressListener(private val dialog: DownloadDialog) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        dialog.setProgress(progress)
    }

}
