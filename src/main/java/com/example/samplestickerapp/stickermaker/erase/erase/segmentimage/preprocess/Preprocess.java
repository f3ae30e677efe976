package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.preprocess;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.config.Config;

public class Preprocess {
    // Each channel is normalized as (value / 255 - MEAN) / STD, giving -1..1.
    private static final float MEAN = 0.5f;
    private static final float STD = 0.5f;

    public float[] inputData;
    private long[] inputShape;
    private String inputColorFormat;

    public void init(Config config) {
        inputShape = config.inputShape;
        inputColorFormat = config.inputColorFormat;
        int size = 1;
        for (long dim : inputShape) {
            size *= dim;
        }
        inputData = new float[size];
    }

    /**
     * Fills inputData in NCHW order from a bitmap already scaled to the input width and height.
     * The first plane is red for RGB and blue for BGR.
     */
    public void toArray(Bitmap bitmap) {
        int width = (int) inputShape[3], height = (int) inputShape[2];
        int plane = width * height;
        int[] pixels = new int[plane];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean bgr = inputColorFormat.equalsIgnoreCase("BGR");
        for (int i = 0; i < plane; i++) {
            int red = Color.red(pixels[i]), blue = Color.blue(pixels[i]);
            inputData[i] = normalize(bgr ? blue : red);
            inputData[plane + i] = normalize(Color.green(pixels[i]));
            inputData[2 * plane + i] = normalize(bgr ? red : blue);
        }
    }

    private static float normalize(int value) {
        return (value / 255f - MEAN) / STD;
    }
}
