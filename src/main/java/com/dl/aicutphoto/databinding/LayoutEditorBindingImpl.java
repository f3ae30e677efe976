/*
 * Builds the editor binding by mapping the view tree of layout_editor once and tracks pending
 * rebinds in a single dirty-flag word. The public constructor asks the library to collect nine
 * views into an array, indexed by the slots in sViewsWithIds. The private constructor casts each
 * slot into the base-class fields, then calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings clears the flag, and hasPendingBindings reports whether it is
 * still set.
 */
package com.dl.aicutphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.aicutphoto.R;

public class LayoutEditorBindingImpl extends LayoutEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left free for the root,
     * so eight children plus the root need nine entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContrast, 1);
        sViewsWithIds.put(R.id.imgContrast, 2);
        sViewsWithIds.put(R.id.clBrightness, 3);
        sViewsWithIds.put(R.id.imgBrightness, 4);
        sViewsWithIds.put(R.id.clSaturation, 5);
        sViewsWithIds.put(R.id.imgSaturation, 6);
        sViewsWithIds.put(R.id.clBlur, 7);
        sViewsWithIds.put(R.id.imgBlur, 8);
    }
    // all bits set: everything starts out dirty
    private long mDirtyFlags = -1L;

    public LayoutEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must equal the highest slot number plus one; a slot above 8 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, clBlur was put at 7, so bindings[7]
        // fills the clBlur position, and bindings[0] is the root, layoutEditor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's own tag first, then tags the root with this binding so it can be found
        // again from the view.
        this.layoutEditor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The body sets nothing on the views; running it only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 rather than all bits, which is enough because any non-zero value
        // counts as pending.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
