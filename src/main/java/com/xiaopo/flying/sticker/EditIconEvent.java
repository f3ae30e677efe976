/*
 * Passes a tap on the sticker's edit icon to a listener when the touch lifts. Touch-down and move
 * events are ignored, and a null listener makes the tap do nothing.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class EditIconEvent implements StickerIconEvent {

    private final OnEditStickerListener listener;

    public interface OnEditStickerListener{
        void clickEdit();
    }

    public EditIconEvent(OnEditStickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) listener.clickEdit();
    }
}
