/*
 * Declares the view holder for the background-editing screen. Each final field is either a view or
 * a nested binding of an included layout, set once in the constructor, and mViewModel holds the
 * bound view model. Every static inflate and bind overload funnels into the data-binding library's
 * inflateInternal or bind with activity_background, which creates the concrete subclass; overloads
 * without a component use DataBindingUtil's default. setViewModel is abstract so the subclass can
 * mark its bindings dirty and schedule a rebind when the model changes.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.NewBannerView;
import com.dl.aicutphoto.R;
import com.dl.aicutphoto.ui.background.BackgroundViewModel;
import com.dl.aicutphoto.views.BackgroundToolView;
import com.dl.aicutphoto.views.layerview.LayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xiaopo.flying.sticker.StickerView;

public abstract class ActivityBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundToolView backgroundTool;

  @NonNull
  public final NewBannerView banner;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final FloatingActionButton fabSearchBg;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgTransparent;

  @NonNull
  public final LayerView layerView;

  /**
   * This field and the three layout fields after it hold bindings of included layouts, so their
   * views are reached through these objects rather than directly.
   */
  @NonNull
  public final LayoutBackgroundBinding layoutBackground;

  @NonNull
  public final LayoutCanvasEditorBinding layoutCanvas;

  @NonNull
  public final LayoutInputTextBinding layoutInputText;

  @NonNull
  public final LayoutAddTextBinding layoutText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvSave;

  /**
   * Written by the subclass's setViewModel, which also flags a rebind. Assigning the field
   * directly changes what getViewModel returns but refreshes no view.
   */
  @Bindable
  public BackgroundViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches. The
   * remaining arguments are stored unchanged in the matching fields.
   */
  public ActivityBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundToolView backgroundTool, NewBannerView banner, ConstraintLayout cl,
      ConstraintLayout clProgress, FloatingActionButton fabSearchBg, FrameLayout flContain,
      ImageView imgBackground, ImageView imgTransparent, LayerView layerView,
      LayoutBackgroundBinding layoutBackground, LayoutCanvasEditorBinding layoutCanvas,
      LayoutInputTextBinding layoutInputText, LayoutAddTextBinding layoutText, ProgressBar progress,
      StickerView stickerView, Toolbar toolbar, TextView tvLayer, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTool = backgroundTool;
    this.banner = banner;
    this.cl = cl;
    this.clProgress = clProgress;
    this.fabSearchBg = fabSearchBg;
    this.flContain = flContain;
    this.imgBackground = imgBackground;
    this.imgTransparent = imgTransparent;
    this.layerView = layerView;
    this.layoutBackground = layoutBackground;
    this.layoutCanvas = layoutCanvas;
    this.layoutInputText = layoutInputText;
    this.layoutText = layoutText;
    this.progress = progress;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.tvLayer = tvLayer;
    this.tvSave = tvSave;
  }

  /**
   * Left abstract so the concrete binding decides how a new model is stored and applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable BackgroundViewModel viewModel);

  @Nullable
  public BackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_background and binds it, returning the subclass mapped to
    // that layout. The type argument only fixes the declared return type.
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, null, false, component);
  }

  public static ActivityBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_background layout, since bind looks
    // up the binding by that layout id.
    return (ActivityBackgroundBinding)bind(component, view, R.layout.activity_background);
  }
}
