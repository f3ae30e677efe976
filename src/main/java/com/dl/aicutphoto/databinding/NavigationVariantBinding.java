/*
 * Holds typed references to the views of the navigation_variant layout, whose root must be a
 * NavigationView. Callers either call inflate, which builds the layout and hands its root to bind,
 * or call bind directly on a view tree that already exists. bind looks up the eight child views by
 * id in a fixed order and constructs the object only once all are found, so every public field is
 * set for the life of the instance. A missing child ends binding with a NullPointerException
 * naming that child's resource id.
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
import com.google.android.material.navigation.NavigationView;

public final class NavigationVariantBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llGetPro;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMoreApp;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private NavigationVariantBinding(@NonNull NavigationView rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llGetPro, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llMoreApp, @NonNull LinearLayout llRateUs,
      @NonNull LinearLayout llShareApp, @NonNull LinearLayout llVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llGetPro = llGetPro;
    this.llLanguage = llLanguage;
    this.llMoreApp = llMoreApp;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
    this.llVersion = llVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it for the root's layout
    // parameters without adding the root; adding happens below only on request, so when
    // attachToParent is true the parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationVariantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step writes id before searching, so after a break the variable still names the view
    // that failed. Because lookups run in this order, a tree lacking both llLanguage and tvVersion
    // reports llLanguage.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llGetPro;
      LinearLayout llGetPro = ViewBindings.findChildViewById(rootView, id);
      if (llGetPro == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llMoreApp;
      LinearLayout llMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApp == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a NavigationView
      // fails here with ClassCastException rather than with the missing-id message.
      return new NavigationVariantBinding((NavigationView) rootView, imgBack, llGetPro, llLanguage,
          llMoreApp, llRateUs, llShareApp, llVersion, tvVersion);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
