package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage;

import android.content.Context;

import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils;

import java.io.File;

public class Utils {

    /**
     * True when the model file is in the given folder of the on-demand asset pack. False while
     * the pack has no location on the device.
     */
    public static boolean isAssetPackModelExist(Context context, String modelDir) {
        String path = AssetPackUtils.getInstance(context).getAbsoluteAssetPath(AssetPackUtils.ON_DEMAND_ASSET_PACK, modelDir);
        return path != null && new File(path, AutoRemoveUtil.MODEL_FILE).exists();
    }
}
