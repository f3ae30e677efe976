// Replacement for the StickerView library's Sticker: an item placed on a StickerView through its
// own matrix; subclasses give its size and draw it.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public abstract class Sticker implements Cloneable {
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    @NonNull
    public abstract Sticker setAlpha(@IntRange(from = 0, to = 255) int alpha);

    /** Frees what a subclass holds; the base holds nothing. */
    public void release() {
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /** Corners left-top, right-top, left-bottom, right-bottom as shown (a flip swaps the sides). */
    float[] getMappedCorners() {
        float l = flippedHorizontally ? getWidth() : 0, r = getWidth() - l, b = getHeight();
        float[] p = {l, 0, r, 0, l, b, r, b};
        matrix.mapPoints(p);
        return p;
    }

    PointF getMappedCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /** Mirrors the sticker about its vertical centre line, in the matrix so every subclass follows. */
    void flipHorizontally() {
        matrix.preScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        flippedHorizontally = !flippedHorizontally;
    }
}
