/*
 * Gives typed access to the filter layout, where one RecyclerView sits inside a root
 * ConstraintLayout. inflate builds the tree from R.layout.layout_filter and passes it to bind.
 * bind looks up the RecyclerView by id and throws if it is absent, naming the missing resource.
 * The root view is stored both as rootView and as layoutFilter.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class LayoutFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutFilter;

    @NonNull
    public final RecyclerView recyclerViewFilter;

    private LayoutFilterBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout layoutFilter,
                                @NonNull RecyclerView recyclerViewFilter) {
        this.rootView = rootView;
        this.layoutFilter = layoutFilter;
        this.recyclerViewFilter = recyclerViewFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true and adds the view afterwards. In that
        // case parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterBinding bind(@NonNull View rootView) {

        // The root itself is the layoutFilter view; a root of any other type throws
        // ClassCastException here.
        ConstraintLayout layoutFilter = (ConstraintLayout) rootView;
        int id = R.id.recyclerViewFilter;
        // Looks only among the views below the root. A null result means the tree has no view with
        // that id.
        RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewFilter == null) {
            {
                // Uses the id's resource name, so the exception message names the view that is
                // missing.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        return new LayoutFilterBinding((ConstraintLayout) rootView, layoutFilter, recyclerViewFilter);
    }
}
