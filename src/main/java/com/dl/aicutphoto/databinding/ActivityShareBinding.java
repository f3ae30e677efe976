/*
 * Base type for activity_share bindings, exposing its five id'd views as final fields and no
 * variables. The inflate overloads pass R.layout.activity_share to inflateInternal, the short ones
 * with DataBindingUtil's default component. bind attaches to a root that is already inflated, and
 * callers then reach the views through the fields.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgHome;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvShare;

    /**
     * Each field is assigned once here by the concrete class, which pulls each view from its slot
     * array.
     */
    public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgClose, ImageView imgHome, ImageView imgResult, TextView tvMore, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgHome = imgHome;
        this.imgResult = imgResult;
        this.tvMore = tvMore;
        this.tvShare = tvShare;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id argument fixes which layout is inflated.
        return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, null, false, component);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing activity_share root, cast to this type.
        return (ActivityShareBinding)ViewDataBinding.bind(component, view, R.layout.activity_share);
    }
}
