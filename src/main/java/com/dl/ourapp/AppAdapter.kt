/*
 * Binds a list of OurApp entries to RecyclerView rows, filling each inflated ItemAppBinding with
 * the icon and name at its position. A tapped row passes its entry to the caller's onItemClick
 * callback.
 */
package com.dl.ourapp

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dl.ourapp.databinding.ItemAppBinding

class AppAdapter(
    var data: List<OurApp>,
    var onItemClick: (OurApp) -> Unit
) : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {
    inner class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val binding = holder.binding
        binding.imgIcon.setImageResource(data[position].icon)
        binding.tvName.text = data[position].name
        // The listener is set again on every bind because a holder is reused for different
        // positions.
        binding.root.setOnClickListener { onItemClick.invoke(data[position]) }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
