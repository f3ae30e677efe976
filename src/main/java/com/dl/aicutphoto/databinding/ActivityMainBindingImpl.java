/*
 * Binds the main activity layout through Android data binding, with no variables or expressions.
 * It maps the layout's views that have ids into a fixed slot array and passes them to the
 * ActivityMainBinding superclass. Its only state is a dirty-flag word that reports pending work.
 * The constructor marks the binding dirty and requests a rebind, and executeBindings then just
 * clears the flags because there is nothing to evaluate.
 */
package com.dl.aicutphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.MyNativeView;
import com.dl.aicutphoto.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index in the array that mapBindings fills; slot 0 is kept for the
        // root ConstraintLayout, so the listed ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.imgSettings, 3);
        sViewsWithIds.put(R.id.imgRemoveAds, 4);
        sViewsWithIds.put(R.id.lnAds, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.clAlbum, 7);
        sViewsWithIds.put(R.id.imgAlbum, 8);
        sViewsWithIds.put(R.id.tvAlbum, 9);
        sViewsWithIds.put(R.id.clMoreApp, 10);
        sViewsWithIds.put(R.id.imgMoreApp, 11);
        sViewsWithIds.put(R.id.tvMoreApp, 12);
        sViewsWithIds.put(R.id.clAICut, 13);
        sViewsWithIds.put(R.id.imgAICut, 14);
        sViewsWithIds.put(R.id.tvAICut, 15);
        sViewsWithIds.put(R.id.clBackground, 16);
        sViewsWithIds.put(R.id.imgBackground, 17);
        sViewsWithIds.put(R.id.tvBackground, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: root slot 0 plus the 18 ids listed above, so every index used
        // below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order; the two leading nulls fill
        // view fields this layout has no ids for, so code using those fields must handle null.
        super(bindingComponent, root, 0
            , null
            , null
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (MyNativeView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it, and setRootTag then attaches
        // this binding to the root view so it can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 marks the whole binding stale; the lock keeps flag reads and writes consistent
        // between threads, and requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true comes back for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are bound, so a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
