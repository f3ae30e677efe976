/*
 * Keeps one shared list of selected Image entries, created on the first getInstance call and
 * capped at Constants.limit entries. Callers add, remove, test membership by Image or by Uri, and
 * read the list or its Uris. getImages hands back the backing list itself, so changes made through
 * it show up in every later call.
 */
package com.darsh.multipleimageselect.helpers;

import android.net.Uri;

import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagesCache {

    private static ImagesCache sInstance;
    private ArrayList<Image> mImages = new ArrayList<>();
    /**
     * Read once, when the single instance is built.
     */
    private final int max = Constants.limit;

    private ImagesCache() {
    }

    /**
     * Built on first use; later calls return that same object.
     */
    public static ImagesCache getInstance() {
        if (sInstance == null) {
            sInstance = new ImagesCache();
        }

        return sInstance;
    }

    public ArrayList<Image> getImages() {
        if (mImages == null) {
            return new ArrayList<Image>();
        }

        return mImages;
    }

    public void addImage(Image image) {
        if (mImages == null) {
            mImages = new ArrayList<>();
        }

        // When the list already holds max entries, the image is dropped without notice.
        if (mImages.size() < max) mImages.add(image);
    }

    public void clearCache() {
        mImages.clear();
    }

    public boolean contain(Image image) {
        return mImages != null && mImages.contains(image);

    }

    /**
     * Matches on uri rather than Image equality, so every entry with the same uri is removed.
     */
    public void removeImage(Image image) {
        if (mImages == null) {
            return;
        }

        for (int i = 0; i < mImages.size(); i++) {
            if (image.uri.equals(mImages.get(i).uri)) {
                mImages.remove(i);
                // The next entry moved into i, so it is checked too.
                i--;
            }
        }
    }

    public void removeImage(int index) {
        if (mImages == null) {
            return;
        }

        // An out-of-range index is ignored rather than thrown.
        if (index >= 0 && index < mImages.size()) {
            mImages.remove(index);
        }
    }

    public List<Uri> getImagePaths() {
        if (mImages == null) {
            return new ArrayList<>();
        }

        List<Uri> paths = new ArrayList<>();
        for (Image image : mImages) {
            paths.add(image.uri);
        }

        return paths;
    }

    public int getSize() {
        return mImages == null ? 0 : mImages.size();
    }

    public void addImages(List<Image> list) {
        // Adds in list order until the cap is reached and skips the rest: with max 5 and 3 held, a
        // list of 4 adds only its first 2.
        for (Image image : list) {
            if (mImages.size() < max) mImages.add(image);
        }
    }

    public void removeAll() {
        if (mImages != null && mImages.size() != 0) mImages.clear();
    }

    /**
     * Compares Uris by equals; contains(Uri) below does the same through getImages.
     */
    public boolean contain(Uri uri) {
        if (mImages == null) {
            return false;
        }
        for (Image image : mImages) {
            if (image.uri.equals(uri)) return true;
        }

        return false;
    }

    public boolean contains(Uri uri) {
        for (Image image : getImages()) {
            if (image.uri.equals(uri)) return true;
        }

        return false;
    }
}
