/*
 * Binds one category's stickers into a RecyclerView. Each image comes through Glide from a local
 * file when StickerUtil reports one, and otherwise from the sticker's url with a placeholder shown
 * while it loads. A tap passes the category and the sticker to stickerClick, which is a var so the
 * caller can replace it after construction.
 */
package com.dl.aicutphoto.ui.sticker.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemCloudStickerBinding
import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import com.dl.aicutphoto.utils.StickerUtil

class CloudStickerAdapter(
    val stickerCategory: CloudStickerCategory,
    var stickerClick: (CloudStickerCategory, CloudSticker) -> Unit
) : RecyclerView.Adapter<CloudStickerAdapter.CloudStickerViewHolder>() {

    override fun getItemCount(): Int = stickerCategory.stickers.size

    override fun onBindViewHolder(holder: CloudStickerViewHolder, position: Int) {
        val sticker = stickerCategory.stickers[position]
        with(holder.binding) {
            // Checks existence before fetching the file. getLocalStickerFile can still return null
            // here, and that case also falls back to the remote url.
            if (
                StickerUtil.isStickerExists(root.context, stickerCategory, sticker)
            ) {
                val localStickerFile =
                    StickerUtil.getLocalStickerFile(root.context, stickerCategory, sticker)
                if (localStickerFile == null) {
                    Glide.with(root.context)
                        .load(stickerCategory.stickers[position].url)
                        .placeholder(R.drawable.ic_sticker_placeholder)
                        .into(imgSticker)
                } else {
                    // The local file is loaded without a placeholder, unlike the url loads.
                    Glide.with(root.context)
                        .load(localStickerFile)
                        .into(imgSticker) ?: Glide.with(root.context)
                        .load(stickerCategory.stickers[position].url)
                        .placeholder(R.drawable.ic_sticker_placeholder)
                        .into(imgSticker)
                }
            } else {
                Glide.with(root.context)
                    .load(stickerCategory.stickers[position].url)
                    .placeholder(R.drawable.ic_sticker_placeholder)
                    .into(imgSticker)
            }

            // The listener captures the position from this bind. A later rebind of the holder
            // replaces the listener with one for its new position.
            root.setOnClickListener {
                stickerClick.invoke(stickerCategory, stickerCategory.stickers[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudStickerViewHolder {
        return CloudStickerViewHolder(
            ItemCloudStickerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class CloudStickerViewHolder(val binding: ItemCloudStickerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
