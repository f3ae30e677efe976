/*
 * Gives typed access to the download-list layout: a banner view and a RecyclerView under a root
 * LinearLayout. inflate builds the tree from R.layout.layout_my_download and passes it to bind.
 * bind looks up the banner first and the list second, and throws at the first one that is missing,
 * naming its resource.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormezo.NewBannerView;
import com.dl.aicutphoto.R;

public final class LayoutMyDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewBannerView banner;

    @NonNull
    public final RecyclerView recyclerDownload;

    private LayoutMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull NewBannerView banner,
            @NonNull RecyclerView recyclerDownload) {
        this.rootView = rootView;
        this.banner = banner;
        this.recyclerDownload = recyclerDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_my_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyDownloadBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.banner;
            // The generic lookup is assigned to the banner's own type. A view with this id but a
            // different class throws ClassCastException at this assignment.
            NewBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.recyclerDownload;
            RecyclerView recyclerDownload = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDownload == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching the type that getRoot returns; any other
            // root throws ClassCastException here.
            return new LayoutMyDownloadBinding((LinearLayout) rootView, banner, recyclerDownload);
        }
        // Reached only after a break. The message names the resource of whichever of the two ids
        // was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
