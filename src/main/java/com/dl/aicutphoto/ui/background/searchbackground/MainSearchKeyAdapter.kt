/*
 * Lists search keywords in a RecyclerView, each row showing a preview loaded by Glide with the
 * keyword as its label. Tapping a row passes the keyword, not the preview, to onItemClick.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemMainKeyBinding
import kotlin.random.Random

class MainSearchKeyAdapter(
    var data: List<MainSearchKey>,
    var onItemClick: (String) -> Unit
) : RecyclerView.Adapter<MainSearchKeyAdapter.MainSearchKeyViewHolder>() {
    /**
     * Drawables shown while a preview loads; one is picked at random on each bind.
     */
    private val placeholder = arrayOf(
        R.drawable.placeholder_1,
        R.drawable.placeholder_2,
        R.drawable.placeholder_3
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MainSearchKeyViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            Glide.with(root.context)
                .load(item.preview)
                .placeholder(placeholder[Random.nextInt(3)])
                .into(img)
            tv.text = item.key
            // The listener is set again on each bind so a recycled row reports its current
            // keyword.
            root.setOnClickListener {
                onItemClick(item.key)
            }
        }
    }

    inner class MainSearchKeyViewHolder(val binding: ItemMainKeyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MainSearchKeyViewHolder(
        ItemMainKeyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
