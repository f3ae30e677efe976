package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.layerview.LayerView

internal class SendToLayerAction(private val layerView:LayerView):(Int,Int)->Unit{
    override fun invoke(p1: Int, p2: Int) {
        // Ignored while the layer view has no sticker view attached.
        layerView.stickerView?.sendToLayer(p1,p2)
    }

}
