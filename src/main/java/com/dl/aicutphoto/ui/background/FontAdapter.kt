/*
 * Shows one row per Font. While binding, it loads that row's font resource and applies it to the
 * row's text, so each entry previews its own typeface. Clicking a row passes the Font at that
 * position to onFontClick.
 */
package com.dl.aicutphoto.ui.background

import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.databinding.ItemFontBinding

class FontAdapter(var data: List<Font>, private var onFontClick: (font: Font) -> Unit) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        with(holder) {
            binding.root.setOnClickListener { onFontClick(data[position]) }
            try {
                // This callback form, with a null handler, delivers the typeface on the main
                // thread. On failure nothing is changed, so tvFont keeps whatever typeface it
                // already has.
                ResourcesCompat.getFont(
                    binding.root.context,
                    data[position].src,
                    object : ResourcesCompat.FontCallback() {
                        override fun onFontRetrieved(typeface: Typeface) {
                            binding.tvFont.typeface = typeface
                        }

                        override fun onFontRetrievalFailed(reason: Int) {

                        }
                    },
                    null
                )

            } catch (e: Resources.NotFoundException) {
                // A resource id that does not exist throws NotFoundException here. The exception
                // is logged and the row is left as it is.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        return FontViewHolder(
            ItemFontBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class FontViewHolder(val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root)
}
