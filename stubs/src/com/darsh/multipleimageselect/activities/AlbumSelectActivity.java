/*
 * Replacement for MultipleImageSelect's AlbumSelectActivity: a grid of the device's images, newest
 * first. Taps collect images in ImagesCache; once the limit is reached they are returned under
 * "images" with RESULT_OK. Back cancels.
 */
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.helpers.Constants;
import com.darsh.multipleimageselect.helpers.ImagesCache;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends AppCompatActivity {
    private final List<Image> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.limit = getIntent().getIntExtra(Constants.INTENT_EXTRA_LIMIT, Constants.limit);
        ImagesCache.getInstance().clearCache();
        loadImages();
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                int size = parent.getWidth() / 3;
                view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Image image = images.get(position);
                Glide.with(holder.itemView).load(image.uri).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> select(image));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(grid);
    }

    private void loadImages() {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new Image(ContentUris.withAppendedId(collection, cursor.getLong(0))));
            }
        }
    }

    private void select(Image image) {
        ImagesCache cache = ImagesCache.getInstance();
        cache.addImage(image);
        if (cache.getSize() >= Constants.limit) {
            Intent data = new Intent().putParcelableArrayListExtra(Constants.INTENT_EXTRA_IMAGES, new ArrayList<>(cache.getImages()));
            cache.clearCache();
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
