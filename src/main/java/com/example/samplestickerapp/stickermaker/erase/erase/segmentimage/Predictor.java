package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.paddle.lite.MobileConfig;
import com.baidu.paddle.lite.PaddlePredictor;
import com.baidu.paddle.lite.PowerMode;
import com.baidu.paddle.lite.Tensor;
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.config.Config;
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.preprocess.Preprocess;
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.visual.Visualize;

import java.io.File;

public class Predictor {
    public boolean isLoaded = false;
    /**
     * The mask from the last run, at the input image size, row by row.
     */
    public int[] outputPixels;

    private Config config;
    private PaddlePredictor paddlePredictor;
    private Bitmap inputImage;
    private Bitmap scaledImage;

    /**
     * Loads MODEL_FILE from the config's model folder. A relative folder is read below the app's
     * files folder, where DownloadModelUtil puts its copy. False when the model file is missing.
     */
    public boolean init(Context context, Config config) {
        this.config = config;
        File modelDir = config.modelPath.startsWith("/") ? new File(config.modelPath) : new File(context.getFilesDir(), config.modelPath);
        MobileConfig mobileConfig = new MobileConfig();
        mobileConfig.setModelFromFile(new File(modelDir, AutoRemoveUtil.MODEL_FILE).getAbsolutePath());
        mobileConfig.setThreads(config.cpuThreadNum);
        mobileConfig.setPowerMode(PowerMode.valueOf(config.cpuPowerMode));
        paddlePredictor = PaddlePredictor.createPaddlePredictor(mobileConfig);
        isLoaded = paddlePredictor != null;
        return isLoaded;
    }

    public boolean isLoaded() {
        return paddlePredictor != null && isLoaded;
    }

    /**
     * Keeps the image for the output size and a copy scaled to the input tensor's width and height.
     */
    public void setInputImage(Bitmap image) {
        inputImage = image;
        scaledImage = Bitmap.createScaledBitmap(image, (int) config.inputShape[3], (int) config.inputShape[2], true);
    }

    /**
     * Feeds the preprocessed image to the model and keeps its mask in outputPixels. False when no
     * model is loaded, no image is set or the run fails.
     */
    public boolean runModel(Preprocess preprocess, Visualize visualize) {
        if (!isLoaded() || scaledImage == null) {
            return false;
        }
        Tensor inputTensor = paddlePredictor.getInput(0);
        inputTensor.resize(config.inputShape);
        preprocess.toArray(scaledImage);
        inputTensor.setData(preprocess.inputData);
        if (!paddlePredictor.run()) {
            return false;
        }
        outputPixels = visualize.draw(inputImage, paddlePredictor.getOutput(0));
        return true;
    }
}
