// Stand-in for Paddle Lite's PaddlePredictor: the native runtime and model can't be had. It exists
// when the model file does, and run() scores each pixel of the NCHW input by its colour distance
// from the mean colour of the image border, as one [1, 1, H, W] output plane.
package com.baidu.paddle.lite;

import java.io.File;

public class PaddlePredictor {
    private final Tensor input = new Tensor();
    private final Tensor output = new Tensor();

    public static PaddlePredictor createPaddlePredictor(MobileConfig config) {
        return new File(config.modelFile).isFile() ? new PaddlePredictor() : null;
    }

    public Tensor getInput(int index) {
        return input;
    }

    public Tensor getOutput(int index) {
        return output;
    }

    public boolean run() {
        long[] s = input.shape();
        int c = (int) s[1], h = (int) s[2], w = (int) s[3], n = h * w;
        float[] in = input.getFloatData();
        float[] mean = new float[c];
        int border = 2 * (w + h) - 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || x == 0 || y == h - 1 || x == w - 1) {
                    for (int k = 0; k < c; k++) mean[k] += in[k * n + y * w + x] / border;
                }
            }
        }
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            float d = 0;
            for (int k = 0; k < c; k++) d += (in[k * n + i] - mean[k]) * (in[k * n + i] - mean[k]);
            out[i] = (float) Math.sqrt(d);
        }
        output.resize(new long[]{1, 1, h, w});
        output.setData(out);
        return true;
    }
}
