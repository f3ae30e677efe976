/*
 * Gives typed access to the stock-photo search layout: a banner view, a search EditText, a close
 * ImageView, a progress LinearLayout and three RecyclerViews, all under a root ConstraintLayout.
 * inflate builds the tree from R.layout.layout_stock_photos and passes it to bind. bind looks up
 * the seven children in field order and returns a binding only when all of them are found.
 * Otherwise it throws, naming the first missing id. The root is reachable only through getRoot,
 * not through a public field.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormezo.NewBannerView;
import com.dl.aicutphoto.R;

public final class LayoutStockPhotosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NewBannerView banner;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgCloseSearch;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final RecyclerView recyclerMainKey;

    @NonNull
    public final RecyclerView recyclerResult;

    @NonNull
    public final RecyclerView recyclerSearchKey;

    private LayoutStockPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull NewBannerView banner,
            @NonNull EditText edtSearch, @NonNull ImageView imgCloseSearch,
            @NonNull LinearLayout llProgress, @NonNull RecyclerView recyclerMainKey,
            @NonNull RecyclerView recyclerResult, @NonNull RecyclerView recyclerSearchKey) {
        this.rootView = rootView;
        this.banner = banner;
        this.edtSearch = edtSearch;
        this.imgCloseSearch = imgCloseSearch;
        this.llProgress = llProgress;
        this.recyclerMainKey = recyclerMainKey;
        this.recyclerResult = recyclerResult;
        this.recyclerSearchKey = recyclerSearchKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_stock_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockPhotosBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so after a break it identifies the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in this order: banner, search field, close icon, progress, then the
            // main-key, result and search-key lists. The first null stops the search, so if both
            // recyclerResult and recyclerSearchKey are absent, only R.id.recyclerResult is
            // reported.
            id = R.id.banner;
            NewBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgCloseSearch;
            ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseSearch == null) {
                break missingId;
            }

            id = R.id.llProgress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            // The three RecyclerViews share a type but are matched purely by their distinct ids.
            // Giving two of them the same id in the layout would bind the same view twice.
            id = R.id.recyclerMainKey;
            RecyclerView recyclerMainKey = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMainKey == null) {
                break missingId;
            }

            id = R.id.recyclerResult;
            RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerResult == null) {
                break missingId;
            }

            id = R.id.recyclerSearchKey;
            RecyclerView recyclerSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSearchKey == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all seven lookups have succeeded.
            return new LayoutStockPhotosBinding((ConstraintLayout) rootView, banner, edtSearch, imgCloseSearch,
                    llProgress, recyclerMainKey, recyclerResult, recyclerSearchKey);
        }
        // Reached only after a break. The message carries the resource name of the first id that
        // was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
