/*
 * Runs after a cloud background download finishes. On success it loads the stored file as a bitmap
 * and passes it to the view model. It then makes that background the only selected entry across
 * all categories.
 */
package com.dl.aicutphoto.ui.background

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.model.BackgroundModel
import com.dl.aicutphoto.model.CategoryModel

internal class CloudBackgroundSelectedHandler(private val activity: BackgroundActivity,private val categoryModel: CategoryModel,private val backgroundModel: BackgroundModel,private val categories: List<CategoryModel>,private val view:RecyclerView):(Boolean)->Unit{
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            val file = BackgroundUtil.getBackgroundFile(
                activity.application,
                categoryModel,
                backgroundModel
            )
            // A failed download or a missing file leaves the current background and the selection
            // unchanged.
            if (file != null) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                activity.mViewModel.setCloudBackground(bitmap)
                // Only the newly downloaded background stays selected
                for (category in categories) {
                    for (model in category.list) {
                        if (model.isSelected) {
                            model.isSelected = false
                        }
                    }
                }
                backgroundModel.isSelected = true
                // A full refresh is used because the cleared selection may sit at any position in
                // any category.
                view.adapter?.notifyDataSetChanged()
            }
        }
    }
}
