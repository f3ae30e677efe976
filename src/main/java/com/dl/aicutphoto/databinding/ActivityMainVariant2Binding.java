/*
 * Gives typed access to the views of the activity_main_variant_2 layout through view binding, with
 * a DrawerLayout as root. The inflate methods create the layout and hand the root to bind, and
 * bind can also be called directly on an existing root. bind finds each required view by id in a
 * fixed order, wraps the two included layouts in their own bindings, and throws as soon as one id
 * is missing. All fields are final and set once by the private constructor.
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

public final class ActivityMainVariant2Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view as drawerLayout, since bind uses the root for both.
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
     * Nested binding for the included layout under id layoutMoreApp; reach its children through
     * it.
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
     * Private so that instances come only from bind, after all lookups have passed; every argument
     * is therefore non-null.
     */
    private ActivityMainVariant2Binding(@NonNull DrawerLayout rootView, @NonNull CardView cardAICut,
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
    public static ActivityMainVariant2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the inflated root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainVariant2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView attaches the root afterwards when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_main_variant_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainVariant2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id naming the missing
        // view; later lookups are skipped.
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

            // The root doubles as the drawer; a root that is not a DrawerLayout makes this cast
            // throw ClassCastException.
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
            // Wraps the included view in its own binding before moving on to the next id.
            LayoutMoreAppsBinding binding_layoutMoreApp = LayoutMoreAppsBinding.bind(layoutMoreApp);

            id = R.id.layoutNavigation;
            View layoutNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavigation == null) {
                break missingId;
            }
            // The view under id layoutNavigation is wrapped the same way, as a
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

            // Runs only when every lookup found its view; the root goes in both as rootView and as
            // drawerLayout.
            return new ActivityMainVariant2Binding((DrawerLayout) rootView, cardAICut,
                    cardChangeBackground, cardYourPhoto, drawerLayout, imgPhoto,
                    binding_layoutMoreApp, binding_layoutNavigation, nativeAds, toolbar,
                    viewVirtual);
        }
        // Only a break reaches here; the id becomes a resource name such as package:id/name, so
        // the NullPointerException says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
