/*
 * Data binding adapters that let layouts set an image bitmap, a label for the current edit control
 * and an image loaded by Glide from a path; a null value leaves the view as it was.
 */
package com.dl.aicutphoto.utils

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.editor.EditorViewModel

@BindingAdapter("bitmap")
fun ImageView.setBitmap(bitmap: Bitmap?) {
    bitmap?.let {
        setImageBitmap(it)
    }
}

@BindingAdapter("edit_detail")
fun TextView.setEditDetail(editDetail: EditorViewModel.EditDetail?) {
    editDetail?.let {
        // Used as an expression, this when must cover every EditDetail value, so adding one fails
        // to compile until it is mapped.
        text = when (it) {
            EditorViewModel.EditDetail.CONTRAST -> resources.getString(R.string.contrast)
            EditorViewModel.EditDetail.BRIGHTNESS -> resources.getString(R.string.brightness)
            EditorViewModel.EditDetail.SATURATION -> resources.getString(R.string.saturation)
            EditorViewModel.EditDetail.BLUR -> resources.getString(R.string.blur)
        }
    }
}

@BindingAdapter("path")
fun ImageView.setPath(path: String?) {
    path?.let {
        Glide.with(context).load(path).into(this)
    }
}
