/*
 * Declares the view holder for the editor screen, exposing its views plus three included layouts
 * (editor, filter, preset) as nested bindings, all fixed once in the constructor. An
 * EditorViewModel can be attached as the bound variable. setViewModel is abstract so the concrete
 * subclass mapped to activity_editor decides how the model is applied, while getViewModel only
 * reads the stored field. Every inflate and bind overload ends in the library's inflateInternal or
 * bind for activity_editor, and overloads lacking a component argument use DataBindingUtil's
 * default component.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.NewBannerView;
import com.dl.aicutphoto.R;
import com.dl.aicutphoto.ui.editor.EditorViewModel;
import com.dl.aicutphoto.views.EffectInforView;

public abstract class ActivityEditorBinding extends ViewDataBinding {
  @NonNull
  public final NewBannerView banner;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainEditor;

  /**
   * Nested binding of an included layout; its views are reached through this object rather than as
   * direct fields.
   */
  @NonNull
  public final LayoutEditorBinding editor;

  @NonNull
  public final EffectInforView effectInforView;

  /**
   * Like editor, filter wraps an included layout rather than a single view, and preset below does
   * the same.
   */
  @NonNull
  public final LayoutFilterBinding filter;

  @NonNull
  public final ConstraintLayout flProgress;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final ImageView imgObject;

  @NonNull
  public final ImageView imgPath;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llEditDetail;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LayoutPresetBinding preset;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioBackground;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioObject;

  @NonNull
  public final SeekBar seekBarEdit;

  /**
   * Typed as a ConstraintLayout rather than a Toolbar widget, so APIs that expect a Toolbar, such
   * as setSupportActionBar, cannot take it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditDetailTitle;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeekbarValue;

  @NonNull
  public final TextView tvTittle;

  /**
   * Set through the subclass's setViewModel. Writing the field directly changes what getViewModel
   * returns but does not refresh any view.
   */
  @Bindable
  public EditorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the concrete subclass
   * watches. The remaining arguments are stored unchanged in the matching fields.
   */
  public ActivityEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBannerView banner, ConstraintLayout clMain, ConstraintLayout clMainEditor,
      LayoutEditorBinding editor, EffectInforView effectInforView, LayoutFilterBinding filter,
      ConstraintLayout flProgress, ImageView imgApply, ImageView imgBackground, ImageView imgClose,
      ImageView imgEdit, ImageView imgEye, ImageView imgFlip, ImageView imgObject,
      ImageView imgPath, View line, ConstraintLayout llEditDetail, LinearLayout llTools,
      LayoutPresetBinding preset, ProgressBar progressBar, RadioButton radioAll,
      RadioButton radioBackground, RadioGroup radioGroup, RadioButton radioObject,
      SeekBar seekBarEdit, ConstraintLayout toolbar, TextView tvEdit, TextView tvEditDetailTitle,
      TextView tvFilter, TextView tvPreset, TextView tvProgress, TextView tvSave,
      TextView tvSeekbarValue, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clMain = clMain;
    this.clMainEditor = clMainEditor;
    this.editor = editor;
    this.effectInforView = effectInforView;
    this.filter = filter;
    this.flProgress = flProgress;
    this.imgApply = imgApply;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgEdit = imgEdit;
    this.imgEye = imgEye;
    this.imgFlip = imgFlip;
    this.imgObject = imgObject;
    this.imgPath = imgPath;
    this.line = line;
    this.llEditDetail = llEditDetail;
    this.llTools = llTools;
    this.preset = preset;
    this.progressBar = progressBar;
    this.radioAll = radioAll;
    this.radioBackground = radioBackground;
    this.radioGroup = radioGroup;
    this.radioObject = radioObject;
    this.seekBarEdit = seekBarEdit;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvEditDetailTitle = tvEditDetailTitle;
    this.tvFilter = tvFilter;
    this.tvPreset = tvPreset;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
    this.tvSeekbarValue = tvSeekbarValue;
    this.tvTittle = tvTittle;
  }

  /**
   * Left abstract so the subclass chosen for the layout decides how a new or null model is stored
   * and applied.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-only form, which passes a null parent and false, so the root is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_editor and binds it, returning the class mapped to that
    // layout. The type argument only fixes the declared return type.
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, null, false, component);
  }

  public static ActivityEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_editor layout; otherwise the mapped binding is not
    // an ActivityEditorBinding and the cast fails.
    return (ActivityEditorBinding)bind(component, view, R.layout.activity_editor);
  }
}
