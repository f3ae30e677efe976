/*
 * Declares the data-binding type for item_recent_photo and exposes its imgBackground ImageView to
 * callers, while ItemRecentPhotoBindingImpl supplies the binding logic. Every factory method
 * delegates to ViewDataBinding, either inflating the layout by resource ID or binding an existing
 * view. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public abstract class ItemRecentPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBackground;

    /**
     * The constructor only stores imgBackground; the component, root and local field count go to
     * ViewDataBinding.
     */
    public ItemRecentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBackground = imgBackground;
    }

    @NonNull
    public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding returned for R.layout.item_recent_photo being an
        // ItemRecentPhotoBinding subtype.
        return (ItemRecentPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemRecentPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_photo, null, false, component);
    }

    /**
     * Binds a view already inflated from item_recent_photo instead of inflating a new one, using
     * the default component.
     */
    public static ItemRecentPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecentPhotoBinding)ViewDataBinding.bind(component, view, R.layout.item_recent_photo);
    }
}
