/*
 * Holds typed references to the crop-background layout: a banner view, a CropImageView, a
 * RecyclerView and a Toolbar under a ConstraintLayout root. inflate loads the layout detached,
 * optionally adds it to a parent, then calls bind. bind looks up the four children by id in
 * declaration order and either returns the holder or throws, naming the first id it did not find.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormezo.NewBannerView;
import com.canhub.cropper.CropImageView;
import com.dl.aicutphoto.R;

public final class ActivityCropBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewBannerView banner;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so callers obtain an instance only through bind, after every view has been found.
   */
  private ActivityCropBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewBannerView banner, @NonNull CropImageView cropImageView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.cropImageView = cropImageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without layout parameters taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually means inflate never returns the parent, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_crop_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view just searched for.
    missingId: {
      id = R.id.banner;
      NewBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout.
      return new ActivityCropBackgroundBinding((ConstraintLayout) rootView, banner, cropImageView,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form. For example, it ends
    // in id/recyclerView when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
