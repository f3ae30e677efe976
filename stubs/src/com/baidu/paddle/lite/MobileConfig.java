// Stand-in for Paddle Lite's MobileConfig: names the model file the stand-in predictor needs.
package com.baidu.paddle.lite;

public class MobileConfig {
    String modelFile;

    public void setModelFromFile(String modelFile) {
        this.modelFile = modelFile;
    }

    // The stand-in runs on the calling thread whatever the thread count or power mode.
    public void setThreads(int threads) {
    }

    public void setPowerMode(PowerMode mode) {
    }
}
