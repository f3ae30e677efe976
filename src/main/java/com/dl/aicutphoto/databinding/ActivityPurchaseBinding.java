/*
 * Declares typed, final view fields for the activity_purchase layout, together with its static
 * inflate and bind entry points. The constructor only stores the views that a concrete subclass
 * passes in. Every inflate or bind call ends in ViewDataBinding, which returns that subclass with
 * its fields already filled. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConsumeAll;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ConstraintLayout clCongra;

  @NonNull
  public final ConstraintLayout clSub;

  @NonNull
  public final ImageView img50Percent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCongrats;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgCrownCongra;

  @NonNull
  public final ImageView imgPurchase;

  @NonNull
  public final LinearLayout lnCardMonthly;

  @NonNull
  public final LinearLayout lnCardYearly;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a plain LinearLayout, so RadioGroup calls such as check or getCheckedRadioButtonId are
   * not available on it.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioButton rdbMonthly;

  @NonNull
  public final RadioButton rdbYearly;

  @NonNull
  public final ImageView shadow;

  /**
   * This is a LinearLayout, not a TextView, so setText cannot be called on it.
   */
  @NonNull
  public final LinearLayout tvColorDialer;

  @NonNull
  public final TextView tvCongra;

  @NonNull
  public final TextView tvCongraContent;

  @NonNull
  public final TextView tvDialerCongra;

  /**
   * This is a LinearLayoutCompat, not a TextView, so it has no setText.
   */
  @NonNull
  public final LinearLayoutCompat tvPermitTitle;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Parameters follow the field order, which is alphabetical by name. Several share a type, such
   * as the four LinearLayouts and the seven ImageViews, so swapping two of them still compiles but
   * binds the wrong view.
   */
  public ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConsumeAll, Button btnHome, Button btnPurchase, ConstraintLayout clCongra,
      ConstraintLayout clSub, ImageView img50Percent, ImageView imgClose, ImageView imgCongrats,
      ImageView imgCrown, ImageView imgCrownCongra, ImageView imgPurchase,
      LinearLayout lnCardMonthly, LinearLayout lnCardYearly, ProgressBar progressBar,
      LinearLayout radioGroup, RadioButton rdbMonthly, RadioButton rdbYearly, ImageView shadow,
      LinearLayout tvColorDialer, TextView tvCongra, TextView tvCongraContent,
      TextView tvDialerCongra, LinearLayoutCompat tvPermitTitle, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsumeAll = btnConsumeAll;
    this.btnHome = btnHome;
    this.btnPurchase = btnPurchase;
    this.clCongra = clCongra;
    this.clSub = clSub;
    this.img50Percent = img50Percent;
    this.imgClose = imgClose;
    this.imgCongrats = imgCongrats;
    this.imgCrown = imgCrown;
    this.imgCrownCongra = imgCrownCongra;
    this.imgPurchase = imgPurchase;
    this.lnCardMonthly = lnCardMonthly;
    this.lnCardYearly = lnCardYearly;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.rdbMonthly = rdbMonthly;
    this.rdbYearly = rdbYearly;
    this.shadow = shadow;
    this.tvColorDialer = tvColorDialer;
    this.tvCongra = tvCongra;
    this.tvCongraContent = tvCongraContent;
    this.tvDialerCongra = tvDialerCongra;
    this.tvPermitTitle = tvPermitTitle;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and the attach flag while still using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_purchase and binds it in one step, returning a
    // subclass instance with its fields set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  public static ActivityPurchaseBinding bind(@NonNull View view) {
    // For a view already inflated from activity_purchase; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_purchase, because
    // ViewDataBinding.bind selects the binding by that layout id.
    return (ActivityPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_purchase);
  }
}
