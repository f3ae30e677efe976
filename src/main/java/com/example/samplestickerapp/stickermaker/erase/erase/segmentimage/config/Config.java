/*
 * Plain holder of the model folder, CPU thread count, power mode, colour order and input tensor
 * shape; init replaces all five at once, and until then the fields keep their empty defaults.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.config;

/**
 * Model location and run settings for one segmentation run. inputShape is NCHW.
 */
public class Config {
    public String modelPath = "";
    public int cpuThreadNum = 1;
    public String cpuPowerMode = "";
    public String inputColorFormat = "";
    public long[] inputShape = new long[]{};

    public void init(String modelPath, int cpuThreadNum, String cpuPowerMode, String inputColorFormat, long[] inputShape) {
        this.modelPath = modelPath;
        this.cpuThreadNum = cpuThreadNum;
        this.cpuPowerMode = cpuPowerMode;
        this.inputColorFormat = inputColorFormat;
        this.inputShape = inputShape;
    }
}
