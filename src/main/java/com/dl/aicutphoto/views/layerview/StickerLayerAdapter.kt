/*
 * Lists the stickers for a layer panel in a RecyclerView and tracks which one is selected. The
 * list lives in differ, whose diff runs synchronously and reports nothing, so every change needs
 * its own notify call to move rows. deleteSticker makes that call itself. The differ and the
 * selection both compare stickers by identity, so the same object is the same row even if its
 * content changes.
 */
package com.dl.aicutphoto.views.layerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.databinding.ItemLayerBinding
import com.xiaopo.flying.sticker.Sticker

/**
 * One row per sticker in the order LayerView submits (top layer first). Touching a row's handle
 * starts a drag through onStartDrag; tapping the row marks it and hands its sticker to
 * onStickerClick.
 */
class StickerLayerAdapter(
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    private val onStickerClick: (Sticker) -> Unit
) : RecyclerView.Adapter<StickerLayerAdapter.LayerViewHolder>() {

    /**
     * Lists are taken at once on the calling thread and report no changes of their own: LayerView
     * notifies after each submit and after each move, so the rows never move twice.
     */
    val differ = AsyncListDiffer(
        object : ListUpdateCallback {
            // These stay empty, so a submit changes currentList while the rows on screen stay as
            // they were until a notify call follows.
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
        AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Sticker>() {
            // Identity, not equals: two distinct sticker objects are always two different rows.
            override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem === newItem
            override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem === newItem
        }).setMainThreadExecutor(Runnable::run).setBackgroundThreadExecutor(Runnable::run).build()
    )

    private var selectedSticker: Sticker? = null

    override fun getItemCount() = differ.currentList.size

    fun moveItem(from: Int, to: Int) {
        // removeAt runs before add, so to counts positions in the list without the moved item:
        // moving from 0 to 2 in [A, B, C] gives [B, C, A].
        differ.submitList(differ.currentList.toMutableList().apply { add(to, removeAt(from)) })
    }

    fun deleteSticker(sticker: Sticker) {
        val index = differ.currentList.indexOf(sticker)
        // A sticker that is not in the list is ignored.
        if (index == -1) return
        differ.submitList(differ.currentList.toMutableList().apply { removeAt(index) })
        // Because the differ reports nothing, this call is what removes the row; it comes after
        // the submit, so getItemCount already returns the shorter size.
        notifyItemRemoved(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedSticker(sticker: Sticker?) {
        selectedSticker = sticker
        // Every row is redrawn because the position of the previous selection is not kept.
        notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val sticker = differ.currentList[position]
        holder.binding.apply {
            imgSticker.setImageDrawable(sticker.drawable)
            root.isSelected = sticker === selectedSticker
            root.setOnClickListener {
                setSelectedSticker(sticker)
                onStickerClick(sticker)
            }
            imgDrag.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onStartDrag(holder)
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder {
        return LayerViewHolder(ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class LayerViewHolder(val binding: ItemLayerBinding) : RecyclerView.ViewHolder(binding.root)
}
