/*
 * Base type for activity_search_background bindings. It exposes the id'd views and two included
 * layouts as fields and holds the SearchBackgroundViewModel variable. The static inflate overloads
 * funnel into inflateInternal with this layout id, and the bind overloads attach to an already
 * inflated root. DataBindingUtil's mapper picks the concrete class that fills the fields.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;
import com.dl.aicutphoto.ui.background.searchbackground.SearchBackgroundViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  /**
   * These are bindings of the included layouts rather than raw views, so the views inside each
   * include are reached through these objects.
   */
  @NonNull
  public final LayoutMyDownloadBinding layoutMyDownload;

  @NonNull
  public final LayoutStockPhotosBinding layoutStockPhotos;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected SearchBackgroundViewModel mViewModel;

  protected ActivitySearchBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgClose,
      LayoutMyDownloadBinding layoutMyDownload, LayoutStockPhotosBinding layoutStockPhotos,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.layoutMyDownload = layoutMyDownload;
    this.layoutStockPhotos = layoutStockPhotos;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable SearchBackgroundViewModel viewModel);

  @Nullable
  public SearchBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivitySearchBackgroundBinding>inflateInternal(inflater, R.layout.activity_search_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, as when an activity inflates its content view.
    return ViewDataBinding.<ActivitySearchBackgroundBinding>inflateInternal(inflater, R.layout.activity_search_background, null, false, component);
  }

  public static ActivitySearchBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given root view and this layout id and casts it to this type.
    return (ActivitySearchBackgroundBinding)bind(component, view, R.layout.activity_search_background);
  }
}
