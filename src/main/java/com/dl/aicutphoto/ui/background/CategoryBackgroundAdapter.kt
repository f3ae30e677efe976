/*
 * Builds the background picker as a vertical list of rows: row 0 is a horizontal strip of solid
 * colors from BackgroundUtil, and each later row shows one CategoryModel's backgrounds in a nested
 * BgAdapter. Positions are shifted by one against data, so row p shows data[p - 1]. Color picks,
 * background picks with their category, and taps on locked items pass up through the three
 * callbacks.
 */
package com.dl.aicutphoto.ui.background

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dl.aicutphoto.databinding.ItemBgCategoryBinding
import com.dl.aicutphoto.model.BackgroundModel
import com.dl.aicutphoto.model.CategoryModel
import com.dl.aicutphoto.model.Color

class CategoryBackgroundAdapter(
    val data: List<CategoryModel>,
    var isPro: Boolean = false,
    private val onSelectedColor: (Color) -> Unit,
    private val onSelectedBackground: (CategoryModel, BackgroundModel) -> Unit,
    private val onToPurchase: () -> Unit
) : RecyclerView.Adapter<CategoryBackgroundAdapter.CategoryViewHolder>() {


    // The first row holds the solid colors, the others one category each
    override fun getItemCount() = data.size + 1

    /**
     * Each bind creates a new nested adapter and layout manager, so a recycled row starts scrolled
     * to its beginning.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.apply {
                tvName.isVisible = false
                recyclerView.apply {
                    // The color list is fetched again every time row 0 is bound.
                    adapter = ColorAdapter(BackgroundUtil.getListBackgroundColor()) {
                        onSelectedColor(it)
                    }
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        } else {
            holder.binding.apply {
                tvName.isVisible = true
                // Row 1 maps to data[0]; for "nature", replaceFirst swaps the leading 'n' for 'N',
                // giving "Nature".
                val name = data[position - 1].name
                // Only the first letter is capitalized. The name must not be empty, because
                // name[0] throws on an empty string.
                tvName.text = name.replaceFirst(name[0], name[0].uppercaseChar())
                recyclerView.apply {
                    val cat = data[position - 1]
                    // isPro is copied into the nested adapter at bind time, so a later change here
                    // reaches a row only when it is bound again.
                    adapter = BgAdapter(cat, cat.list, isPro, { onSelectedBackground(cat, it) }) { onToPurchase() }
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemBgCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class CategoryViewHolder(val binding: ItemBgCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
