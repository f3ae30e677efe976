/*
 * Gives typed access to the views of R.layout.layout_editor: the root ConstraintLayout, plus four
 * rows for contrast, brightness, saturation and blur, each a ConstraintLayout paired with an
 * ImageView. Callers get an instance only through the static inflate or bind methods. Each of
 * these ends in a ViewDataBinding call with this layout's id and a binding component, which is the
 * library default unless one is passed. A subclass hands the already located views to the
 * constructor, which stores them in final public fields.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public abstract class LayoutEditorBinding extends ViewDataBinding {

        @NonNull
        public final ConstraintLayout clBlur;

        @NonNull
        public final ConstraintLayout clBrightness;

        @NonNull
        public final ConstraintLayout clContrast;

        @NonNull
        public final ConstraintLayout clSaturation;

        @NonNull
        public final ImageView imgBlur;

        @NonNull
        public final ImageView imgBrightness;

        @NonNull
        public final ImageView imgContrast;

        @NonNull
        public final ImageView imgSaturation;

        @NonNull
        public final ConstraintLayout layoutEditor;

    /**
     * The views arrive in a fixed order and each must go to the field of the same name, because
     * all fields are final and are set only here. _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    public LayoutEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBlur, ConstraintLayout clBrightness, ConstraintLayout clContrast
        , ConstraintLayout clSaturation, ImageView imgBlur, ImageView imgBrightness
        , ImageView imgContrast, ImageView imgSaturation, ConstraintLayout layoutEditor
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.clBlur = clBlur;
                this.clBrightness = clBrightness;
                this.clContrast = clContrast;
                this.clSaturation = clSaturation;
                this.imgBlur = imgBlur;
                this.imgBrightness = imgBrightness;
                this.imgContrast = imgContrast;
                this.imgSaturation = imgSaturation;
                this.layoutEditor = layoutEditor;
    }


        /**
         * Inflates with no parent, so the new root gets no layout params from a container and is
         * not attached to one.
         */
        @NonNull
        public static LayoutEditorBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }


        /**
         * Passing root lets the inflater build layout params for the new root even when
         * attachToRoot is false. When attachToRoot is true, the view is also added to root.
         */
        @NonNull
        public static LayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        @Deprecated
        public static LayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor, root, attachToRoot, component);
        }

        /**
         * Behaves like the four-argument form with root set to null and attachToRoot set to false.
         */
        @NonNull
        @Deprecated
        public static LayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor, null, false, component);
        }

        /**
         * Wraps a view tree that has already been inflated from layout_editor instead of inflating
         * a new one.
         */
        public static LayoutEditorBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static LayoutEditorBinding bind(@NonNull View view, @Nullable Object component) {
            // The layout id tells the library which binding type to build for the view. The cast
            // depends on that choice being this type.
            return (LayoutEditorBinding)bind(component, view, R.layout.layout_editor);
        }
}
