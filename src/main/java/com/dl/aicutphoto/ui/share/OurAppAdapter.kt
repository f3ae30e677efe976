/*
 * Shows a list of OurApp entries as rows with icon and name, and passes a tapped row's package
 * name to one registered listener. The adapter keeps its own copy of the list, which setOurApps
 * replaces as a whole.
 */
package com.dl.aicutphoto.ui.share

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dl.aicutphoto.databinding.ItemOurAppBinding
import com.dl.ourapp.OurApp

import java.util.ArrayList

class OurAppAdapter(ourApps: ArrayList<OurApp> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied, so later edits to the caller's list don't reach the adapter unless passed through
     * setOurApps.
     */
    private val mOurApps = ArrayList<OurApp>(ourApps)
    private var mListener: OnClickOurAppListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOurAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurAppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ourApp = mOurApps[position]
        if (holder is OurAppViewHolder) {
            holder.binding.apply {
                // The closure captures the item bound at this position, so a recycled row reports
                // its current app; taps do nothing until a listener is set.
                root.setOnClickListener {
                    mListener?.onClickOurApp(ourApp.packageName)
                }
                imgAppIcon.setImageResource(ourApp.icon)
                tvAppName.text = ourApp.name
            }
        }

    }

    override fun getItemCount(): Int {
        return mOurApps.size
    }

    class OurAppViewHolder(val binding: ItemOurAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickOurAppListener {
        fun onClickOurApp(appPackage: String)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setListener(listener: OnClickOurAppListener) {
        this.mListener = listener
    }

    fun setOurApps(ourApps: ArrayList<OurApp>) {
        this.mOurApps.clear()
        this.mOurApps.addAll(ourApps)
        // Rebinds every row, since the whole list may have changed.
        this.notifyDataSetChanged()
    }

}
