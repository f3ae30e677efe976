/*
 * Fills an alert dialog with one photo's name, byte size and pixel size. The constructor sets the
 * title and an OK button that dismisses the dialog, and setFileUri reads the details and sets the
 * message.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import androidx.appcompat.app.AlertDialog;

import com.example.samplestickerapp.stickermaker.erase.R;

import java.io.File;
import java.io.InputStream;

/**
 * Shows the name, file size and pixel size of one photo.
 */
public class ImageDetailDialog extends AlertDialog {

    public ImageDetailDialog(Context context) {
        super(context);
        setTitle(R.string.er_detail);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }

    public void setFileUri(Uri uri) {
        // The last path segment is the name for file uris, and it stays the fallback when the
        // content query finds nothing.
        String name = uri.getLastPathSegment();
        long size = 0;
        if ("file".equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        } else {
            // Content uris take their name and size from the provider's openable columns; if the
            // query or a column lookup fails, size stays 0.
            try (Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            } catch (Exception ignored) {
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read, which fills outWidth and outHeight without decoding
        // pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
        }
        setMessage(getContext().getString(R.string.er_detail_text, name,
                Formatter.formatShortFileSize(getContext(), size), options.outWidth, options.outHeight));
    }
}
