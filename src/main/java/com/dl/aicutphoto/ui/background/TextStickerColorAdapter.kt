/*
 * Shows a swatch for each ARGB color int in data and reports the tapped int through onColorClick.
 * Unlike ColorAdapter, these values are raw colors, not resource ids, and there is no selection
 * state. Binding only paints the swatch and sets the click listener.
 */
package com.dl.aicutphoto.ui.background

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemTextStickerColorBinding
import com.example.samplestickerapp.stickermaker.erase.erase.ImageUtils

class TextStickerColorAdapter(
    var data: List<Int>,
    var onColorClick: (Int) -> Unit
) : RecyclerView.Adapter<TextStickerColorAdapter.TextStickerColorViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TextStickerColorViewHolder, position: Int) {
        // The value is captured for each bind, so the click listener passes exactly the color
        // drawn in this row.
        val color = data[position]
        with(holder) {
            // Color.TRANSPARENT is fully transparent ARGB 0. It is drawn as a tiled pattern so the
            // swatch stays visible.
            if (color == Color.TRANSPARENT) {
                binding.imgBg.setImageBitmap(
                    ImageUtils.getTiledBitmap(this.itemView.context, R.drawable.tbg1, 100, 100)
                )
            } else {
                // Clearing the bitmap is needed because a recycled holder may still show the tiled
                // transparent pattern, which would hide the new background color.
                binding.imgBg.setImageBitmap(null)
                binding.imgBg.setBackgroundColor(color)
            }
            itemView.setOnClickListener {
                onColorClick(color)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TextStickerColorViewHolder {
        return TextStickerColorViewHolder(
            ItemTextStickerColorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class TextStickerColorViewHolder(val binding: ItemTextStickerColorBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
