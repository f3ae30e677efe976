/*
 * Keeps the layer panel in step with the sticker canvas. Adding, clicking or dragging a sticker
 * marks it as selected in the layer view, and adding or clicking also opens the text editor.
 * Deselecting closes the editor, and deleting a sticker removes its layer entry.
 */
package com.dl.aicutphoto.ui.background

import com.dl.aicutphoto.databinding.ActivityBackgroundBinding
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView

internal class BackgroundStickerListener(private val binding:ActivityBackgroundBinding,private val activity: BackgroundActivity):StickerView.OnStickerOperationListener{
    override fun onNoStickerSelected() {
        if (activity.textEditorShowed){
            activity.hideTextEditor()
        }
        // The layer view is linked to the sticker canvas again before each selection change, so
        // its selection always refers to that canvas.
        binding.layerView.stickerView = binding.stickerView
        binding.layerView.setSelectedSticker(null)
    }

    override fun onStickerAdded(sticker: Sticker) {
        binding.layerView.stickerView = binding.stickerView
        // The selection comes from the canvas's current sticker, not from the sticker passed in.
        binding.layerView.setSelectedSticker(binding.stickerView.currentSticker)
        activity.showTextEditor(sticker)
    }

    override fun onStickerClicked(sticker: Sticker) {
        binding.layerView.stickerView = binding.stickerView
        binding.layerView.setSelectedSticker(binding.stickerView.currentSticker)
        activity.showTextEditor(sticker)
    }

    override fun onStickerDeleted(sticker: Sticker) {
        binding.layerView.deleteSticker(sticker)
    }

    override fun onStickerDragFinished(sticker: Sticker) {
       binding.layerView.stickerView =binding.stickerView
        binding.layerView.setSelectedSticker(binding.stickerView.currentSticker)
    }

    /**
     * Zoom, flip, touch-down and double-tap need no layer update.
     */
    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerTouchedDown(sticker: Sticker) {

    }

    override fun onStickerDoubleTapped(sticker: Sticker) {

    }
}
