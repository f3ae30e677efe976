/*
 * A DrawableSticker under its own type, built from a drawable with no added behaviour.
 */
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class ImageSticker extends DrawableSticker {
    public ImageSticker(Drawable drawable) {
        super(drawable);
    }
}
