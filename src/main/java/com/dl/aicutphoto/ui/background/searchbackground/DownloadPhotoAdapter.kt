/*
 * Shows downloaded image files in a RecyclerView, each decoded to a bitmap by Glide. When a bitmap
 * arrives, the item layout takes that bitmap's width:height ratio so the image keeps its shape,
 * and the listener sets the bitmap itself. A tap hands the item's file to onItemClick. The data
 * list can be swapped, but the adapter sends no change notifications itself.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ItemSearchPhotoBinding
import com.dl.aicutphoto.ui.background.pexels.DownloadFile
import java.io.File

class DownloadPhotoAdapter(
    var data: List<DownloadFile>,
    var onItemClick: (File) -> Unit,
    var onItemSelect: () -> Unit
) : RecyclerView.Adapter<DownloadPhotoAdapter.SearchPhotoViewHolder>() {
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SearchPhotoViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            Glide.with(root.context).asBitmap().load(item.file)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ) = false

                    // Runs before Glide would set the image, so the ratio is in place when the
                    // bitmap appears.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Match the image view's aspect ratio to the loaded bitmap
                        val constraintSet = ConstraintSet().apply {
                            // Copying root's current constraints means only the ratio of img
                            // changes; root must be a ConstraintLayout for this to work.
                            clone(root)
                            // A 1080 by 1920 bitmap gives the ratio "1080:1920", so img grows
                            // taller than it is wide.
                            setDimensionRatio(
                                R.id.img,
                                "${resource.width}:${resource.height}"
                            )
                        }
                        constraintSet.applyTo(root)
                        img.setImageBitmap(resource)
                        // True tells Glide the resource is handled, so the target does not set it
                        // a second time.
                        return true
                    }
                }).into(img)
            // Holders are reused, so the check mark is hidden again on every bind.
            imgCheck.visibility = View.GONE
            // The listener is set again on each bind so a recycled holder reports the file of its
            // current item.
            root.setOnClickListener {
                onItemClick(item.file)
            }
        }
    }

    inner class SearchPhotoViewHolder(val binding: ItemSearchPhotoBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchPhotoViewHolder(
        ItemSearchPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
