package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.config.Config;
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.preprocess.Preprocess;
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.visual.Visualize;
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils;

public class AutoRemoveUtil {

    public static final String MODEL_PATH_DEFAULT = "model";
    public static final String MODEL_FILE = "hrnet_w18.nb";
    private static final String CPU_POWER_MODE_DEFAULT = "LITE_POWER_HIGH";
    private static final int CPU_THREAD_NUM_DEFAULT = 1;
    private static final long[] INPUT_SHAPE_DEFAULT = {1, 3, 256, 256};
    private static final String INPUT_COLOR_FORMAT_DEFAULT = "RGB";

    public static void autoRemoveBackground(Context context, Bitmap bitmap, @NonNull OnMLSegmentImageCallback callback) {

        // Everything below, including both callbacks, runs on this new thread, so callers must
        // switch threads before touching views.
        new Thread(() -> {
            if (bitmap == null) {
                callback.onFailure();
                return;
            }
            Predictor predictor = new Predictor();
            Config config = new Config();
            Preprocess preprocess = new Preprocess();
            Visualize visualize = new Visualize();
            String modelPath = getModelPath(context, MODEL_PATH_DEFAULT);
            // The static default shape array is passed on without a copy, so any write to it
            // would change the shape used by every later call.
            config.init(modelPath,
                    CPU_THREAD_NUM_DEFAULT,
                    CPU_POWER_MODE_DEFAULT,
                    INPUT_COLOR_FORMAT_DEFAULT,
                    INPUT_SHAPE_DEFAULT);

            preprocess.init(config);

            // If the model does not load, the thread ends with onFailure.
            if (predictor.init(context, config) && predictor.isLoaded) {
                predictor.setInputImage(bitmap);
            } else {
                callback.onFailure();
                return;
            }
            // onSuccess only fires when the run succeeds and hands over the predictor's output
            // pixels as they are; a failed run ends with onFailure.
            if (predictor.isLoaded() && predictor.runModel(preprocess, visualize)) {
                callback.onSuccess(predictor.outputPixels);
            } else {
                callback.onFailure();
            }
        }).start();
    }

    // Uses the model from the asset pack when it is installed, otherwise the given path as is
    private static String getModelPath(Context context, String modelDir) {
        if (Utils.isAssetPackModelExist(context, modelDir)) {
            return AssetPackUtils.getInstance(context).getAbsoluteAssetPath(AssetPackUtils.ON_DEMAND_ASSET_PACK, modelDir);
        }
        return modelDir;
    }

    public interface OnMLSegmentImageCallback {
        void onSuccess(int[] pixels);

        void onFailure();
    }
}
