/*
 * Lists canvas choices (the original size, a custom size and fixed ratios) and marks one of them
 * as selected through each shared Canvas item's isSelected flag. selectCanvas,
 * selectOriginalCanvas and the click listener each rewrite those flags and then redraw everything
 * with notifyDataSetChanged. A click updates the marks first and then calls the callback for the
 * item's subclass, passing width and height for ratio entries.
 */
package com.dl.aicutphoto.ui.background

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemCanvasBinding
import com.dl.aicutphoto.model.Canvas
import com.dl.aicutphoto.model.CustomCanvas
import com.dl.aicutphoto.model.OriginalCanvas
import com.dl.aicutphoto.model.RatioCanvas

class CanvasAdapter(
    val data: List<Canvas>,
    val onOriginalClick: () -> Unit,
    val onCustomClick: () -> Unit,
    val onRatioClick: (Float, Float) -> Unit
) : RecyclerView.Adapter<CanvasAdapter.CanvasViewHolder>() {

    override fun getItemCount() = data.size

    /**
     * Ratios are compared as float quotients, so w 4, h 2 selects a RatioCanvas of 2 by 1 because
     * both give 2.0. Two entries with the same ratio are both marked, and if nothing matches,
     * nothing is selected.
     */
    fun selectCanvas(w: Float, h: Float) {
        data.forEach {
            if (it is RatioCanvas) {
                it.isSelected = it.w / it.h == w / h
            } else {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks only index 0 and clears the rest, so data must hold the original entry first.
     */
    fun selectOriginalCanvas() {
        data.forEachIndexed { index, canvas ->
            canvas.isSelected = index == 0
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CanvasViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            // The name and icon are optional resource ids: a null name gives empty text and a null
            // icon clears the image, so a recycled holder shows no old icon.
            tvName.text = item.name?.let { root.context.getString(it) } ?: ""
            item.icon?.let { imgCenter.setImageDrawable(ContextCompat.getDrawable(root.context, it)) } ?: imgCenter.setImageDrawable(null)
            item.background?.let { img1.setImageDrawable(ContextCompat.getDrawable(root.context, it)) }
            val bgGrey = ContextCompat.getColor(root.context, R.color.bg_grey)
            val red = ContextCompat.getColor(root.context, R.color.red)
            val textGrey = ContextCompat.getColor(root.context, R.color.text_grey)
            // A selected entry gets a red label and a white icon on a red-tinted background.
            // Otherwise the label and icon are grey on a grey background.
            if (item.isSelected) {
                tvName.setTextColor(red)
                ImageViewCompat.setImageTintList(imgCenter, ColorStateList.valueOf(Color.WHITE))
                ImageViewCompat.setImageTintList(img1, ColorStateList.valueOf(red))
            } else {
                tvName.setTextColor(textGrey)
                ImageViewCompat.setImageTintList(imgCenter, ColorStateList.valueOf(textGrey))
                ImageViewCompat.setImageTintList(img1, ColorStateList.valueOf(bgGrey))
            }
            root.setOnClickListener {
                // A custom size matches no entry, so none may be selected yet.
                data.firstOrNull { canvas -> canvas.isSelected }?.isSelected = false
                item.isSelected = true
                notifyDataSetChanged()
                // A Canvas of any type other than these three still gets the selection mark but no
                // callback.
                when (item) {
                    is OriginalCanvas -> {
                        onOriginalClick()
                    }
                    is CustomCanvas -> onCustomClick()
                    is RatioCanvas -> onRatioClick(item.w, item.h)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanvasViewHolder {
        return CanvasViewHolder(ItemCanvasBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CanvasViewHolder(val binding: ItemCanvasBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
