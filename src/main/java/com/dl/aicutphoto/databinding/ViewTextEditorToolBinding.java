/*
 * Binds the eight ImageView children of the view_text_editor_tool layout, whose root is a
 * HorizontalScrollView, so callers reach them as fields instead of repeated id lookups. inflate
 * inflates the layout against the given parent, adds the root to it when attachToParent is true,
 * and passes the root to bind. bind resolves the children in field order, imgAlign through
 * imgTextColor, and builds the object only when all eight exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class ViewTextEditorToolBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView imgAlign;

  @NonNull
  public final ImageView imgBgColor;

  @NonNull
  public final ImageView imgCharSpacing;

  @NonNull
  public final ImageView imgFont;

  @NonNull
  public final ImageView imgLineSpacing;

  @NonNull
  public final ImageView imgOpacity;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final ImageView imgTextColor;

  /**
   * Private so that every instance comes from bind with all eight views already confirmed
   * non-null.
   */
  private ViewTextEditorToolBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView imgAlign, @NonNull ImageView imgBgColor,
      @NonNull ImageView imgCharSpacing, @NonNull ImageView imgFont,
      @NonNull ImageView imgLineSpacing, @NonNull ImageView imgOpacity,
      @NonNull ImageView imgStyle, @NonNull ImageView imgTextColor) {
    this.rootView = rootView;
    this.imgAlign = imgAlign;
    this.imgBgColor = imgBgColor;
    this.imgCharSpacing = imgCharSpacing;
    this.imgFont = imgFont;
    this.imgLineSpacing = imgLineSpacing;
    this.imgOpacity = imgOpacity;
    this.imgStyle = imgStyle;
    this.imgTextColor = imgTextColor;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextEditorToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextEditorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added at most once, by the explicit addView below; with
    // attachToParent true a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.view_text_editor_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextEditorToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is assigned before each search so the catch-all below knows which view failed; e.g. with
    // imgFont absent, imgAlign, imgBgColor and imgCharSpacing are found and the message names
    // imgFont.
    missingId: {
      id = R.id.imgAlign;
      ImageView imgAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgAlign == null) {
        break missingId;
      }

      id = R.id.imgBgColor;
      ImageView imgBgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgBgColor == null) {
        break missingId;
      }

      id = R.id.imgCharSpacing;
      ImageView imgCharSpacing = ViewBindings.findChildViewById(rootView, id);
      if (imgCharSpacing == null) {
        break missingId;
      }

      id = R.id.imgFont;
      ImageView imgFont = ViewBindings.findChildViewById(rootView, id);
      if (imgFont == null) {
        break missingId;
      }

      id = R.id.imgLineSpacing;
      ImageView imgLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (imgLineSpacing == null) {
        break missingId;
      }

      id = R.id.imgOpacity;
      ImageView imgOpacity = ViewBindings.findChildViewById(rootView, id);
      if (imgOpacity == null) {
        break missingId;
      }

      id = R.id.imgStyle;
      ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.imgTextColor;
      ImageView imgTextColor = ViewBindings.findChildViewById(rootView, id);
      if (imgTextColor == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a HorizontalScrollView
      // throws ClassCastException instead.
      return new ViewTextEditorToolBinding((HorizontalScrollView) rootView, imgAlign, imgBgColor,
          imgCharSpacing, imgFont, imgLineSpacing, imgOpacity, imgStyle, imgTextColor);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
