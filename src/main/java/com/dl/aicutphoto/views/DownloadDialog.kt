/*
 * A non-cancelable dialog that reports a download. The caller pushes percentage updates through
 * setProgress. setComplete then replaces the percentage with a success or failure message and
 * reveals the close icon. Tapping that icon dismisses the dialog and hands onClose the last result
 * given to setComplete.
 */
package com.dl.aicutphoto.views

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.DialogDownloadVideoBinding

class DownloadDialog(context: Context, onClose: (Boolean) -> Unit) : Dialog(context) {
    private val binding by lazy { DialogDownloadVideoBinding.inflate(layoutInflater) }

    /**
     * onClose receives false unless setComplete was called with true.
     */
    private var success = false

    init {
        // With cancel disabled, back presses do not close the dialog; only the close icon does.
        setCancelable(false)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener { dismiss(); onClose.invoke(success) }
        binding.tvProgress.text = "0%"
    }

    fun setComplete(isSuccess: Boolean) {
        success = isSuccess
        binding.tvDownloading.text = if (isSuccess) context.getString(R.string.download_successfully) else context.getString(R.string.download_failed)
        binding.imgClose.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.GONE
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        // The label mirrors the bar, so a progress of 45 shows as "45%".
        binding.tvProgress.text = "$progress%"
    }

    fun setThumb(url: String) {
        Glide.with(context).load(url).into(binding.imgThumb)
    }

    override fun show() {
        super.show()
        // Set after super.show so the window spans the full screen width.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
