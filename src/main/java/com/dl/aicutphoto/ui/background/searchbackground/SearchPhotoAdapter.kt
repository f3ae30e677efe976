/*
 * Shows Photo items in a RecyclerView, loading each medium rendition with Glide and sizing each
 * cell to the photo's own shape. A check mark appears when StockBackgroundUtil finds the photo
 * already saved, and a click passes the bound Photo to onItemClick.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemSearchPhotoBinding
import com.dl.aicutphoto.ui.background.pexels.Photo

class SearchPhotoAdapter(
    var data: List<Photo>,
    val onItemClick: (Photo) -> Unit
) : RecyclerView.Adapter<SearchPhotoAdapter.SearchPhotoViewHolder>() {

    inner class SearchPhotoViewHolder(val binding: ItemSearchPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SearchPhotoViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        Glide.with(binding.root.context)
            .load(item.src.medium)
            .into(binding.img)

        // Keep the item's aspect ratio equal to the photo's
        val constraintSet = ConstraintSet()
        // Cloning keeps the layout's existing constraints so only the ratio changes; a 4000 by
        // 6000 photo gives "4000:6000", a cell half again as tall as wide.
        constraintSet.clone(holder.binding.root)
        constraintSet.setDimensionRatio(
            R.id.img, "${item.width}:${item.height}"
        )
        constraintSet.applyTo(binding.root)

        // The file check runs on each bind, so the mark updates only when the item is rebound.
        holder.binding.imgCheck.visibility =
            if (StockBackgroundUtil.isBackgroundExist(binding.root.context, item))
                View.VISIBLE
            else View.GONE

        // Set again on every bind so a recycled view reports its current item.
        binding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPhotoViewHolder {
        val binding = ItemSearchPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SearchPhotoViewHolder(binding)
    }
}
