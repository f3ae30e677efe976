/*
 * Lists background choices: a pick-photo entry, a pick-color entry and color swatches, each with
 * its own view type and layout. getItemViewType picks the type from the item's class,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder wires the clicks.
 * Selection is kept in the isSelected flags of the data items themselves. Clicking a swatch clears
 * the other flags, sets its own flag and rebinds the list, while removeSelected clears flags from
 * outside. Every click reports the chosen item through onSelectedColor.
 */
package com.dl.aicutphoto.ui.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemBgColorBinding
import com.dl.aicutphoto.databinding.ItemPickColorBinding
import com.dl.aicutphoto.databinding.ItemPickPhotoBinding
import com.dl.aicutphoto.model.Color
import com.dl.aicutphoto.model.OurColor
import com.dl.aicutphoto.model.PickColor
import com.dl.aicutphoto.model.PickPhoto
import com.dl.aicutphoto.model.TransparentColor
import com.example.samplestickerapp.stickermaker.erase.erase.ImageUtils

/**
 * View type ids; getItemViewType returns these values and onCreateViewHolder matches on them, so
 * both places must agree.
 */
const val PICK_PHOTO_TYPE = 0
const val PICK_COLOR_TYPE = 1
const val BG_COLOR_TYPE = 2

/**
 * The list is not copied, so isSelected changes made here are made on the caller's own item
 * objects.
 */
class ColorAdapter(
    val data: List<Color>,
    private val onSelectedColor: (color: Color) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any item that is neither PickPhoto nor PickColor, such as TransparentColor or OurColor, gets
     * BG_COLOR_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is PickPhoto -> {
                PICK_PHOTO_TYPE
            }

            is PickColor -> {
                PICK_COLOR_TYPE
            }

            else -> {
                BG_COLOR_TYPE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two pick entries only forward the click and keep no selection state.
        if (holder is PickPhotoViewHolder) {
            holder.itemView.setOnClickListener { onSelectedColor(data[position]) }
        } else if (holder is PickColorViewHolder) {
            holder.itemView.setOnClickListener { onSelectedColor(data[position]) }
        } else if (holder is ColorViewHolder) {
            // TransparentColor is tested before OurColor, so an item that matches both takes the
            // tiled branch; any other swatch class gets no binding at all.
            when (val color = data[position]) {
                is TransparentColor -> {
                    with(holder.binding) {
                        // The transparent choice is drawn as a tiled bitmap from tbg1, so the
                        // swatch does not look like an empty cell.
                        imgBg.setImageBitmap(
                            ImageUtils.getTiledBitmap(this.root.context, R.drawable.tbg1, 100, 100)
                        )
                        // INVISIBLE instead of GONE keeps the space of the check mark, so the row
                        // size stays the same in both states.
                        imgSelected.visibility =
                            if (color.isSelected) View.VISIBLE else View.INVISIBLE

                        // The callback runs first and the flags are reset after it. Only OurColor
                        // items are cleared here, and notifyDataSetChanged rebinds every row so
                        // that old check marks disappear.
                        root.setOnClickListener {
                            onSelectedColor(color)
                            data.forEach {
                                if (it is OurColor) {
                                    if (it.isSelected) {
                                        it.isSelected = false
                                    }
                                }
                            }
                            color.isSelected = true
                            notifyDataSetChanged()
                        }
                    }
                }

                is OurColor -> {
                    with(holder.binding) {
                        // Holders are recycled, so a bitmap left over from a transparent swatch
                        // must be cleared, or it would cover the background color.
                        imgBg.setImageBitmap(null)
                        // color.color is a color resource id that is resolved against the view's
                        // context, not a raw ARGB value.
                        imgBg.setBackgroundColor(
                            ContextCompat.getColor(
                                this.root.context,
                                color.color,
                            )
                        )

                        imgSelected.visibility =
                            if (color.isSelected) View.VISIBLE else View.INVISIBLE

                        // Clears both TransparentColor and OurColor flags before marking this
                        // item, so only one swatch among them is selected.
                        root.setOnClickListener {
                            onSelectedColor(color)
                            data.forEach {
                                if (it is TransparentColor) {
                                    if (it.isSelected) {
                                        it.isSelected = false
                                    }
                                }

                                if (it is OurColor) {
                                    if (it.isSelected) {
                                        it.isSelected = false
                                    }
                                }
                            }
                            color.isSelected = true
                            notifyDataSetChanged()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Any viewType not listed falls through to the swatch layout. Bindings are inflated with
     * attachToParent false because RecyclerView attaches the rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PICK_PHOTO_TYPE -> {
                PickPhotoViewHolder(
                    ItemPickPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            PICK_COLOR_TYPE -> {
                PickColorViewHolder(
                    ItemPickColorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ColorViewHolder(
                    ItemBgColorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    }

    /**
     * Clears isSelected on OurColor items only and remembers the last index it cleared. For
     * example, if item 3 was selected, index becomes 3 and only row 3 is redrawn. If nothing is
     * selected, index stays -1 and no notify call is made.
     */
    fun removeSelected() {
        var index = -1
        data.forEachIndexed { i, color ->
            if (color is OurColor) {
                if (color.isSelected) {
                    color.isSelected = false
                    index = i

                }
            }
        }

        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    inner class ColorViewHolder(val binding: ItemBgColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PickPhotoViewHolder(val binding: ItemPickPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PickColorViewHolder(val binding: ItemPickColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
