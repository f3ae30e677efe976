/*
 * Lists the app's saved photos in a three-column grid and opens the right preview for a tapped
 * one. onResume builds the list on a worker thread with getData, which queries MediaStore from
 * Android Q and walks the folder before it. It then swaps the list into mImages on the main
 * thread. ImageAdapter binds mImages entries, and a tap hands the entry to open, which builds the
 * preview intent.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.samplestickerapp.stickermaker.erase.R;
import com.example.samplestickerapp.stickermaker.erase.erase.BaseActivity;
import com.example.samplestickerapp.stickermaker.erase.erase.FileUtil;
import com.snatik.storage.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the photos saved in Pictures/AICut, newest first. A tap opens the photo in
 * PreviewImageActivity, or a cut-out ("_Cut_" in its name) in PreviewCutOutActivity. The list is
 * read again each time the screen comes back, so deletes in the preview show.
 */
public class ListImageActivity extends BaseActivity {
    /**
     * Read and changed only on the main thread; the worker builds a separate list whose contents
     * replace this one's.
     */
    private final List<Image> mImages = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mTvNotify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTvNotify = findViewById(R.id.tv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(new ImageAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(() -> {
            List<Image> images = getData();
            runOnUiThread(() -> {
                // Clearing, refilling and notifying in one main-thread step keeps the adapter's
                // count in step with the list; the empty-state text shows when nothing was found.
                mImages.clear();
                mImages.addAll(images);
                mRecyclerView.getAdapter().notifyDataSetChanged();
                mTvNotify.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private List<Image> getData() {
        List<Image> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
            // The LIKE pattern matches every row whose relative path begins with Pictures/AICut,
            // with the most recently modified first.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Images.Media.RELATIVE_PATH + " like ?",
                    new String[]{Environment.DIRECTORY_PICTURES + File.separator + "AICut%"},
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // Column indexes 0 and 1 follow the projection order: the _ID builds the
                    // content uri, and the display name becomes the Image name.
                    list.add(new Image(cursor.getString(1), ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))));
                }
            }
        } else {
            List<File> files = new Storage(getApplicationContext()).getNestedFiles(FileUtil.GALLERY_FOLDER.getPath());
            // The arguments are compared in reverse, f2 before f1, so a file modified later sorts
            // first.
            Collections.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (File file : files) {
                list.add(new Image(file.getName(), Uri.fromFile(file)));
            }
        }
        return list;
    }

    // The previews find the photo by its name, or below API 29 PreviewImageActivity by its path
    private void open(Image image) {
        boolean cutOut = image.name.contains("_Cut_");
        Intent intent = new Intent(this, cutOut ? PreviewCutOutActivity.class : PreviewImageActivity.class);
        intent.putExtra("from_key", "from_list");
        // Example: "_Cut_1.png" goes to PreviewCutOutActivity with its name, while a plain "a.jpg"
        // below Q goes to PreviewImageActivity with the path of its file uri.
        intent.putExtra("PREVIEW_IMAGE_NAME", cutOut || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? image.name : image.uri.getPath());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated item,
            // whose root is the ImageView filled in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = mImages.get(position);
            Glide.with(holder.itemView).load(image.uri).into((ImageView) holder.itemView);
            // Holders are reused, so the click listener is set again on each bind to open the
            // entry now at this position.
            holder.itemView.setOnClickListener(v -> open(image));
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
