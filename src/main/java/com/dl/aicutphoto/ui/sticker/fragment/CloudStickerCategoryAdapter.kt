/*
 * Lists sticker categories. Each row shows the category name and the first sticker's image, loaded
 * by Glide over the category's background colour, and a tap passes the category and its adapter
 * position to onCategoryClick.
 */
package com.dl.aicutphoto.ui.sticker.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dl.aicutphoto.databinding.ItemCloudStickerCategoryBinding
import com.dl.aicutphoto.model.CloudStickerCategory

class CloudStickerCategoryAdapter(
    val data: List<CloudStickerCategory>,
    var onCategoryClick: (CloudStickerCategory, Int) -> Unit
) : RecyclerView.Adapter<CloudStickerCategoryAdapter.CloudStickerCategoryViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CloudStickerCategoryViewHolder, position: Int) {
        val category = data[position]
        with(holder.binding) {
            tvName.text = category.name
            Glide.with(root.context)
                .load(category.stickers.first().url)
                .into(imgSticker)
            imgSticker.setBackgroundColor(category.backgroundColor)

            root.setOnClickListener {
                // The position is captured at bind time. When this same list is the one given to
                // StickerViewPagerAdapter, the category's page is at position + 1, because the
                // menu page comes first.
                onCategoryClick.invoke(category, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CloudStickerCategoryViewHolder {
        return CloudStickerCategoryViewHolder(
            ItemCloudStickerCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class CloudStickerCategoryViewHolder(val binding: ItemCloudStickerCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
