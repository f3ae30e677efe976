/*
 * Shows a sticker's name and preview while it downloads, taking the sticker from its fragment
 * arguments. newInstance stores the sticker as a Parcelable under STICKER_KEY, so it outlives a
 * recreation of the fragment, and onViewCreated reads it back to fill the layout.
 */
package com.dl.aicutphoto.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.model.CloudSticker

/**
 * Shown while a sticker downloads: its preview and name over a spinner.
 */
class DownloadStickerDialog : DialogFragment() {

    companion object {
        const val DOWNLOAD_STICKER_DIALOG_TAG = "download_sticker_dialog"
        private const val STICKER_KEY = "sticker"

        fun newInstance(sticker: CloudSticker) = DownloadStickerDialog().apply {
            arguments = Bundle().apply { putParcelable(STICKER_KEY, sticker) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_download_sticker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no sticker under the key, the views keep whatever the layout shows
        // by default.
        arguments?.getParcelable<CloudSticker>(STICKER_KEY)?.let { sticker ->
            view.findViewById<TextView>(R.id.tvDownloading).text =
                getString(R.string.downloading_sticker, sticker.name)
            // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops
            // when the dialog goes away.
            Glide.with(this).load(sticker.url).into(view.findViewById<ImageView>(R.id.imgSticker))
        }
    }
}
