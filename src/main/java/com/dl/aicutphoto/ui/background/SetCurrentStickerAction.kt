/*
 * Makes the given sticker current on the layer view's canvas, and is ignored when no canvas is
 * attached.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.views.layerview.LayerView
import com.xiaopo.flying.sticker.Sticker

internal class SetCurrentStickerAction(private val layerView:LayerView):(Sticker)->Unit{
    override fun invoke(sticker: Sticker) {
        layerView.stickerView?.currentSticker = sticker
    }

}
