/*
 * Base type for activity_settings bindings. It exposes the layout's id'd views as final fields and
 * keeps the SettingsViewModel variable. The inflate overloads all end in inflateInternal with
 * R.layout.activity_settings, the short ones supplying DataBindingUtil's default component. bind
 * attaches to an existing root instead of inflating.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;
import com.dl.aicutphoto.ui.settings.SettingsViewModel;

/**
 * Data-binding class for activity_settings, driven by a SettingsViewModel: the switch shows
 * isViewRecentPhoto and the version row shows appVersionName.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvRateApp;

  /**
   * This field is public, so code can read it directly. Assigning it directly skips the dirty bit
   * and rebind that setViewModel raises.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llLanguage, SwitchCompat switchView, TextView tvFeedback,
      TextView tvLanguage, TextView tvMoreApp, TextView tvRateApp) {
    // _localFieldCount sizes the base class's table of watched observables; the concrete class
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llLanguage = llLanguage;
    this.switchView = switchView;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvMoreApp = tvMoreApp;
    this.tvRateApp = tvRateApp;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that takes a component, using the default one, with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same chain for callers that give a parent; root lends layout params and is only added to
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this root and layout id.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
