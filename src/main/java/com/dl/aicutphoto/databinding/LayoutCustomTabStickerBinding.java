/*
 * Wraps the layout_custom_tab_sticker layout, whose root is a FrameLayout holding one required
 * TextView with the ID tv. inflate creates the tree and hands it to bind, which looks up tv and
 * either returns an instance or throws, naming the missing ID.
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

public final class LayoutCustomTabStickerBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView tv;

    private LayoutCustomTabStickerBinding(@NonNull android.widget.FrameLayout rootView,
            @NonNull android.widget.TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomTabStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomTabStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation so bind gets this layout's FrameLayout, not
        // the parent; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_custom_tab_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomTabStickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv;
            android.widget.TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only at this point, so a root of another class
            // throws ClassCastException after tv has already been found.
            return new LayoutCustomTabStickerBinding((android.widget.FrameLayout) rootView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
