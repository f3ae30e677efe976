// Stand-in for Paddle Lite's Tensor: a shape and its float data.
package com.baidu.paddle.lite;

public class Tensor {
    private long[] shape = new long[0];
    private float[] data = new float[0];

    public boolean resize(long[] dims) {
        shape = dims.clone();
        return true;
    }

    public long[] shape() {
        return shape;
    }

    public boolean setData(float[] buf) {
        data = buf;
        return true;
    }

    public float[] getFloatData() {
        return data;
    }

    public long[] getLongData() {
        long[] values = new long[data.length];
        for (int i = 0; i < data.length; i++) values[i] = (long) data[i];
        return values;
    }
}
