/*
 * Shows one category's backgrounds as a row of thumbnails, where the first freeBackgroundNumber
 * items are free and the rest need isPro. Each bind loads the thumbnail with Glide, marks items
 * not yet stored for this category with a download icon, and sends a click either to onBgClick or
 * to onToPurchase.
 */
package com.dl.aicutphoto.ui.background

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemBgBinding
import com.dl.aicutphoto.model.BackgroundModel
import com.dl.aicutphoto.model.CategoryModel
import com.dl.aicutphoto.utils.SharePreferenceUtil

import kotlin.random.Random

/**
 * isPro is read only when a row is bound, so changing it needs a rebind to update badges and
 * clicks.
 */
class BgAdapter(
    val cat: CategoryModel,
    val data: List<BackgroundModel>,
    var isPro: Boolean = false,
    val onBgClick: (BackgroundModel) -> Unit,
    private val onToPurchase: () -> Unit
) : RecyclerView.Adapter<BgAdapter.BGViewHolder>() {

    /**
     * A placeholder is picked at random on each bind, so a recycled cell may show a different one
     * while its thumbnail loads.
     */
    private val placeholders = arrayOf(R.drawable.placeholder_1, R.drawable.placeholder_2, R.drawable.placeholder_3)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BGViewHolder, position: Int) {
        // Read once per bind, so a change to the stored count shows only after the rows are bound
        // again.
        val freeBackgroundNumber = SharePreferenceUtil.freeBackgroundNumber
        holder.binding.apply {
            Glide.with(root.context).load(data[position].thumb)
                .placeholder(placeholders[Random.nextInt(placeholders.size)])
                .into(img)
            root.setOnClickListener {
                // With freeBackgroundNumber 3 and isPro false, positions 0 to 2 call onBgClick and
                // position 3 calls onToPurchase.
                if (!isPro && position >= freeBackgroundNumber) {
                    onToPurchase()
                } else {
                    onBgClick(data[position])
                }
            }
            imgDownload.isVisible = !BackgroundUtil.isBackgroundExist(root.context, cat, data[position])
            // The selection mark comes straight from the model's isSelected flag, which this
            // adapter never sets.
            imgSelected.isVisible = data[position].isSelected
            // The pro badge is shown only on locked backgrounds
            imgPro.isVisible = !(isPro || position < freeBackgroundNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BGViewHolder {
        return BGViewHolder(ItemBgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class BGViewHolder(val binding: ItemBgBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
