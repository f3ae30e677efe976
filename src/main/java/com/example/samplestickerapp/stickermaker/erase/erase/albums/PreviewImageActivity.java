/*
 * Shows the app's saved images as swipeable pages, with delete, share, detail and edit actions for
 * the page on screen. onCreate builds the views and an adapter over the shared mImages list.
 * initList then loads that list on a background thread through getData and, back on the UI thread,
 * refreshes the adapter and picks the starting page. getData reads MediaStore on Android Q and
 * later and walks the gallery folder's files before that, skipping any name containing "_Cut_" and
 * ordering newest first. Deleting on Q and later may need the user's consent, after which
 * onActivityResult runs deleteImage again.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.InterstitialUtil;
import com.example.samplestickerapp.stickermaker.erase.R;
import com.example.samplestickerapp.stickermaker.erase.erase.BaseActivity;
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity;
import com.example.samplestickerapp.stickermaker.erase.erase.FileUtil;
import com.example.samplestickerapp.stickermaker.erase.erase.ImageFilePathUtil;
import com.snatik.storage.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviewImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the consent screen started from deleteImage; onActivityResult matches it to
     * retry the delete.
     */
    public static final int DELETE_PERMISSION_REQUEST = 1021;
    /**
     * Backing list handed to the adapter; getData refills it in place and deleteImage removes from
     * it, so the adapter must be told of each change.
     */
    private final List<Image> mImages = new ArrayList<>();
    private ViewPager mViewPager;
    private ProgressBar mProgressBar;
    private ImageView mImgDel;
    private ImageView mImgShare;
    private PreviewAdapter mAdapter;
    private TextView mTvNotify;
    private ImageView mImgMore;
    /**
     * Value of the "from_key" extra; decides both which page opens and where back navigation goes.
     */
    private String mFrom;
    /**
     * Index in mImages of the image matching mImageName, set by getData; stays 0 when nothing
     * matches.
     */
    private int currentPosition;
    /**
     * Image to open on; compared with the display name on Q and later, but with the full file path
     * before Q.
     */
    private String mImageName;

    @Override
    public void onBackPressed() {
        // Coming from the camera, back opens the image list rather than returning to the caller,
        // and this screen finishes.
        if (mFrom.equals("from_camera")) {
            Intent intent = new Intent(PreviewImageActivity.this, ListImageActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Otherwise InterstitialUtil runs the callback, which reports RESULT_OK to the caller
            // and closes.
            InterstitialUtil.getInstance().showInterstitialAd(PreviewImageActivity.this, () -> {
                setResult(RESULT_OK);
                finish();
            });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        setToolbar();
        initViews();
        setListener();
        // The adapter starts on the still empty list; getData fills it later and initList calls
        // notifyDataSetChanged.
        mAdapter = new PreviewAdapter(this, mImages, false);
        mViewPager.setAdapter(mAdapter);

        // "from_list" opens on the image named by PREVIEW_IMAGE_NAME, and "from_camera" opens on
        // the newest page. Any other value loads nothing.
        mFrom = getIntent().getStringExtra("from_key");
        if (mFrom.equals("from_list")) {
            mImageName = getIntent().getStringExtra("PREVIEW_IMAGE_NAME");
            initList(false);
        } else if (mFrom.equals("from_camera")) {
            initList(true);
        }
    }

    /**
     * Rebuilds mImages, newest first, and records currentPosition; runs on the worker thread
     * started by initList.
     */
    private void getData() {
        mImages.clear();
        List<File> files;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<Image> list = new ArrayList<>();
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME
            };
            // Matches rows whose relative path starts with the Pictures folder followed by
            // "AICut", the % being the SQL LIKE wildcard.
            String selection = MediaStore.Images.Media.RELATIVE_PATH + " like ?";
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            String[] selectionArgs = new String[]{
                    Environment.DIRECTORY_PICTURES + File.separator
                            + "AICut%"
            };

            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            // Counts only kept rows, so it stays equal to the row's index in list; with rows A,
            // B_Cut_, C, the row C gets position 1.
            int position = 0;
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                    String imgName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    if (!imgName.contains("_Cut_")) {
                        Uri contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        Image item = new Image(imgName, contentUri);
                        list.add(item);
                        if (imgName.equals(mImageName)) {
                            currentPosition = position;
                        }
                        position++;
                    }
                } while (cursor.moveToNext() && !cursor.isAfterLast());
            }
            cursor.close();
            // mImages was cleared at the start and is filled here in one step, once the cursor is
            // closed.
            mImages.addAll(list);

        } else {
            Storage storage = new Storage(getApplicationContext());
            // With no gallery folder the method returns right after clearing, leaving mImages
            // empty so initList shows the notice text.
            if (FileUtil.GALLERY_FOLDER == null) {
                return;
            }
            String path = FileUtil.GALLERY_FOLDER.getPath();
            files = storage.getNestedFiles(path);
            if (files.size() > 0) {
                // Sorts by last-modified time descending so the newest files come first, matching
                // the DATE_MODIFIED DESC order of the Q branch.
                Collections.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            }
            int position = 0;
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Entries whose file no longer exists are skipped and take no position.
                if (file.exists()) {
                    if (!file.getPath().contains("_Cut_")) {
                        Image image = new Image(file.getName(), Uri.fromFile(file));
                        mImages.add(image);
                        if (file.getPath().equals(mImageName)) {
                            currentPosition = position;
                        }
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Hides the pager and action buttons behind a progress bar while getData runs off the UI
     * thread. The results are applied inside runOnUiThread because views may only be touched
     * there. isKeepCurrent true opens page 0, false opens currentPosition.
     */
    private void initList(boolean isKeepCurrent) {
        mViewPager.setVisibility(View.GONE);
        mImgDel.setVisibility(View.GONE);
        mImgShare.setVisibility(View.GONE);
        mImgMore.setVisibility(View.GONE);
        mTvNotify.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                getData();
                runOnUiThread(() -> {
                    // An empty result shows only the notice text; the pager and buttons stay
                    // hidden.
                    if (mImages.size() == 0) {
                        mTvNotify.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        if (isKeepCurrent) {
                            // Newest first, so the image just made is the first page.
                            mViewPager.setCurrentItem(0);
                        } else {
                            // Clamps to the last page: currentPosition 5 with 3 images opens page
                            // 2.
                            mViewPager.setCurrentItem(currentPosition > mImages.size() -1 ?
                                    mImages.size() -1 : currentPosition);
                        }
                        mViewPager.setVisibility(View.VISIBLE);
                        mImgDel.setVisibility(View.VISIBLE);
                        mImgShare.setVisibility(View.VISIBLE);
                        mImgMore.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setVisibility(View.GONE);

                });
            }
        }.start();
    }

    private void setListener() {
        mImgDel.setOnClickListener(this);
        mImgShare.setOnClickListener(this);
        mImgMore.setOnClickListener(this);
    }

    private void initViews() {
        mViewPager = findViewById(R.id.viewPager);
        mProgressBar = findViewById(R.id.progressBar);
        mImgDel = findViewById(R.id.imgDelete);
        mImgShare = findViewById(R.id.imgShare);
        mImgMore = findViewById(R.id.imgMore);
        mTvNotify = findViewById(R.id.tv);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The delete dialog asks first; its "yes" label sits on the negative button, and that
        // button is the one that calls deleteImage.
        switch (v.getId()) {
            case R.id.imgDelete:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_message)
                        .setNegativeButton(R.string.yes, (dialog, which) -> deleteImage())
                        .setPositiveButton(R.string.no, (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .show();


                break;
            case R.id.imgShare:
                shareImage();
                break;
            case R.id.imgMore:
                more();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the image on the current page and drops it from mImages; when the list becomes empty
     * it reports RESULT_OK and closes. The size check guards against a page index past the list's
     * end.
     */
    private void deleteImage() {
        int position = mViewPager.getCurrentItem();
        if (mImages != null && mImages.size() > position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // Deleting a MediaStore item this app does not own throws a
                    // RecoverableSecurityException on Q and later, handled below.
                    getContentResolver().delete(mImages.get(mViewPager.getCurrentItem()).uri,
                            null, null);
                    // Removed only after the delete call returns, so a delete that throws leaves
                    // the page in place.
                    mImages.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mImages.size() == 0) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (SecurityException e){
                    // Ask the user to allow deleting the image; onActivityResult retries on success
                    IntentSender intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                    try {
                        startIntentSenderForResult(intentSender,
                                DELETE_PERMISSION_REQUEST,
                                null,
                                0,
                                0,
                                0,
                                null);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                    }
                }

            }else {
                // Before Q the content is a file, so its path is resolved from the Uri and the
                // file is deleted directly.
                File file = new File(ImageFilePathUtil.getPath(this,
                        mImages.get(mViewPager.getCurrentItem()).uri));
                if (file.exists()) {
                    file.delete();
                    // Asks the media scanner to rescan the path so other galleries stop listing
                    // the deleted file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)));
                    mImages.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mImages.size() == 0) {
                        setResult(RESULT_OK);
                        finish();
                    }

                }
            }
        }

    }

    /**
     * Sends the current image through a chooser with a subject and text; nothing happens if no app
     * accepts ACTION_SEND for images.
     */
    private void shareImage() {
        int currentIndex = mViewPager.getCurrentItem();
        if (mImages.size() > currentIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // Lets the receiving app read the shared Uri without holding storage permission
                // itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, mImages.get(currentIndex).uri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.photo_make_by)
                        + "\n https://play.google.com/store/apps/details?id=com.dl.aicutphoto");
                // resolveActivity returning null means no app can take the share; checking first
                // avoids ActivityNotFoundException.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                }
            } else {
               File file = new File(ImageFilePathUtil.getPath(PreviewImageActivity.this, mImages.get(currentIndex).uri));
               Intent shareIntent = new Intent(Intent.ACTION_SEND);
               shareIntent.setType("image/jpeg");
               shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                                                                            "com.dl.aicutphoto.provider", file));
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
               shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.photo_make_by)
                    + "\n https://play.google.com/store/apps/details?id=com.dl.aicutphoto");
               if (shareIntent.resolveActivity(getPackageManager()) != null) {
                   startActivity(Intent.createChooser(shareIntent, "Share"));
              }
            }

        }
    }

    /**
     * Opens ImageDetailDialog on the Uri of the page shown.
     */
    private void showDetail() {
        ImageDetailDialog imageDetailDialog = new ImageDetailDialog(this);
        imageDetailDialog.setFileUri(mImages.get(mViewPager.getCurrentItem()).uri);
        imageDetailDialog.show();
    }

    /**
     * Anchors a popup menu to the more button; "detail" opens the detail dialog and "edit" starts
     * EraserActivity with the current image's Uri as its data.
     */
    private void more() {
        PopupMenu popup = new PopupMenu(getApplicationContext(), mImgMore);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_more, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.detail:
                    showDetail();
                    break;
                case R.id.edit:
                    Intent intent = new Intent(PreviewImageActivity.this, EraserActivity.class);
                    int position = mViewPager.getCurrentItem();
                    intent.setData(mImages.get(position).uri);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Returning true marks every click as handled, including unknown items.
            return true;
        });
        popup.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted consent retries; deleteImage reads the current page again, so the same
        // image is targeted if the pager has not moved.
        if (requestCode == DELETE_PERMISSION_REQUEST && resultCode == RESULT_OK) {
            deleteImage();
        }
    }
}
