package com.example.samplestickerapp.stickermaker.erase.erase;

import android.os.Environment;

import java.io.File;

public class FileUtil {
    /**
     * Pictures/AICut in public storage, where the app saves its photos before Android Q.
     */
    public static final File GALLERY_FOLDER = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AICut");
}
