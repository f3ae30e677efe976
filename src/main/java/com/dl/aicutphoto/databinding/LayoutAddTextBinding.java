/*
 * Holds typed references to every view in the layout_add_text layout so callers can reach them
 * without repeated lookups. An instance comes from one of the two inflate methods, which create
 * the view tree, or from bind, which wraps a tree that already exists. Both routes end in bind,
 * the only caller of the private constructor. bind resolves each required child by its resource ID
 * and either returns a fully filled instance or throws, so a caller never holds a partly filled
 * binding. Every field is final and set once, so an instance points at the same views for its
 * whole life.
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

/**
 * Each public field is a non-null view that was found under the root when bind ran; since the
 * fields are final, later changes to the tree are not reflected here.
 */
public final class LayoutAddTextBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTextEditor;

    @NonNull
    public final android.widget.LinearLayout flAlign;

    @NonNull
    public final android.widget.FrameLayout flBackgroundColor;

    @NonNull
    public final android.widget.FrameLayout flCharSpacing;

    @NonNull
    public final android.widget.FrameLayout flDetail;

    @NonNull
    public final android.widget.FrameLayout flFont;

    @NonNull
    public final android.widget.FrameLayout flLineSpacing;

    @NonNull
    public final android.widget.FrameLayout flOpacity;

    @NonNull
    public final android.widget.LinearLayout flStyle;

    @NonNull
    public final android.widget.FrameLayout flTextColor;

    @NonNull
    public final android.widget.ImageView imgAlignCenter;

    @NonNull
    public final android.widget.ImageView imgAlignJustify;

    @NonNull
    public final android.widget.ImageView imgAlignLeft;

    @NonNull
    public final android.widget.ImageView imgAlignRight;

    @NonNull
    public final android.widget.ImageView imgHide;

    @NonNull
    public final android.widget.ImageView imgStyleBold;

    @NonNull
    public final android.widget.ImageView imgStyleItalic;

    @NonNull
    public final android.widget.ImageView imgStyleStrikethrough;

    @NonNull
    public final android.widget.ImageView imgStyleUnderlined;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewBackgroundColor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTextColor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewFont;

    @NonNull
    public final android.widget.SeekBar seekbarCharSpacing;

    @NonNull
    public final android.widget.SeekBar seekbarLineSpacing;

    @NonNull
    public final android.widget.SeekBar seekbarOpacity;

    @NonNull
    public final View shadow;

    @NonNull
    public final com.dl.aicutphoto.views.TextEditorView textEditor;

    /**
     * Private, so instances only come from bind, which has already checked that every argument is
     * non-null; the constructor itself just stores them.
     */
    private LayoutAddTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clTextEditor,
            @NonNull android.widget.LinearLayout flAlign,
            @NonNull android.widget.FrameLayout flBackgroundColor,
            @NonNull android.widget.FrameLayout flCharSpacing,
            @NonNull android.widget.FrameLayout flDetail,
            @NonNull android.widget.FrameLayout flFont,
            @NonNull android.widget.FrameLayout flLineSpacing,
            @NonNull android.widget.FrameLayout flOpacity,
            @NonNull android.widget.LinearLayout flStyle,
            @NonNull android.widget.FrameLayout flTextColor,
            @NonNull android.widget.ImageView imgAlignCenter,
            @NonNull android.widget.ImageView imgAlignJustify,
            @NonNull android.widget.ImageView imgAlignLeft,
            @NonNull android.widget.ImageView imgAlignRight,
            @NonNull android.widget.ImageView imgHide,
            @NonNull android.widget.ImageView imgStyleBold,
            @NonNull android.widget.ImageView imgStyleItalic,
            @NonNull android.widget.ImageView imgStyleStrikethrough,
            @NonNull android.widget.ImageView imgStyleUnderlined,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewBackgroundColor,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewTextColor,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerviewFont,
            @NonNull android.widget.SeekBar seekbarCharSpacing,
            @NonNull android.widget.SeekBar seekbarLineSpacing,
            @NonNull android.widget.SeekBar seekbarOpacity, @NonNull View shadow,
            @NonNull com.dl.aicutphoto.views.TextEditorView textEditor) {
        this.rootView = rootView;
        this.clTextEditor = clTextEditor;
        this.flAlign = flAlign;
        this.flBackgroundColor = flBackgroundColor;
        this.flCharSpacing = flCharSpacing;
        this.flDetail = flDetail;
        this.flFont = flFont;
        this.flLineSpacing = flLineSpacing;
        this.flOpacity = flOpacity;
        this.flStyle = flStyle;
        this.flTextColor = flTextColor;
        this.imgAlignCenter = imgAlignCenter;
        this.imgAlignJustify = imgAlignJustify;
        this.imgAlignLeft = imgAlignLeft;
        this.imgAlignRight = imgAlignRight;
        this.imgHide = imgHide;
        this.imgStyleBold = imgStyleBold;
        this.imgStyleItalic = imgStyleItalic;
        this.imgStyleStrikethrough = imgStyleStrikethrough;
        this.imgStyleUnderlined = imgStyleUnderlined;
        this.recyclerViewBackgroundColor = recyclerViewBackgroundColor;
        this.recyclerViewTextColor = recyclerViewTextColor;
        this.recyclerviewFont = recyclerviewFont;
        this.seekbarCharSpacing = seekbarCharSpacing;
        this.seekbarLineSpacing = seekbarLineSpacing;
        this.seekbarOpacity = seekbarOpacity;
        this.shadow = shadow;
        this.textEditor = textEditor;
    }

    /**
     * Returns the outermost view of the layout, which is also the object held in clTextEditor.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater does not turn the root's layout attributes into
     * layout parameters until a caller adds the root to some container.
     */
    @NonNull
    public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that suit it;
        // attachment is left false here and done by hand below, because inflating with attach set
        // to true would return the parent, and bind must receive this layout's own root.
        View root = inflater.inflate(R.layout.layout_add_text, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish in bind, so a layout lacking a required ID fails here just as
        // a direct bind call would.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout, including one inflated elsewhere; the view
     * passed in must be a ConstraintLayout, or the first cast throws ClassCastException.
     */
    @NonNull
    public static LayoutAddTextBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block used as a jump target: any failed lookup breaks out of it straight to the
        // error code below, skipping the constructor call.
        missingId: {
            // No lookup is done for this field; the root is cast and reused, which is why
            // clTextEditor and rootView are one object.
            androidx.constraintlayout.widget.ConstraintLayout clTextEditor = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.flAlign;
            // findChildViewById searches the views beneath the root, not the root itself; a null
            // result means no view with this ID exists there.
            android.widget.LinearLayout flAlign = ViewBindings.findChildViewById(rootView, id);
            // The checks run in field order, so if several IDs are missing the exception names the
            // first one in this sequence, for example flAlign rather than textEditor.
            if (flAlign == null) {
                break missingId;
            }

            id = R.id.flBackgroundColor;
            android.widget.FrameLayout flBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (flBackgroundColor == null) {
                break missingId;
            }

            id = R.id.flCharSpacing;
            android.widget.FrameLayout flCharSpacing = ViewBindings.findChildViewById(rootView, id);
            if (flCharSpacing == null) {
                break missingId;
            }

            id = R.id.flDetail;
            android.widget.FrameLayout flDetail = ViewBindings.findChildViewById(rootView, id);
            if (flDetail == null) {
                break missingId;
            }

            id = R.id.flFont;
            android.widget.FrameLayout flFont = ViewBindings.findChildViewById(rootView, id);
            if (flFont == null) {
                break missingId;
            }

            id = R.id.flLineSpacing;
            android.widget.FrameLayout flLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (flLineSpacing == null) {
                break missingId;
            }

            id = R.id.flOpacity;
            android.widget.FrameLayout flOpacity = ViewBindings.findChildViewById(rootView, id);
            if (flOpacity == null) {
                break missingId;
            }

            id = R.id.flStyle;
            android.widget.LinearLayout flStyle = ViewBindings.findChildViewById(rootView, id);
            if (flStyle == null) {
                break missingId;
            }

            id = R.id.flTextColor;
            android.widget.FrameLayout flTextColor = ViewBindings.findChildViewById(rootView, id);
            if (flTextColor == null) {
                break missingId;
            }

            id = R.id.imgAlignCenter;
            android.widget.ImageView imgAlignCenter = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignCenter == null) {
                break missingId;
            }

            id = R.id.imgAlignJustify;
            android.widget.ImageView imgAlignJustify = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignJustify == null) {
                break missingId;
            }

            id = R.id.imgAlignLeft;
            android.widget.ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignLeft == null) {
                break missingId;
            }

            id = R.id.imgAlignRight;
            android.widget.ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignRight == null) {
                break missingId;
            }

            id = R.id.imgHide;
            android.widget.ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
            if (imgHide == null) {
                break missingId;
            }

            id = R.id.imgStyleBold;
            android.widget.ImageView imgStyleBold = ViewBindings.findChildViewById(rootView, id);
            if (imgStyleBold == null) {
                break missingId;
            }

            id = R.id.imgStyleItalic;
            android.widget.ImageView imgStyleItalic = ViewBindings.findChildViewById(rootView, id);
            if (imgStyleItalic == null) {
                break missingId;
            }

            id = R.id.imgStyleStrikethrough;
            android.widget.ImageView imgStyleStrikethrough = ViewBindings.findChildViewById(rootView, id);
            if (imgStyleStrikethrough == null) {
                break missingId;
            }

            id = R.id.imgStyleUnderlined;
            android.widget.ImageView imgStyleUnderlined = ViewBindings.findChildViewById(rootView, id);
            if (imgStyleUnderlined == null) {
                break missingId;
            }

            id = R.id.recyclerViewBackgroundColor;
            androidx.recyclerview.widget.RecyclerView recyclerViewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBackgroundColor == null) {
                break missingId;
            }

            id = R.id.recyclerViewTextColor;
            androidx.recyclerview.widget.RecyclerView recyclerViewTextColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTextColor == null) {
                break missingId;
            }

            id = R.id.recyclerviewFont;
            androidx.recyclerview.widget.RecyclerView recyclerviewFont = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFont == null) {
                break missingId;
            }

            id = R.id.seekbarCharSpacing;
            android.widget.SeekBar seekbarCharSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekbarCharSpacing == null) {
                break missingId;
            }

            id = R.id.seekbarLineSpacing;
            android.widget.SeekBar seekbarLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLineSpacing == null) {
                break missingId;
            }

            id = R.id.seekbarOpacity;
            android.widget.SeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, id);
            if (seekbarOpacity == null) {
                break missingId;
            }

            id = R.id.shadow;
            // Typed as plain View, so any view class under the shadow ID is accepted without a
            // cast failure.
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.textEditor;
            // The found view is cast to TextEditorView on assignment, so a layout that puts a
            // different view class under this ID fails with ClassCastException here rather than
            // returning null.
            com.dl.aicutphoto.views.TextEditorView textEditor = ViewBindings.findChildViewById(rootView, id);
            if (textEditor == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded; the root is cast again for the rootView
            // argument, giving the same object that is passed as clTextEditor.
            return new LayoutAddTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clTextEditor, flAlign, flBackgroundColor, flCharSpacing, flDetail, flFont, flLineSpacing, flOpacity, flStyle, flTextColor, imgAlignCenter, imgAlignJustify, imgAlignLeft, imgAlignRight, imgHide, imgStyleBold, imgStyleItalic, imgStyleStrikethrough, imgStyleUnderlined, recyclerViewBackgroundColor, recyclerViewTextColor, recyclerviewFont, seekbarCharSpacing, seekbarLineSpacing, seekbarOpacity, shadow, textEditor);
        }
        // Turns the int ID into its full resource name, with package, type and entry, so the
        // message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every caller of bind or inflate gets either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
