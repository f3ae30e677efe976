/*
 * Holds the item_search_photo views: a ConstraintLayout root with two ImageViews, img and
 * imgCheck. The no-parent inflate delegates to the three-argument form, which inflates, optionally
 * attaches, then calls bind. bind can also be called on a view inflated elsewhere.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dl.aicutphoto.R;

public final class ItemSearchPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCheck;

  private ItemSearchPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img, @NonNull ImageView imgCheck) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that match
    // parent, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.item_search_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPhotoBinding bind(@NonNull View rootView) {
    int id;
    // If img is present and imgCheck is absent, id ends at R.id.imgCheck and the thrown message
    // ends with that view's full resource name.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemSearchPhotoBinding((ConstraintLayout) rootView, img, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
