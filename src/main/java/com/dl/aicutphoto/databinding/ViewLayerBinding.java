/*
 * Wraps the view_layer layout, a ConstraintLayout holding a close ImageView and a RecyclerView, in
 * a binding object. inflate creates and optionally attaches the layout, then bind finds the two
 * children in order, imgClose first, and throws a NullPointerException naming the first one
 * missing. The RecyclerView is stored as found; no adapter or layout manager is set here.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class ViewLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewLayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If imgClose is absent the search stops there and the message names imgClose even when the
    // RecyclerView is missing too.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewLayerBinding((ConstraintLayout) rootView, imgClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
