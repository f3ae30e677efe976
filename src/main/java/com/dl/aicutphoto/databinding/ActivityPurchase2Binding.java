/*
 * Declares typed, final view fields for the activity_purchase_2 layout, together with its static
 * inflate and bind entry points. Subclasses such as ActivityPurchase2BindingImpl and
 * ActivityPurchase2BindingLandImpl look the views up and pass them to the constructor, which only
 * stores them. Every inflate and bind call ends in ViewDataBinding, which returns the subclass
 * instance for the given view. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public abstract class ActivityPurchase2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConsumeAll;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardViewOneTime;

  @NonNull
  public final CardView cardViewWeekly;

  @NonNull
  public final ConstraintLayout clCongra;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clSub;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView imgBgPurchase;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCongrats;

  @NonNull
  public final ImageView imgCrownCongra;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView tvAICut;

  @NonNull
  public final TextView tvBackgroundChanger;

  @NonNull
  public final TextView tvCongra;

  @NonNull
  public final TextView tvCongraContent;

  @NonNull
  public final TextView tvDialerCongra;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGetPremium;

  @NonNull
  public final TextView tvManagerSub1;

  @NonNull
  public final TextView tvManagerSub2;

  @NonNull
  public final TextView tvOneTimePrice;

  @NonNull
  public final TextView tvOnlineSearch;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnlockAllBg;

  @NonNull
  public final TextView tvUnlockAllFeatures;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final View view;

  /**
   * Arguments arrive in the same order as the fields, which is alphabetical by name, and are
   * stored without any lookup. Seventeen of them are TextViews, so a subclass that passes two in
   * swapped positions still compiles but binds the wrong view. _localFieldCount is the number of
   * observed local fields, and both subclasses pass 0.
   */
  public ActivityPurchase2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConsumeAll, Button btnHome, CardView cardViewOneTime,
      CardView cardViewWeekly, ConstraintLayout clCongra, ConstraintLayout clFeatures,
      ConstraintLayout clSub, FrameLayout flProgress, ImageView imgBgPurchase, ImageView imgClose,
      ImageView imgCongrats, ImageView imgCrownCongra, ImageView shadow, TextView tvAICut,
      TextView tvBackgroundChanger, TextView tvCongra, TextView tvCongraContent,
      TextView tvDialerCongra, TextView tvFree, TextView tvGetPremium, TextView tvManagerSub1,
      TextView tvManagerSub2, TextView tvOneTimePrice, TextView tvOnlineSearch, TextView tvPremium,
      TextView tvRemoveAds, TextView tvTips, TextView tvUnlockAllBg, TextView tvUnlockAllFeatures,
      TextView tvWeeklyPrice, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsumeAll = btnConsumeAll;
    this.btnHome = btnHome;
    this.cardViewOneTime = cardViewOneTime;
    this.cardViewWeekly = cardViewWeekly;
    this.clCongra = clCongra;
    this.clFeatures = clFeatures;
    this.clSub = clSub;
    this.flProgress = flProgress;
    this.imgBgPurchase = imgBgPurchase;
    this.imgClose = imgClose;
    this.imgCongrats = imgCongrats;
    this.imgCrownCongra = imgCrownCongra;
    this.shadow = shadow;
    this.tvAICut = tvAICut;
    this.tvBackgroundChanger = tvBackgroundChanger;
    this.tvCongra = tvCongra;
    this.tvCongraContent = tvCongraContent;
    this.tvDialerCongra = tvDialerCongra;
    this.tvFree = tvFree;
    this.tvGetPremium = tvGetPremium;
    this.tvManagerSub1 = tvManagerSub1;
    this.tvManagerSub2 = tvManagerSub2;
    this.tvOneTimePrice = tvOneTimePrice;
    this.tvOnlineSearch = tvOnlineSearch;
    this.tvPremium = tvPremium;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTips = tvTips;
    this.tvUnlockAllBg = tvUnlockAllBg;
    this.tvUnlockAllFeatures = tvUnlockAllFeatures;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.view = view;
  }

  @NonNull
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with no parent, so the layout is inflated
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose a parent and whether to attach to it, while the default component
    // fills the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal both inflates R.layout.activity_purchase_2 and binds the
    // result. The returned object is therefore a concrete subclass whose view fields are already
    // set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_2, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_purchase_2, for example one passed to
   * setContentView, using the default component.
   */
  public static ActivityPurchase2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchase2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type and selects the binding by layout id. The cast
    // therefore holds only when the view was inflated from activity_purchase_2.
    return (ActivityPurchase2Binding)ViewDataBinding.bind(component, view, R.layout.activity_purchase_2);
  }
}
