/*
 * Shows a list of PresetItem rows and forwards taps to one optional listener. Each row has an icon
 * loaded with Glide and a name. setPresetList replaces the contents and redraws all rows, and each
 * bind attaches a click handler that passes the row's view, position and item.
 */
package com.dl.aicutphoto.ui.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.common.OnItemClickListener
import com.dl.aicutphoto.model.PresetItem

class PresetAdapter : RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {

    private var list: ArrayList<PresetItem> = arrayListOf()

    private var listener: OnItemClickListener<PresetItem>? = null

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears, then refills the adapter's own list, so an empty argument leaves no rows.
     */
    fun setPresetList(list: List<PresetItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)

        // The position passed is the one captured at bind time; with no listener set, taps are
        // ignored.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(
                it, position, data
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        return PresetViewHolder.from(parent)
    }

    /**
     * setListener and setOnItemClickListener both store into the same field, so whichever is
     * called last wins.
     */
    fun setListener(listener: OnItemClickListener<PresetItem>) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<PresetItem>) {
        this.listener = listener
    }

    class PresetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imgIcon: ImageView = itemView.findViewById(R.id.imgIcon)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)

        fun bind(item: PresetItem) {
            Glide.with(itemView.context).load(item.icon).into(imgIcon)
            tvName.text = item.name
        }

        companion object {
            fun from(parent: ViewGroup): PresetViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return PresetViewHolder(
                    layoutInflater.inflate(R.layout.item_preset, parent, false)
                )
            }
        }
    }
}
