/*
 * Binds a second form of the main activity layout, the one that has cardImg and cardAICut views,
 * through Android data binding with no variables or expressions. It maps views with ids into a
 * slot array, passes them to the shared ActivityMainBinding superclass, and tracks pending work in
 * one dirty-flag word. The constructor marks everything dirty and requests a rebind;
 * executeBindings then only clears the flags.
 */
package com.dl.aicutphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class ActivityMainBindingLandImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array mapBindings fills; slot 0 is the root
        // ConstraintLayout, so these ids use 1 to 19, with cardImg at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.imgSettings, 2);
        sViewsWithIds.put(R.id.imgRemoveAds, 3);
        sViewsWithIds.put(R.id.cardImg, 4);
        sViewsWithIds.put(R.id.imgBg, 5);
        sViewsWithIds.put(R.id.lnAds, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.clAlbum, 8);
        sViewsWithIds.put(R.id.imgAlbum, 9);
        sViewsWithIds.put(R.id.tvAlbum, 10);
        sViewsWithIds.put(R.id.clMoreApp, 11);
        sViewsWithIds.put(R.id.imgMoreApp, 12);
        sViewsWithIds.put(R.id.tvMoreApp, 13);
        sViewsWithIds.put(R.id.cardAICut, 14);
        sViewsWithIds.put(R.id.imgAICut, 15);
        sViewsWithIds.put(R.id.tvAICut, 16);
        sViewsWithIds.put(R.id.clBackground, 17);
        sViewsWithIds.put(R.id.imgBackground, 18);
        sViewsWithIds.put(R.id.tvBackground, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: root slot 0 plus the 19 ids above, so the highest index used, 19 for
        // tvBackground, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; cardImg is cast to FrameLayout, and
        // the null fills the one view field this layout has no id for, so code using that field
        // must handle null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (FrameLayout) bindings[4]
            , null
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (MyNativeView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it; setRootTag then attaches this
        // binding to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 marks the binding stale; the lock keeps the flag consistent between threads before
        // requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the flags drop to zero only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so the empty switch falls through and no change ever
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so executing bindings means only clearing the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
