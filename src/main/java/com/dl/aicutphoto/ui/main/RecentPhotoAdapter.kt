/*
 * Shows a list of image sources in a RecyclerView, with each row loaded by Glide into an inflated
 * item layout. setPhotos replaces the whole list and redraws it, and clicks are passed to one
 * optional listener with the view, position and item.
 */
package com.dl.aicutphoto.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.common.OnItemClickListener

class RecentPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the entries, so counting and binding read only what
     * setPhotos last supplied.
     */
    private val mList = ArrayList<String>()

    private var mOnItemClickListener: OnItemClickListener<String>? = null

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            val item = mList[position]
            holder.bind(item)
            // The listener is set again on every bind, so a recycled row reports the position it
            // was last bound to.
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(it, position, mList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder.from(parent)
    }

    /**
     * 设置最近数据
     */
    fun setPhotos(list: List<String>?) {
        // A null list is ignored and the old rows stay; an empty list clears every row.
        list?.let {
            mList.clear()
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * 点击事件
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<String>) {
        mOnItemClickListener = onItemClickListener
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): PhotoViewHolder {
                // Passing false leaves attaching to the RecyclerView, while the parent still
                // supplies the layout params.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_photo, parent, false)
                return PhotoViewHolder(view)
            }
        }

        /**
         * 渲染数据
         */
        fun bind(item: String) {
            val imgBackground = itemView.findViewById<ImageView>(R.id.imgBackground)
            Glide.with(itemView.context).load(item).into(imgBackground)
        }
    }
}
