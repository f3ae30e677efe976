/*
 * A sticker that draws a Bitmap through the base class's transform matrix, tinted by one of two
 * optional colour filters and faded by an alpha value. draw combines a camera matrix centred on
 * the bitmap with the sticker's own matrix and paints with one reused Paint, whose filter and
 * alpha are reset on each call. Width and height come from the bitmap and fall back to 0 when it
 * is null or recycled. clone gives the copy its own bitmap and Paint, so changes to one do not
 * show in the other.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class BitmapSticker extends Sticker {
    private Bitmap bitmap;
    private Paint paint;
    /**
     * Ranges from 0 to 255; it starts at 255, fully opaque, and takes effect at the next draw.
     */
    private int alpha;

    /**
     * When both flags are set, draw applies the colour filter and ignores the colour level.
     */
    private boolean usingColorFilter;
    private int colorFilter;

    private boolean usingColorLevel;
    private int colorLevel;

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint();
        alpha = 255;
        usingColorFilter = false;
        usingColorLevel = false;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix matrix = new Matrix();
        int iWidth = getWidth();
        int iHeight = getHeight();
        int paddingX = iWidth / 2;
        int paddingY = iHeight / 2;

        Camera camera = new Camera();
        camera.save();

        camera.translate(0, 0, 0);
        camera.setLocation(0, 0, 50 * 1);
        camera.getMatrix(matrix);

        // The pre- and post-translation by half the size makes the camera transform act about the
        // bitmap centre rather than its top-left corner; for a 200×100 bitmap the pivot is (100,
        // 50). The halves use integer division, so a width of 201 gives 100.
        matrix.preTranslate(-paddingX, -paddingY);
        matrix.postTranslate(paddingX, paddingY);

        // The sticker matrix values are copied into a new Matrix, so preConcat does not change
        // whatever getMatrix returns. preConcat applies the camera transform to bitmap points
        // first and the sticker matrix after it.
        Matrix nmatrix = new Matrix();
        float[] values = new float[9];
        getMatrix().getValues(values);
        nmatrix.setValues(values);
        nmatrix.preConcat(matrix);
        if (isUsingColorFilter()) {
            // SRC_ATOP paints the colour only over the bitmap's opaque pixels, keeping its shape.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getColorFilter(), PorterDuff.Mode.SRC_ATOP);
            paint.setColorFilter(colorFilter);
        } else if (isUsingColorLevel()) {
            // MULTIPLY scales each pixel's channels by the colour, so a level colour darkens the
            // image.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getColorLevel(), PorterDuff.Mode.MULTIPLY);
            paint.setColorFilter(colorFilter);
        } else {
            // The Paint is reused across draws, so a filter left over from an earlier call must be
            // cleared.
            paint.setColorFilter(null);
        }
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, nmatrix, paint);
        // Matches the save called on the camera before its matrix was taken.
        camera.restore();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        // Wraps the current bitmap in a new drawable on each call.
        return new BitmapDrawable(bitmap);
    }

    @Override
    public int getHeight() {
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap.getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public int getWidth() {
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap.getWidth();
        } else {
            return 0;
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @NonNull
    @Override
    public BitmapSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        this.alpha = alpha;

        return this;
    }

    @Override
    public BitmapSticker setDrawable(@NonNull Drawable drawable) {
        return this;
    }

    @Override
    public BitmapSticker clone() throws CloneNotSupportedException {
        BitmapSticker sticker = (BitmapSticker) super.clone();
        // The copy is mutable and separate from the original.
        sticker.bitmap = bitmap.copy(bitmap.getConfig(), true);
        sticker.paint = new Paint(paint);

        return sticker;
    }

    public int getAlpha() {
        return alpha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getColorFilter() {
        return colorFilter;
    }

    public int getColorLevel() {
        return colorLevel;
    }

    public boolean isUsingColorFilter() {
        return usingColorFilter;
    }

    public boolean isUsingColorLevel() {
        return usingColorLevel;
    }

    public BitmapSticker setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * The ARGB colour is used only while usingColorFilter is true.
     */
    public void setColorFilter(int colorFilter) {
        this.colorFilter = colorFilter;
    }

    public void setColorLevel(int colorLevel) {
        this.colorLevel = colorLevel;
    }

    public void setUsingColorFilter(boolean usingColorFilter) {
        this.usingColorFilter = usingColorFilter;
    }

    public void setUsingColorLevel(boolean usingColorLevel) {
        this.usingColorLevel = usingColorLevel;
    }
}
