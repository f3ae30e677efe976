/*
 * Makes the layer label in the background screen's layout visible when invoked.
 */
package com.dl.aicutphoto.ui.background

import android.view.View
import com.dl.aicutphoto.databinding.ActivityBackgroundBinding

internal class ShowLayerTextAction(private val binding:ActivityBackgroundBinding):()->Unit{
    override fun invoke() {
        binding.tvLayer.visibility = View.VISIBLE
    }
}
