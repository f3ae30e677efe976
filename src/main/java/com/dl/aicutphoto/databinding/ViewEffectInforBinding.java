/*
 * Gives typed access to the children of the view_effect_infor layout: a ConstraintLayout root with
 * a Barrier and four TextViews. inflate builds the layout, adds it to the parent only on request,
 * and delegates to bind, which checks each child in a fixed order before calling the private
 * constructor. The Barrier is looked up and required like the text views, so a layout without it
 * cannot be bound. When any child is absent, bind throws a NullPointerException whose message
 * carries that child's resource name.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class ViewEffectInforBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBackgroundEffect;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvObjectEffect;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private ViewEffectInforBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvBackground, @NonNull TextView tvBackgroundEffect,
      @NonNull TextView tvObject, @NonNull TextView tvObjectEffect) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvBackground = tvBackground;
    this.tvBackgroundEffect = tvBackgroundEffect;
    this.tvObject = tvObject;
    this.tvObjectEffect = tvObjectEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEffectInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEffectInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attaching is done separately so the same
    // call works with or without a parent, but attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_effect_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEffectInforBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // barrier is checked first, so a tree missing both the barrier and tvObject reports the
    // barrier's id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvBackgroundEffect;
      TextView tvBackgroundEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundEffect == null) {
        break missingId;
      }

      id = R.id.tvObject;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tvObjectEffect;
      TextView tvObjectEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectEffect == null) {
        break missingId;
      }

      // The root is cast only here; a root of another type throws ClassCastException after all
      // five children were found.
      return new ViewEffectInforBinding((ConstraintLayout) rootView, barrier, tvBackground,
          tvBackgroundEffect, tvObject, tvObjectEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
