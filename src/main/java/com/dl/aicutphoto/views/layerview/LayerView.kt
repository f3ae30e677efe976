/*
 * Shows the stickers of an attached StickerView as a list with the last sticker in the top row,
 * and lets the user drag rows to reorder them. Assigning stickerView submits a reversed copy of
 * its sticker list to the adapter. A drag updates the adapter first and then reports the move
 * through moveSticker, using sticker indices rather than row positions. Row clicks are forwarded
 * to stickerClick, and the close button hides the view before calling clickHide.
 */
package com.dl.aicutphoto.views.layerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.databinding.ViewLayerBinding
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView

class LayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: ViewLayerBinding by lazy {
        ViewLayerBinding.inflate(LayoutInflater.from(context))
    }

    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter as StickerLayerAdapter
                val fromAdapterPosition = viewHolder.absoluteAdapterPosition
                val targetAdapterPosition = target.absoluteAdapterPosition
                // The adapter data is changed before notifyItemMoved animates the row. With 5
                // items, dragging row 0 to row 2 reports sticker indices 4 and 2.
                adapter.moveItem(fromAdapterPosition, targetAdapterPosition)
                adapter.notifyItemMoved(fromAdapterPosition, targetAdapterPosition)
                // The list is shown reversed, so map positions back to sticker indices
                moveSticker(
                    adapter.itemCount - 1 - fromAdapterPosition,
                    adapter.itemCount - 1 - targetAdapterPosition
                )
                return true
            }
        })
    }

    /**
     * The first callback receives a holder and starts a drag on it; the second passes a clicked
     * sticker to stickerClick.
     */
    private val adapter = StickerLayerAdapter({ holder ->
        itemTouchHelper.startDrag(holder)
    }, {
        stickerClick(it)
    })

    var stickerView: StickerView? = null
        set(value) {
            field = value
            // A null view or sticker list submits null to the adapter.
            adapter.differ.submitList(field?.stickers?.reversed())
            adapter.notifyDataSetChanged()
        }

    /**
     * All three callbacks default to no-ops, so the host must assign them to react to moves,
     * clicks or hiding.
     */
    var moveSticker: (oldIndex: Int, newIndex: Int) -> Unit = { _, _ -> }
    var stickerClick: (sticker: Sticker) -> Unit = {}
    var clickHide: () -> Unit = {}

    init {
        addView(binding.root)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        setListener()
    }

    private fun setListener() {
        binding.imgClose.setOnClickListener {
            this.visibility = GONE
            clickHide.invoke()
        }
    }

    fun deleteSticker(sticker: Sticker) {
        adapter.deleteSticker(sticker)
    }

    fun setSelectedSticker(sticker: Sticker?) {
        adapter.setSelectedSticker(sticker)
    }
}
