// Replacement for Play asset delivery's AssetPackStatus values.
package com.google.android.play.core.assetpacks.model;

public interface AssetPackStatus {
    int DOWNLOADING = 2;
    int COMPLETED = 4;
    int FAILED = 5;
    int NOT_INSTALLED = 8;
}
