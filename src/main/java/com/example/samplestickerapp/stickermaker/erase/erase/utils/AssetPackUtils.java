/*
 * Manages the on-demand Play asset pack "model_asset_pack" through the Play Core AssetPackManager.
 * A shared instance wraps one manager. Callers check isOnDemandAssetPackExist or
 * getAbsoluteAssetPath, where a null result means the pack is not on the device.
 * downloadAssetPackIfNotAvailable then fetches the pack and reports its state to a registered
 * listener. isInternetConnected is a static check that can run before a fetch.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class AssetPackUtils {
    private static final String TAG = AssetPackUtils.class.getSimpleName();
    public static final String ON_DEMAND_ASSET_PACK = "model_asset_pack";

    private static AssetPackUtils instance;

    private final AssetPackManager assetPackManager;

    public AssetPackUtils(Context context) {
        assetPackManager = AssetPackManagerFactory.getInstance(context);
    }

    /**
     * Lazily creates the shared instance. The manager is built from the Context passed on the
     * first call, and later contexts are ignored.
     */
    public static AssetPackUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackUtils(context);
        }

        return instance;
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection. Only Wi-Fi and mobile types count, so other
        // types such as Ethernet return false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isConnected = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            }

        }

        return isConnected;
    }

    public void downloadAssetPackIfNotAvailable(AssetPackStateUpdateListener listener) {
        String path = getAbsoluteAssetPath(ON_DEMAND_ASSET_PACK, "");
        // A null path means the pack is not installed. When it is installed nothing happens and
        // the listener is not registered.
        if (path == null) {
            if (listener != null) {
                // Registered before fetch so the listener can receive the state updates of this
                // download.
                assetPackManager.registerListener(listener);
            }

            List<String> assetPackNames = new ArrayList<>();
            assetPackNames.add(ON_DEMAND_ASSET_PACK);
            assetPackManager.fetch(assetPackNames);
        }
    }

    public String getAbsoluteAssetPath(String assetPackName, String relativeAssetPath) {
        AssetPackLocation assetPackLocation = assetPackManager.getPackLocation(assetPackName);
        if (assetPackLocation == null) {
            return null;
        }

        // With an empty relative path this yields the pack's assets directory itself.
        return FilenameUtils.concat(assetPackLocation.assetsPath(), relativeAssetPath);
    }

    public void getPackStates(String assetPackName) {
        // State arrives asynchronously in the completion listener. getResult throws if the task
        // failed, and the catch absorbs that.
        assetPackManager.getPackStates(Collections.singletonList(assetPackName)).addOnCompleteListener(task -> {
            try {
                AssetPackStates assetPackStates = task.getResult();
                AssetPackState assetPackState = assetPackStates.packStates().get(assetPackName);

                if (assetPackState != null) {
                    if (assetPackState.status() == 7) {
                        long totalSize = assetPackState.totalBytesToDownload();
                        if (totalSize > 0) {
                            // Integer division converts bytes to mebibytes, truncating: 5,000,000
                            // bytes becomes 4.
                            totalSize /= 1048576; // Mb
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        });
    }

    public boolean isOnDemandAssetPackExist() {
        return getAbsoluteAssetPath(ON_DEMAND_ASSET_PACK, "") != null;
    }
}
