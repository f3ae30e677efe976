package com.example.samplestickerapp.stickermaker.erase.erase.albums;

import android.net.Uri;

/**
 * A saved photo: its file name and where to read it.
 */
public class Image {
    public final String name;
    public final Uri uri;

    public Image(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
