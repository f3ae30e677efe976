/*
 * Holds typed references to the views of the layout_background layout, built either by inflating
 * it or by wrapping an existing tree with bind. Both inflate overloads end in bind, which looks up
 * six required children by ID in a fixed order. It then either returns a filled instance through
 * the private constructor or throws, naming the first ID it could not find. The root must be a
 * ConstraintLayout and is stored twice, as rootView and as clBackground.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class LayoutBackgroundBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBackground;

    @NonNull
    public final android.widget.ImageView imgApply;

    @NonNull
    public final android.widget.ImageView imgClose;

    @NonNull
    public final View line;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final View shadow;

    @NonNull
    public final android.widget.TextView tvCanvasTitle;

    private LayoutBackgroundBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clBackground,
            @NonNull android.widget.ImageView imgApply, @NonNull android.widget.ImageView imgClose,
            @NonNull View line,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull View shadow, @NonNull android.widget.TextView tvCanvasTitle) {
        this.rootView = rootView;
        this.clBackground = clBackground;
        this.imgApply = imgApply;
        this.imgClose = imgClose;
        this.line = line;
        this.recyclerView = recyclerView;
        this.shadow = shadow;
        this.tvCanvasTitle = tvCanvasTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied as layout parameters
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating so that bind always receives this layout's
        // root; passing true to the inflater would return the parent instead. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBackgroundBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups follow, each breaking out of this labeled block on a null result, so id then
        // names the first missing view in this order.
        missingId: {
            androidx.constraintlayout.widget.ConstraintLayout clBackground = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.imgApply;
            android.widget.ImageView imgApply = ViewBindings.findChildViewById(rootView, id);
            if (imgApply == null) {
                break missingId;
            }

            id = R.id.imgClose;
            android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tvCanvasTitle;
            android.widget.TextView tvCanvasTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCanvasTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the second cast yields the same
            // object already stored in clBackground.
            return new LayoutBackgroundBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clBackground, imgApply, imgClose, line, recyclerView, shadow, tvCanvasTitle);
        }
        // Converts the failed ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
