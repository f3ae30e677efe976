/*
 * Fills ActivitySearchBackgroundBinding from an inflated activity_search_background tree.
 * mapBindings collects six slots, the two included layouts are wrapped in their own binding
 * classes, and the constructor then queues a first rebind. setViewModel only stores the reference,
 * so nothing in this class reacts to a new view model.
 */
package com.dl.aicutphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

/**
 * The layout binds no expression to viewModel: the variable is only held for the activity's
 * listeners. Dirty bits: 0x1 the view model, 0x2 a full rebind.
 */
public class ActivitySearchBackgroundBindingImpl extends ActivitySearchBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 match the bindings[] indices read in the private constructor; slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.layoutStockPhotos, 4);
        sViewsWithIds.put(R.id.layoutMyDownload, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySearchBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 hold the included layouts' root views, and each is wrapped by its own
        // bind(); a null slot gives a null field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , bindings[5] != null ? LayoutMyDownloadBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? LayoutStockPhotosBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; only executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id is refused with false, which tells the caller the id does not
        // belong to this layout.
        if (com.dl.aicutphoto.BR.viewModel == variableId) {
            setViewModel((com.dl.aicutphoto.ui.background.searchbackground.SearchBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dl.aicutphoto.ui.background.searchbackground.SearchBackgroundViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because no expression reads viewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
        // nothing is bound
    }
}
