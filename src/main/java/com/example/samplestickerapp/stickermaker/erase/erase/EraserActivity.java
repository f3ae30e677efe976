/*
 * Wires the editing screen around a DrawView that exists only once the photo has loaded. onCreate
 * binds every button and seek bar to this activity. loadPhoto then decodes the photo on a worker
 * thread and, back on the main thread, adds the DrawView, pushes the current bar values to it and
 * selects the erase tool. Clicks and bar moves reach onClick and onProgressChanged, which forward
 * to the DrawView through selectTool and applySettings. Done runs save, which compresses on a
 * worker thread, may copy to the album, and finishes on the main thread.
 */
package com.example.samplestickerapp.stickermaker.erase.erase;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.samplestickerapp.stickermaker.erase.R;
import com.example.samplestickerapp.stickermaker.erase.databinding.ActivityEraserBinding;
import com.example.samplestickerapp.stickermaker.erase.erase.utils.Cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Erases the background of the photo given as the intent data. It starts from the cut-out mask
 * the background screen cached, if any. Done writes the result, at the photo's pixel size, to a
 * PNG and returns its path as "image_path"; back cancels. Opened from the album, where nobody waits
 * for that result, done also adds the cut-out to the album.
 */
public class EraserActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ActivityEraserBinding binding;
    private DrawView drawView;
    /**
     * Rows are indexed by tool mode. selectTool uses the same int as the row, as the description
     * index and as the value passed to DrawView.setMode, so DrawView's mode constants must follow
     * this row order.
     */
    private View[][] tools;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEraserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Per tool: its button, normal and selected look, and its settings panel
        tools = new View[][]{
                {binding.eraseBtn, binding.eraseBtnLay, binding.eraseBtnLay1, binding.layOffsetSeek},
                {binding.restoreBtn, binding.restoreBtnLay, binding.restoreBtnLay1, binding.layOffsetSeek},
                {binding.autoBtn, binding.autoBtnLay, binding.autoBtnLay1, binding.layThresholdSeek},
                {binding.lassoBtn, binding.lassoBtnLay, binding.lassoBtnLay1, binding.layLassoCut},
                {binding.zoomBtn, binding.zoomBtnLay, binding.zoomBtnLay1, binding.relZoom}};
        for (View v : new View[]{binding.btnBack, binding.btnDone, binding.btnUndo, binding.btnRedo,
                binding.btnBg, binding.btnBrush, binding.btnUp, binding.insideCutLay, binding.outsideCutLay,
                binding.eraseBtn, binding.restoreBtn, binding.autoBtn, binding.lassoBtn, binding.zoomBtn}) {
            v.setOnClickListener(this);
        }
        for (SeekBar s : new SeekBar[]{binding.radiusSeekbar, binding.thresholdSeekbar,
                binding.offsetSeekbar, binding.offsetSeekbar1, binding.offsetSeekbar2}) {
            s.setOnSeekBarChangeListener(this);
        }
        // The parent has no width or height until it is laid out, so the checkered backdrop is
        // built in a runnable that runs after layout and is sized to the parent.
        binding.mainRelParent.post(() -> binding.tbgImg.setImageBitmap(ImageUtils.getTiledBitmap(this,
                R.drawable.tbg1, binding.mainRelParent.getWidth(), binding.mainRelParent.getHeight())));
        loadPhoto();
    }

    // The photo is decoded at its own size off the main thread
    private void loadPhoto() {
        new Thread(() -> {
            Bitmap photo = null;
            try {
                photo = Glide.with(getApplicationContext()).asBitmap().load(getIntent().getData())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit().get();
            } catch (Exception ignored) {
            }
            Bitmap bitmap = photo;
            runOnUiThread(() -> {
                if (bitmap == null) {
                    Toast.makeText(this, R.string.er_load_error, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Until this line runs, drawView is null, which onClick and onProgressChanged
                // check for.
                drawView = new DrawView(this, bitmap, Cache.getInstance().getMaskBitmap());
                binding.mainRel.addView(drawView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // applySettings runs before selectTool so the DrawView has the radius, threshold
                // and offset from the bars before any stroke.
                applySettings();
                selectTool(DrawView.ERASE);
            });
        }).start();
    }

    private void selectTool(int mode) {
        for (int i = 0; i < tools.length; i++) {
            tools[i][1].setVisibility(i == mode ? View.GONE : View.VISIBLE);
            tools[i][2].setVisibility(i == mode ? View.VISIBLE : View.GONE);
            tools[i][3].setVisibility(View.GONE);
        }
        // The chosen panel is shown after the loop because erase and restore share layOffsetSeek:
        // with mode 0, row 1 would otherwise hide the panel just shown for row 0.
        tools[mode][3].setVisibility(View.VISIBLE);
        int[] desc = {R.string.er_desc_erase, R.string.er_desc_restore, R.string.er_desc_auto,
                R.string.er_desc_lasso, R.string.er_desc_zoom};
        binding.txtDesc.setText(desc[mode]);
        drawView.setMode(mode);
    }

    @Override
    public void onClick(View v) {
        // Back is handled first so it works while the photo is still loading; every other button
        // is ignored until drawView exists.
        if (v == binding.btnBack) {
            onBackPressed();
        } else if (drawView == null) {
            return;
        } else if (v == binding.btnDone) {
            save();
        } else if (v == binding.btnUndo) {
            drawView.undo();
        } else if (v == binding.btnRedo) {
            drawView.redo();
        } else if (v == binding.btnBg) {
            binding.tbgImg.setVisibility(binding.tbgImg.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        } else if (v == binding.btnBrush) {
            toggle(binding.relSeekContainer);
        } else if (v == binding.btnUp) {
            toggle(binding.relDownBtns);
            // The arrow sits at 0 degrees while the lower button row shows and turns to 180 when
            // that row is hidden.
            binding.btnUp.setRotation(binding.relDownBtns.getVisibility() == View.VISIBLE ? 0 : 180);
        } else if (v == binding.insideCutLay || v == binding.outsideCutLay) {
            drawView.cutLasso(v == binding.insideCutLay);
        } else {
            // Any other view is a tool button, and the index of the matching row becomes the new
            // mode.
            for (int i = 0; i < tools.length; i++) {
                if (v == tools[i][0]) {
                    selectTool(i);
                }
            }
        }
    }

    private void toggle(View view) {
        // Only VISIBLE counts as shown, so an INVISIBLE view also becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void save() {
        // The result is taken on the main thread before the worker starts, and the button is
        // disabled so a second tap cannot start another save.
        Bitmap result = drawView.getResult();
        binding.btnDone.setEnabled(false);
        new Thread(() -> {
            // The timestamp gives each save a new file in the cache folder, and the caller
            // receives its absolute path.
            File file = new File(getCacheDir(), "erase_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream os = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Exception e) {
                // On a write failure no result is set, so the caller sees the default
                // RESULT_CANCELED after finish.
                file = null;
            }
            // getCallingActivity is null when this screen was started without
            // startActivityForResult, as from the album, and only then does the cut-out also go to
            // the album.
            if (file != null && getCallingActivity() == null) {
                saveToAlbum(result);
            }
            File saved = file;
            runOnUiThread(() -> {
                if (saved != null) {
                    setResult(RESULT_OK, new Intent().putExtra("image_path", saved.getAbsolutePath()));
                }
                finish();
            });
        }).start();
    }

    /**
     * Writes the cut-out into Pictures/AICut as "_Cut_<time>.png", the name the album opens in
     * PreviewCutOutActivity: through MediaStore from Android Q, as a file before it.
     */
    private void saveToAlbum(Bitmap result) {
        String name = "_Cut_" + System.currentTimeMillis() + ".png";
        // Below Q the file goes straight into the public folder, which is created first; errors
        // are dropped and nothing is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FileUtil.GALLERY_FOLDER.mkdirs();
            try (FileOutputStream os = new FileOutputStream(new File(FileUtil.GALLERY_FOLDER, name))) {
                result.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Exception ignored) {
            }
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "AICut");
        // Pending until the image is written
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        // insert returns the new row's uri or null; with null there is nowhere to write, so the
        // album copy is skipped.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream os = getContentResolver().openOutputStream(uri)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, os);
            // values is cleared so the update changes only IS_PENDING, and setting it to 0 makes
            // the written image visible to other apps.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            getContentResolver().update(uri, values, null, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: it sets RESULT_CANCELED itself and finishes, and the layout's back
        // button lands here too.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than radius and threshold is an offset bar. The sync happens before
        // applySettings, which reads only offsetSeekbar, so the newest offset is used whichever of
        // the three bars moved.
        if (seekBar != binding.radiusSeekbar && seekBar != binding.thresholdSeekbar) {
            // The three offset bars are one setting shown in each tool's panel
            binding.offsetSeekbar.setProgress(progress);
            binding.offsetSeekbar1.setProgress(progress);
            binding.offsetSeekbar2.setProgress(progress);
        }
        // Bars can move before the photo loads; loadPhoto applies their values once drawView
        // exists.
        if (drawView != null) {
            applySettings();
        }
    }

    private void applySettings() {
        // Radius is kept at 1 or more, so a bar at 0 gives radius 1, while threshold and offset
        // pass through as set.
        drawView.setRadius(Math.max(binding.radiusSeekbar.getProgress(), 1));
        drawView.setThreshold(binding.thresholdSeekbar.getProgress());
        drawView.setOffset(binding.offsetSeekbar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
