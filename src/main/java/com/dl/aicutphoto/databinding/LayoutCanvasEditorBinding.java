/*
 * Holds typed references to the views of the layout_canvas_editor layout, obtained by inflating it
 * or by binding a tree that already exists. The two inflate overloads both pass the new root to
 * bind. bind checks six required children by ID in a fixed order and only calls the private
 * constructor once all of them are found. The root must be a ConstraintLayout and doubles as
 * clCanvas, so that field and rootView are the same object.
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

public final class LayoutCanvasEditorBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCanvas;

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

    private LayoutCanvasEditorBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clCanvas,
            @NonNull android.widget.ImageView imgApply, @NonNull android.widget.ImageView imgClose,
            @NonNull View line,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull View shadow, @NonNull android.widget.TextView tvCanvasTitle) {
        this.rootView = rootView;
        this.clCanvas = clCanvas;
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
    public static LayoutCanvasEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the inflater applies no layout parameters to the
        // root; the caller supplies them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCanvasEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind is handed this layout's root and not the parent;
        // attachment, when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_canvas_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCanvasEditorBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup inside this block breaks out on null, leaving id set to the first ID in
        // this sequence that was not found.
        missingId: {
            androidx.constraintlayout.widget.ConstraintLayout clCanvas = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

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

            // Only reached after imgApply, imgClose, line, recyclerView, shadow and tvCanvasTitle
            // were all found.
            return new LayoutCanvasEditorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clCanvas, imgApply, imgClose, line, recyclerView, shadow, tvCanvasTitle);
        }
        // Looks up the readable name of the failed ID so the thrown message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
