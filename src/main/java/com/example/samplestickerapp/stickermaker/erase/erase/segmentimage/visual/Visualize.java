/*
 * Turns segmentation model output tensors from Paddle Lite into Android images. draw takes a float
 * tensor, min-max normalises it into an alpha-only mask through floatArrayToBitmap, scales it to
 * the source bitmap's size and returns its pixels. segdraw takes a tensor of class indices,
 * colours each index and blends that colour mask at half opacity over the source bitmap. No state
 * is kept between calls.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.visual;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.baidu.paddle.lite.Tensor;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Visualize {
    private static final String TAG = Visualize.class.getSimpleName();

    /**
     * Builds a width-by-height mask whose alpha is the inverted normalised value. For min 0.2, max
     * 0.8 and value 0.5, normalizedValue is 127.5, so the grey bytes are 127 and alpha is 127. An
     * empty list makes Collections.max throw.
     */
    private Bitmap floatArrayToBitmap(List<Float> floatArray, int width, int height) {
        // Create an empty bitmap
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        ByteBuffer byteBuffer = ByteBuffer.allocate(width * height * 12);

        // Find the maximum and minimum values in the float list
        float maxValue = Collections.max(floatArray);
        float minValue = Collections.min(floatArray);

        // Calculate the range for normalization
        float normalizeRatio = 1e-11f; // small number to offset divide by zero
        float range = maxValue - minValue + normalizeRatio;

        int i = 0;
        for (float value : floatArray) {
            // Normalize the value to be between 0 and 255
            float normalizedValue = (value - minValue) / range * 255;

            // Same grayscale value in each color channel, inverted value in alpha
            byte grayscaleValue = (byte) ((int) normalizedValue);
            // Absolute puts leave the buffer position at 0, so copyPixelsFromBuffer reads from the
            // start; each pixel is written as R, G, B, A bytes.
            byteBuffer.put(i * 4, grayscaleValue);
            byteBuffer.put(i * 4 + 1, grayscaleValue);
            byteBuffer.put(i * 4 + 2, grayscaleValue);
            byteBuffer.put(i * 4 + 3, (byte) ((int) (255 - normalizedValue))); // Alpha
            i += 1;
        }

        // Set pixel values in the bitmap
        bmp.copyPixelsFromBuffer(byteBuffer);

        // Converting to ALPHA_8 keeps only the alpha byte, so the returned mask holds 255 minus
        // the normalised value.
        return bmp.copy(Bitmap.Config.ALPHA_8, true);
    }

    public int[] draw(Bitmap bitmap, Tensor nativeOutputs) {
        float[] floatData = nativeOutputs.getFloatData();
        long[] shape = nativeOutputs.shape();

        int outputSize = 1;
        for (long dim : shape) {
            outputSize *= dim;
        }

        // copy only as many values as the tensor shape describes
        List<Float> outputs = new LinkedList<>();
        for (int i = 0; i < outputSize; i++) {
            outputs.add(floatData[i]);
        }

        // Shape is read as batch, channel, height, width: index 3 gives the width and index 2 the
        // height.
        Bitmap scaledBitmap = floatArrayToBitmap(outputs, (int) shape[3], (int) shape[2]);
        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        int width = scaledBitmap.getWidth(), height = scaledBitmap.getHeight();
        int[] segmentedPixels = new int[width * height];
        scaledBitmap.getPixels(segmentedPixels, 0, width, 0, 0, width, height);
        return segmentedPixels;
    }

    public Bitmap segdraw(Bitmap bitmap, Tensor outputTensor) {
        int[] COLORS = new int[]{Color.BLACK, Color.YELLOW};

        long[] outputs = outputTensor.getLongData();
        long[] shape = outputTensor.shape();
        long outputSize = 1;
        for (long dim : shape) {
            outputSize *= dim;
        }

        int[] intOutputs = new int[(int) outputSize];
        for (int i = 0; i < outputs.length; i++) {
            // Index 0 becomes black and 1 yellow; any other value falls outside COLORS and throws.
            intOutputs[i] = COLORS[(int) outputs[i]];
        }

        Bitmap.Config config = bitmap.getConfig();
        Bitmap maskBitmap = null;
        // A 3-D shape is read as batch, height, width and scaled to the source size; a 4-D shape
        // is used at its own size without scaling.
        if (shape.length == 3) {
            Bitmap tmpBitmap = Bitmap.createBitmap(intOutputs, (int) shape[2], (int) shape[1], config);
            maskBitmap = Bitmap.createScaledBitmap(tmpBitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        } else if (shape.length == 4) {
            maskBitmap = Bitmap.createBitmap(intOutputs, (int) shape[3], (int) shape[2], config);
        }

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        Paint paint = new Paint();
        paint.setAlpha(128);
        // The source is drawn first, then the mask at alpha 128, about half opacity, anchored at
        // the top-left corner.
        canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
        return resultBitmap;
    }
}
