/*
 * Holds typed references to the views of the activity_main layout and provides static inflate and
 * bind entry points, each returning an ActivityMainBinding obtained through ViewDataBinding.
 * Subclasses pass the views into the constructor, and three of them are nullable.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.MyNativeView;
import com.dl.aicutphoto.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    public final ConstraintLayout cardAICut;
    @Nullable
    public final FrameLayout cardImg;
    @Nullable
    public final ConstraintLayout clAICut;
    @NonNull
    public final ConstraintLayout clAlbum;
    @NonNull
    public final ConstraintLayout clBackground;
    @NonNull
    public final ConstraintLayout clMoreApp;
    @NonNull
    public final ImageView imgAICut;
    @NonNull
    public final ImageView imgAlbum;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgMoreApp;
    @NonNull
    public final ImageView imgRemoveAds;
    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final MyNativeView lnAds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAICut;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvBackground;
    @NonNull
    public final TextView tvMoreApp;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored exactly as passed,
     * so a subclass must supply them in this parameter order, and a view of the wrong type fails
     * before the call rather than here.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cardAICut, FrameLayout cardImg, ConstraintLayout clAICut,
        ConstraintLayout clAlbum, ConstraintLayout clBackground, ConstraintLayout clMoreApp,
        ImageView imgAICut, ImageView imgAlbum, ImageView imgBackground, ImageView imgBg,
        ImageView imgMoreApp, ImageView imgRemoveAds, ImageView imgSettings, MyNativeView lnAds,
        RecyclerView recyclerView, TextView tvAICut, TextView tvAlbum, TextView tvBackground,
        TextView tvMoreApp, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAICut = cardAICut;
        this.cardImg = cardImg;
        this.clAICut = clAICut;
        this.clAlbum = clAlbum;
        this.clBackground = clBackground;
        this.clMoreApp = clMoreApp;
        this.imgAICut = imgAICut;
        this.imgAlbum = imgAlbum;
        this.imgBackground = imgBackground;
        this.imgBg = imgBg;
        this.imgMoreApp = imgMoreApp;
        this.imgRemoveAds = imgRemoveAds;
        this.imgSettings = imgSettings;
        this.lnAds = lnAds;
        this.recyclerView = recyclerView;
        this.tvAICut = tvAICut;
        this.tvAlbum = tvAlbum;
        this.tvBackground = tvBackground;
        this.tvMoreApp = tvMoreApp;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as passing a null root and false for attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main, and the cast relies on that layout
        // producing this binding type.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_main with the default component; a view from
        // another layout would not produce this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
