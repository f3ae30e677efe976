// Replacement for SimpleStorage's Storage: lists files on the device's file system.
package com.snatik.storage;

import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Storage {
    public Storage(Context context) {
    }

    /** Every file (not folder) below path, at any depth; empty when path is no folder. */
    public List<File> getNestedFiles(String path) {
        List<File> files = new ArrayList<>();
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) files.addAll(getNestedFiles(child.getPath()));
                else files.add(child);
            }
        }
        return files;
    }
}
