/*
 * Shows saved cut-out images in a swipeable pager and lets the user delete, share, inspect or
 * re-edit the one on screen. getData fills mImages on a background thread that initList starts. It
 * reads MediaStore on Android 10 and up, or walks the gallery folder on older releases, and the UI
 * thread then refreshes the PreviewAdapter that reads that same list. Each action uses
 * mViewPager's current item as an index into mImages. onCreate must attach the adapter and read
 * the "from_key" extra before initList runs, since that extra decides which page opens first.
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

public class PreviewCutOutActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Request code that ties the delete-consent screen launched from deleteImage to its result in
   * onActivityResult.
   */
  public static final int DELETE_PERMISSION_REQUEST = 1021;
  private ImageView mImgDel;
  private ImageView mImgShare;
  private ImageView mImgMore;
  private TextView mTvNotify;
  private ProgressBar mProgressBar;
  private String mImageName;
  private String mFrom;
  private ViewPager mViewPager;
  private PreviewAdapter mAdapter;
  /**
   * The same list object the adapter reads; every removal here is followed by notifyDataSetChanged
   * so the pages stay in step.
   */
  private final List<Image> mImages = new ArrayList<>();
  /**
   * Index of the image named mImageName, set by getData and used by initList when it is not
   * jumping to the last page; stays 0 if no name matches.
   */
  private int currentPosition;

  /**
   * Deletes the image on the current page, then drops it from the list and closes with RESULT_OK
   * once none remain.
   */
  private void deleteImage() {
    int currentPosition = mViewPager.getCurrentItem();
    if (mImages == null || mImages.size() <= currentPosition) {
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      try {
        getContentResolver().delete(mImages.get(mViewPager.getCurrentItem()).uri, null, null);
        mImages.remove(currentPosition);
        mAdapter.notifyDataSetChanged();
        if (mImages.size() == 0) {
          setResult(RESULT_OK);
          finish();
        }
      } catch (SecurityException e) {
        // On Android 10 and up, deleting media the app does not own throws; the exception carries
        // a system consent screen, whose result arrives in onActivityResult, which then finishes
        // the delete.
        RecoverableSecurityException recoverableSecurityException =
            (RecoverableSecurityException) e;
        IntentSender intentSender =
            recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
        try {
          startIntentSenderForResult(intentSender, DELETE_PERMISSION_REQUEST, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException ignored) {
        }
      }
    } else {
      // Before Android 10 the content uri is turned into a file path and the file is deleted
      // directly; if the file is already gone, the list is left unchanged.
      File file = new File(ImageFilePathUtil.getPath(PreviewCutOutActivity.this, mImages.get(mViewPager.getCurrentItem()).uri));
      if (file.exists()) {
        file.delete();
        // Rescanning the deleted path lets the media index drop its stale entry.
        sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        mImages.remove(currentPosition);
        mAdapter.notifyDataSetChanged();
        if (mImages.size() == 0) {
          setResult(RESULT_OK);
          finish();
        }
      }
    }
  }

  /**
   * Rebuilds mImages from storage and records where mImageName sits; it runs off the UI thread, so
   * it must not touch views.
   */
  private void getData() {
    mImages.clear();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      List<Image> imageList = new ArrayList<>();
      String[] projection =
          new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME };
      // Matches images whose display name fits the "_Cut_%" pattern and whose relative path lies
      // under Pictures/AICut; with no direction given, DATE_MODIFIED sorts oldest first.
      String selection = MediaStore.Images.Media.DISPLAY_NAME
          + " like ? and "
          + MediaStore.Images.Media.RELATIVE_PATH
          + " like ?";
      String[] selectionArgs =
          new String[] { "_Cut_%", Environment.DIRECTORY_PICTURES + File.separator + "AICut" + "%" };
      Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED);
      int i = 0;
      if (cursor.moveToFirst()) {
        do {
          long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
          String name = cursor.getString(cursor.getColumnIndex(projection[1]));
          Uri contentUri =
              ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
          imageList.add(new Image(name, contentUri));
          // For example, rows A, B and C with mImageName equal to B set currentPosition to 1.
          if (name.equals(mImageName)) {
            currentPosition = i;
          }
          cursor.moveToNext();
          i++;
        } while (!cursor.isAfterLast());
      }
      cursor.close();
      mImages.addAll(imageList);
    } else {
      int i = 0;
      Storage storage = new Storage(getApplicationContext());
      File file = FileUtil.GALLERY_FOLDER;
      // Without a gallery folder the list stays empty, and initList shows the empty notice.
      if (file == null) {
        return;
      }
      String path = file.getPath();
      List<File> files = storage.getNestedFiles(path);
      if (files.size() > 0) {
        // Here files are ordered oldest modified first, as the query above orders them, so the
        // last page is the newest.
        Collections.sort(files, (lhs, rhs) -> {
          return Long.compare(lhs.lastModified(), rhs.lastModified());
        });
      }
      // i counts only the cut-out images, so it matches their position in mImages
      for (int j = 0; j < files.size(); j++) {
        File file1 = files.get(j);
        if (file1.exists()) {
          String filepath = file1.getPath();
          if (filepath.contains("_Cut_")) {
            Image image = new Image(file1.getName(), Uri.fromFile(file1));
            mImages.add(image);
            if (file1.getName().equals(mImageName)) {
              currentPosition = i;
            }
            i++;
          }
        }
      }
    }
  }

  /**
   * Hides the pager and buttons behind a progress bar while getData runs on a new thread, then, on
   * the UI thread, shows either the empty notice or the pager at the chosen page. isShowLast opens
   * the newest image, which is last after the oldest-first sort.
   */
  private void initList(boolean isShowLast) {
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
          if (mImages.size() == 0) {
            mTvNotify.setVisibility(View.VISIBLE);
          } else {
            mAdapter.notifyDataSetChanged();
            if (isShowLast) {
              mViewPager.setCurrentItem(mImages.size() - 1);
            } else {
              // currentPosition is clamped to the last index; for example, 5 with three images
              // opens page 2.
              mViewPager.setCurrentItem(currentPosition > mImages.size() - 1 ? mImages.size() - 1
                  : currentPosition);
            }
            mViewPager.setVisibility(View.VISIBLE);
            mImgDel.setVisibility(View.VISIBLE);
            mImgShare.setVisibility(View.VISIBLE);
            mImgMore.setVisibility(View.VISIBLE);
          }
          // The progress bar is hidden in both the empty and the filled case.
          mProgressBar.setVisibility(View.GONE);
        });
      }
    }.start();
  }

  private void initViews() {
    mViewPager = findViewById(R.id.viewPager);
    mProgressBar = findViewById(R.id.progressBar);
    mImgDel = findViewById(R.id.imgDelete);
    mImgShare = findViewById(R.id.imgShare);
    mImgMore = findViewById(R.id.imgMore);
    mTvNotify = findViewById(R.id.tv);
  }

  /**
   * Pops up the detail and edit choices anchored to the more button; edit hands the current page's
   * uri to EraserActivity as the intent data.
   */
  private void more() {
    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), mImgMore);
    popupMenu.getMenuInflater().inflate(R.menu.menu_more, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(menuItem -> {
      int ID = menuItem.getItemId();
      if (ID == R.id.detail) {
        showDetail();
      }
      if (ID == R.id.edit) {
        Intent intent = new Intent(this, EraserActivity.class);
        int positon = mViewPager.getCurrentItem();
        intent.setData(mImages.get(positon).uri);
        startActivity(intent);
      }
      // Returning true marks every click as handled, including items that match neither id.
      return true;
    });
    popupMenu.show();
  }

  private void setListener() {
    mImgDel.setOnClickListener(this);
    mImgShare.setOnClickListener(this);
    mImgMore.setOnClickListener(this);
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

  /**
   * Shares the current page as a JPEG stream; the size check skips the share when the list is
   * empty.
   */
  private void shareImage() {
    if (mImages.size() > mViewPager.getCurrentItem()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mImages.get(mViewPager.getCurrentItem()).uri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.photo_make_by) + "\n https://play.google.com/store/apps/details?id=com.example.erasertool");
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
          startActivity(Intent.createChooser(shareIntent, "Share"));
        }
      } else {
        File file = new File(ImageFilePathUtil.getPath(this, mImages.get(mViewPager.getCurrentItem()).uri));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Before Android 10 the file is wrapped in a FileProvider content uri, because file uris
        // passed to other apps are rejected on newer Android releases; the authority string must
        // match a provider declared in the manifest.
        Uri photoURI = FileProvider.getUriForFile(this, "com.dl.aicutphoto.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.photo_make_by) + "\n https://play.google.com/store/apps/details?id=com.example.erasertool");
        // The chooser is started only when some app can handle the share intent.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
          startActivity(Intent.createChooser(shareIntent, "Share"));
        }
      }
    }
  }

  private void showDetail() {
    ImageDetailDialog imageDetailDialog = new ImageDetailDialog(this);
    imageDetailDialog.setFileUri(mImages.get(mViewPager.getCurrentItem()).uri);
    imageDetailDialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Mirrors the success path of deleteImage: delete again now that the user allowed it, drop the
    // current page, and close with RESULT_OK when none are left.
    if (requestCode == DELETE_PERMISSION_REQUEST && resultCode == RESULT_OK) {
      // The pager is read again here, so the entry removed is whichever page is showing when the
      // consent screen returns.
      int positon = mViewPager.getCurrentItem();
      getContentResolver().delete(mImages.get(positon).uri, null, null);
      mImages.remove(positon);
      mAdapter.notifyDataSetChanged();
      if (mImages.size() == 0) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Coming from the camera, the list screen is started explicitly before finishing; any other
    // source just finishes with RESULT_OK for its caller.
    if (mFrom.equals("from_camera")) {
      Intent intent = new Intent(this, ListImageActivity.class);
      startActivity(intent);
      finish();
    }
    else {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.imgDelete) {
      // The confirm dialog cannot be dismissed by tapping outside it; its yes label sits on the
      // negative button, which runs deleteImage, while no on the positive button only dismisses.
      new AlertDialog.Builder(this).setMessage(R.string.delete_message)
          .setNegativeButton(R.string.yes,
              (dialogInterface, i) -> deleteImage())
          .setPositiveButton(R.string.no, (dialogInterface, i) -> dialogInterface.dismiss())
          .setCancelable(false)
          .show();
    } else if (id == R.id.imgShare) {
      shareImage();
    } else if (id == R.id.imgMore) {
      more();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preview_image);
    setToolbar();
    initViews();
    setListener();
    // The adapter is created on the empty list before loading starts, so initList's later
    // notifyDataSetChanged updates pages already attached to the pager.
    mAdapter = new PreviewAdapter(this, mImages, true);
    mViewPager.setAdapter(mAdapter);
    mFrom = getIntent().getStringExtra("from_key");
    if (mFrom.equals("from_list")) {
      // From the list screen the pager opens on the image with this name; from the camera it opens
      // on the newest; any other value starts no load.
      mImageName = getIntent().getStringExtra("PREVIEW_IMAGE_NAME");
      initList(false);
    } else if (mFrom.equals("from_camera")) {
      initList(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow takes the same path as the back button, including the camera case.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
