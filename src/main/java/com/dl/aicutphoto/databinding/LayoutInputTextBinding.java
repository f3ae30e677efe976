/*
 * Gives typed access to the text-input layout: an EditText with an apply ImageView and a back
 * ImageView, inside a root ConstraintLayout that is also exposed as clInputText. inflate builds
 * the tree from R.layout.layout_input_text and passes it to bind. bind looks up the three children
 * in order and either builds the binding or throws, naming the first id it could not find.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class LayoutInputTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInputText;

    @NonNull
    public final EditText edtInputText;

    @NonNull
    public final ImageView imgInputTextApply;

    @NonNull
    public final ImageView imgInputTextBack;

    private LayoutInputTextBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clInputText,
                                   @NonNull EditText edtInputText,
                                   @NonNull ImageView imgInputTextApply,
                                   @NonNull ImageView imgInputTextBack) {
        this.rootView = rootView;
        this.clInputText = clInputText;
        this.edtInputText = edtInputText;
        this.imgInputTextApply = imgInputTextApply;
        this.imgInputTextBack = imgInputTextBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_input_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputTextBinding bind(@NonNull View rootView) {

        // The root is reused as clInputText; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout clInputText = (ConstraintLayout) rootView;
        // id always holds the id currently being looked up, so after a break it names the missing
        // view. For example, if the EditText is found but imgInputTextApply is not, id is
        // R.id.imgInputTextApply when the message is built.
        int id;
        missingId:
        {
            id = R.id.edtInputText;
            EditText edtInputText = ViewBindings.findChildViewById(rootView, id);
            if (edtInputText != null) {
                id = R.id.imgInputTextApply;
                ImageView imgInputTextApply = ViewBindings.findChildViewById(rootView, id);
                if (imgInputTextApply != null) {
                    id = R.id.imgInputTextBack;
                    ImageView imgInputTextBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgInputTextBack != null) {
                        return new LayoutInputTextBinding((ConstraintLayout) rootView, clInputText, edtInputText,
                                imgInputTextApply, imgInputTextBack);
                    }
                    // Each break leaves the labeled block and falls through to the throw below;
                    // the return above is the only normal exit.
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only when a lookup returned null. The resource name of id goes into the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
