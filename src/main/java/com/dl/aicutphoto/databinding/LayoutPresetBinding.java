/*
 * Gives typed access to the preset layout, where one RecyclerView sits inside a root
 * ConstraintLayout. inflate builds the tree from R.layout.layout_preset and passes it to bind.
 * bind looks up the RecyclerView and throws if it is absent, naming the missing resource. The root
 * view is stored both as rootView and as layoutPreset.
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

public final class LayoutPresetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutPreset;

    @NonNull
    public final RecyclerView recyclerViewPreset;

    private LayoutPresetBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout layoutPreset,
                                @NonNull RecyclerView recyclerViewPreset) {
        this.rootView = rootView;
        this.layoutPreset = layoutPreset;
        this.recyclerViewPreset = recyclerViewPreset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true and adds the view afterwards. parent
        // must be non-null in that case, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresetBinding bind(@NonNull View rootView) {

        // The root itself is the layoutPreset view; a root of any other type throws
        // ClassCastException here.
        ConstraintLayout layoutPreset = (ConstraintLayout) rootView;
        int id = R.id.recyclerViewPreset;
        // Looks only among the views below the root. A null result means the tree has no view with
        // that id.
        RecyclerView recyclerViewPreset = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewPreset == null) {
            {
                // Uses the id's resource name, so the exception message names the view that is
                // missing.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        return new LayoutPresetBinding((ConstraintLayout) rootView, layoutPreset, recyclerViewPreset);
    }
}
