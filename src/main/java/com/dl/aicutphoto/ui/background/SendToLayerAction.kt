/*
 * Moves a sticker between layer indices on the layer view's canvas, and does nothing when no
 * canvas is attached.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.layerview.LayerView

internal class SendToLayerAction(private val layerView:LayerView):(Int,Int)->Unit{
    override fun invoke(oldIndex: Int, newIndex: Int) {
        layerView.stickerView?.sendToLayer(oldIndex,newIndex)
    }

}
