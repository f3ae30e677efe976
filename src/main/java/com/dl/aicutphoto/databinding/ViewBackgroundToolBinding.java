/*
 * Binds the five LinearLayout children of the view_background_tool layout, whose root is itself a
 * LinearLayout, into one object with final fields. inflate creates the layout from the inflater,
 * optionally adds it to a parent, and passes the root to bind; bind can also be used alone on an
 * existing tree. Lookups happen in field order and the first child not found aborts binding with a
 * NullPointerException naming its id, so no partly filled instance is returned.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class ViewBackgroundToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llCanvas;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llText;

  private ViewBackgroundToolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llCanvas,
      @NonNull LinearLayout llSticker, @NonNull LinearLayout llText) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llBackground = llBackground;
    this.llCanvas = llCanvas;
    this.llSticker = llSticker;
    this.llText = llText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_background_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id tracks the view being looked up and the break skips the return with id still set, e.g. a
    // tree lacking llCanvas throws after llAdd and llBackground were already found.
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llCanvas;
      LinearLayout llCanvas = ViewBindings.findChildViewById(rootView, id);
      if (llCanvas == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a LinearLayout surfaces as
      // ClassCastException, not as a missing id.
      return new ViewBackgroundToolBinding((LinearLayout) rootView, llAdd, llBackground, llCanvas,
          llSticker, llText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
