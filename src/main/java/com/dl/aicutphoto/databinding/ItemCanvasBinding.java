/*
 * Wraps an inflated item_canvas layout whose root is a LinearLayout and holds direct references to
 * its two ImageViews and its TextView. Callers either go through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view to bind themselves. bind resolves every
 * child once, and the fields never change afterward.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dl.aicutphoto.R;

public final class ItemCanvasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final TextView tvName;

  private ItemCanvasBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1, @NonNull ImageView imgCenter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgCenter = imgCenter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives layout params that suit it. Attaching is
   * done by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so if img1 is found but imgCenter is not, the break
    // leaves id at R.id.imgCenter and the exception names that view.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCanvasBinding((LinearLayout) rootView, img1, imgCenter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
