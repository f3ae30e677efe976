/*
 * View binding for dialog_download_video, rooted at a ConstraintLayout and holding two image
 * views, a progress bar and two text views. Both inflate overloads end in bind, which tries the
 * five ids in a fixed order and returns a binding only when all are found. On the first absent id
 * it throws a NullPointerException carrying that id's resource name.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class DialogDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvProgress;

  private DialogDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgThumb, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDownloading, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgThumb = imgThumb;
    this.progressBar = progressBar;
    this.tvDownloading = tvDownloading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a full set of
    // lookups returns from inside it.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout.
      return new DialogDownloadVideoBinding((ConstraintLayout) rootView, imgClose, imgThumb,
          progressBar, tvDownloading, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing imgThumb yields a message ending in the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
