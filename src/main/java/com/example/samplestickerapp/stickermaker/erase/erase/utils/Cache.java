/*
 * Process-wide singleton holding two bitmap slots, one for an image and one for its mask, in a map
 * keyed by KEY_BITMAP and KEY_MASK_BITMAP.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Cache {
    public static final String KEY_BITMAP = "bitmap";
    public static final String KEY_MASK_BITMAP = "mask_bitmap";

    private static Cache sInstance;

    private final HashMap<String, Bitmap> cacheMap;

    private Cache() {
        cacheMap = new HashMap<>();
    }

    public static Cache getInstance() {
        if (sInstance == null) {
            sInstance = new Cache();
        }

        return sInstance;
    }

    public void cacheBitmap(Bitmap bitmap) {
        // Each store replaces the previous bitmap in that slot; getters return null for a slot
        // never filled.
        cacheMap.put(KEY_BITMAP, bitmap);
    }

    public void cacheMaskBitmap(Bitmap bitmap) {
        cacheMap.put(KEY_MASK_BITMAP, bitmap);
    }

    public Bitmap getBitmap() {
        return cacheMap.get(KEY_BITMAP);
    }

    public Bitmap getMaskBitmap() {
        return cacheMap.get(KEY_MASK_BITMAP);
    }
}
