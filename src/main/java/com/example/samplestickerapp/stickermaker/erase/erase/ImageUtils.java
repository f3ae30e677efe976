package com.example.samplestickerapp.stickermaker.erase.erase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class ImageUtils {

    /**
     * A width by height bitmap covered with the drawable resId repeated from the top left corner.
     */
    public static Bitmap getTiledBitmap(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    /**
     * Softens the cut edge: a copy of bitmap whose alpha is lowered to the alpha of mask blurred
     * over radius pixels, so opaque pixels next to clear ones fade out. mask has bitmap's size.
     */
    public static Bitmap processBlurEffect(Bitmap bitmap, Bitmap mask, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], alpha = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        mask.getPixels(alpha, 0, w, 0, 0, w, h);
        for (int i = 0; i < alpha.length; i++) {
            alpha[i] >>>= 24;
        }
        boxBlur(alpha, tmp, w, h, radius, 1, 0);
        boxBlur(tmp, alpha, w, h, radius, 0, 1);
        for (int i = 0; i < pixels.length; i++) {
            int a = Math.min(pixels[i] >>> 24, alpha[i]);
            pixels[i] = (a << 24) | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // Mean over the 2 * radius + 1 values along (dx, dy) that lie inside the image
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, int dx, int dy) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0, count = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = x + k * dx, yy = y + k * dy;
                    if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
                        sum += src[yy * w + xx];
                        count++;
                    }
                }
                dst[y * w + x] = sum / count;
            }
        }
    }
}
