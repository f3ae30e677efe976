// Replacement for Play asset delivery's AssetPackState.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

public class AssetPackState {
    private final String name;
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    AssetPackState(String name, int status, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    // The only failure here is a pack with no folder: PACK_UNAVAILABLE (-2); otherwise NO_ERROR.
    public int errorCode() {
        return status == AssetPackStatus.FAILED ? -2 : 0;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public int transferProgressPercentage() {
        return totalBytesToDownload == 0 ? 0 : (int) (bytesDownloaded * 100 / totalBytesToDownload);
    }
}
