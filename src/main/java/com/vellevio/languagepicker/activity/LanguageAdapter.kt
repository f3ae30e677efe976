/*
 * Shows language rows in a RecyclerView, highlights the row at selectedPos and reports taps
 * through onItemSelected. setData replaces the whole list. Binding a row marks its selection state
 * and loads its flag from app assets, falling back to the part of the code before a dash, e.g.
 * "pt-BR" falls back to "pt". A tap refreshes the old and new rows and then notifies the caller.
 */
package com.vellevio.languagepicker.activity

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vellevio.languagepicker.R
import com.vellevio.languagepicker.model.LanguageModel

class LanguageAdapter(private var selectedPos: Int = 0, private val onItemSelected: (Int) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private val languages = ArrayList<LanguageModel>()

    override fun getItemCount(): Int {
        return languages.size
    }

    // Kiểm tra các chỉ số có hợp lệ
    fun getSelectedItem(): LanguageModel? {
        val languagesSize = languages.size
        // Rejects any position outside the list, e.g. position 0 before setData has run yields
        // null.
        val isSelectedPosValid = selectedPos in 0..<languagesSize
        return if (isSelectedPosValid) {
            languages.get(selectedPos)
        } else null
    }

    /**
     * Returns false for a null context or an Activity that is finishing or destroyed, so Glide is
     * not started on it. Any other context passes.
     */
    fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    fun setData(data: List<LanguageModel>) {
        this.languages.clear()
        this.languages.addAll(data)
        // Every row is redrawn because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: LanguageViewHolder, position: Int) {
        viewHolder.bind(languages[position], position == selectedPos)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.lp_item_language, viewGroup, false
        )
        return LanguageViewHolder(view)
    }

    inner class LanguageViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(language: LanguageModel, isSelected: Boolean) {
            view.findViewById<TextView>(R.id.tvName)?.text = language.displayLanguage
            view.findViewById<RelativeLayout>(R.id.rlItem)?.isSelected = isSelected
            view.findViewById<AppCompatImageView>(R.id.checkbox)?.isSelected = isSelected
            view.findViewById<AppCompatImageView>(R.id.imgIcon)?.let {
                if (isValidContextForGlide(itemView.context)) {
                    Glide.with(itemView.context).load("file:///android_asset/flags/${language.flagIcon}.webp").error(
                        Glide.with(itemView.context)
                            .load("file:///android_asset/flags/${language.flagIcon.substringBefore("-")}.webp")
                    ).into(it)
                }
            }


            itemView.setOnClickListener {
                // The old row is notified before selectedPos changes, so it rebinds as unselected.
                // layoutPosition is the tapped row's current position.
                notifyItemChanged(selectedPos)
                selectedPos = layoutPosition
                notifyItemChanged(selectedPos)
                onItemSelected(selectedPos)
            }
        }

    }
}
