/*
 * Shows a list of FilterItem rows in a RecyclerView and reports taps to one optional listener.
 * setFilterList replaces the whole backing list and redraws every row. onBindViewHolder binds each
 * row through FilterViewHolder and attaches a click handler that carries the position and the
 * item.
 */
package com.dl.aicutphoto.ui.editor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.common.OnItemClickListener
import com.dl.aicutphoto.model.FilterItem
import com.dl.aicutphoto.utils.filterExist

class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var list: ArrayList<FilterItem> = arrayListOf()
    private var listener: OnItemClickListener<FilterItem>? = null

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    fun setFilterList(list: List<FilterItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
        // The listener is read at click time, so a listener set after binding still receives taps;
        // with none set, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(
                it, position, data
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder.from(parent)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<FilterItem>) {
        this.listener = listener
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imgIcon: ImageView = itemView.findViewById(R.id.imgIcon)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvPro: TextView = itemView.findViewById(R.id.tvPro)
        private val imgDownload: ImageView = itemView.findViewById(R.id.imgDownload)

        fun bind(item: FilterItem) {
            // Items with a non-empty path load their thumbnail through Glide, and the rest show
            // the in-memory bitmap.
            if (!TextUtils.isEmpty(item.path)) {
                Glide.with(itemView.context).load(item.thumbnail).into(imgIcon)
            } else {
                imgIcon.setImageBitmap(item.bitmap)
            }
            tvPro.visibility = if (item.isPro) View.VISIBLE else View.GONE
            // The download icon shows only when nameBitmap is non-empty and filterExist returns
            // false for this item.
            imgDownload.visibility = if (TextUtils.isEmpty(item.nameBitmap)) View.GONE else if (filterExist(
                    itemView.context,
                    item
                )
            ) View.GONE else View.VISIBLE
            tvName.text = item.name
        }

        companion object {
            fun from(parent: ViewGroup): FilterViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return FilterViewHolder(
                    layoutInflater.inflate(R.layout.item_filter, parent, false)
                )
            }
        }
    }
}
