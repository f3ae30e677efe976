/*
 * Holds typed references to the views of the activity_main_variant_1 layout, whose root is a
 * DrawerLayout, using view binding rather than data binding. Callers either inflate the layout
 * through an inflate method or pass an existing root to bind. Both paths end in bind, which looks
 * up every required view by id and fails fast if any is absent. Included layouts are wrapped in
 * their own binding objects, so their children are reached through layoutMoreApp and
 * layoutNavigation. Every reference is final and set once in the private constructor.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormezo.MyNativeView;
import com.dl.aicutphoto.R;

public final class ActivityMainVariant1Binding implements ViewBinding {
    /**
     * The same object as drawerLayout, because bind passes the root view for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CardView cardAICut;

    @NonNull
    public final CardView cardChangeBackground;

    @NonNull
    public final CardView cardYourPhoto;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView imgPhoto;

    /**
     * Wraps the view found under id layoutMoreApp; its children are reached through this nested
     * binding, not through fields here.
     */
    @NonNull
    public final LayoutMoreAppsBinding layoutMoreApp;

    @NonNull
    public final NavigationVariantBinding layoutNavigation;

    @NonNull
    public final MyNativeView nativeAds;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View viewVirtual;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null as
     * annotated.
     */
    private ActivityMainVariant1Binding(@NonNull DrawerLayout rootView, @NonNull CardView cardAICut,
            @NonNull CardView cardChangeBackground, @NonNull CardView cardYourPhoto,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgPhoto,
            @NonNull LayoutMoreAppsBinding layoutMoreApp,
            @NonNull NavigationVariantBinding layoutNavigation, @NonNull MyNativeView nativeAds,
            @NonNull Toolbar toolbar, @NonNull View viewVirtual) {
        this.rootView = rootView;
        this.cardAICut = cardAICut;
        this.cardChangeBackground = cardChangeBackground;
        this.cardYourPhoto = cardYourPhoto;
        this.drawerLayout = drawerLayout;
        this.imgPhoto = imgPhoto;
        this.layoutMoreApp = layoutMoreApp;
        this.layoutNavigation = layoutNavigation;
        this.nativeAds = nativeAds;
        this.toolbar = toolbar;
        this.viewVirtual = viewVirtual;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainVariant1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainVariant1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done by
        // hand with addView, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main_variant_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainVariant1Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when a lookup returns null the break
        // leaves id holding exactly the missing view's id. Lookups run in the order shown and stop
        // at the first gap.
        missingId: {
            id = R.id.cardAICut;
            CardView cardAICut = ViewBindings.findChildViewById(rootView, id);
            if (cardAICut == null) {
                break missingId;
            }

            id = R.id.cardChangeBackground;
            CardView cardChangeBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardChangeBackground == null) {
                break missingId;
            }

            id = R.id.cardYourPhoto;
            CardView cardYourPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cardYourPhoto == null) {
                break missingId;
            }

            // The drawer is the root itself, not a child; the cast throws ClassCastException if
            // bind is given a root of another type.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.imgPhoto;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.layoutMoreApp;
            View layoutMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreApp == null) {
                break missingId;
            }
            // The found view is wrapped by the included layout's own binding class before the next
            // lookup runs.
            LayoutMoreAppsBinding binding_layoutMoreApp = LayoutMoreAppsBinding.bind(layoutMoreApp);

            id = R.id.layoutNavigation;
            View layoutNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavigation == null) {
                break missingId;
            }
            // Same pattern as layoutMoreApp: the view under id layoutNavigation becomes a
            // NavigationVariantBinding.
            NavigationVariantBinding binding_layoutNavigation = NavigationVariantBinding.bind(layoutNavigation);

            id = R.id.nativeAds;
            MyNativeView nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewVirtual;
            View viewVirtual = ViewBindings.findChildViewById(rootView, id);
            if (viewVirtual == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is passed twice, once as
            // rootView and once as drawerLayout.
            return new ActivityMainVariant1Binding((DrawerLayout) rootView, cardAICut,
                    cardChangeBackground, cardYourPhoto, drawerLayout, imgPhoto,
                    binding_layoutMoreApp, binding_layoutNavigation, nativeAds, toolbar,
                    viewVirtual);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // of the form package:id/name, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
