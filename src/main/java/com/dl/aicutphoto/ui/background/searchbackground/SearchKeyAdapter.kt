/*
 * Shows each string of data as one RecyclerView row through ItemSearchkeyBinding and passes the
 * tapped string to onItemClick. Assigning a new data list does not refresh the rows by itself.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dl.aicutphoto.databinding.ItemSearchkeyBinding

class SearchKeyAdapter(var data: List<String>, var onItemClick: (String) -> Unit): RecyclerView.Adapter<SearchKeyAdapter.SearchKeyViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SearchKeyViewHolder, position: Int) {
        holder.binding.tv.text = data[position]
        // The listener keeps the position from bind time and reads data at that index when
        // clicked, so it reports whatever string is at that index at click time.
        holder.binding.root.setOnClickListener {
            onItemClick(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchKeyViewHolder {
        return SearchKeyViewHolder(ItemSearchkeyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class SearchKeyViewHolder(val binding: ItemSearchkeyBinding) : RecyclerView.ViewHolder(binding.root)
}
