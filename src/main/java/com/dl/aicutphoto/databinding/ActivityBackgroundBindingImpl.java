/*
 * Implements the background screen's binding and keeps one view, the progress container
 * clProgress, in step with the view model's isLoading LiveData. Each change is recorded as a bit
 * in mDirtyFlags and requests a rebind: 0x1 when the LiveData's value changes, 0x2 when a new view
 * model is set, and 0x4 for a full invalidation. executeBindings later snapshots and clears the
 * bits, re-registers the LiveData observer and applies its value as the visibility of clProgress.
 * Flag access happens under the instance lock, so updates that arrive during a rebind stay queued
 * for the next pass.
 */
package com.dl.aicutphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dl.aicutphoto.R;

public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding {

    /**
     * Null because included layouts are found by id through sViewsWithIds and wrapped afterwards
     * in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 to 2 are left
        // out because those views are found by tag, which is why the constructor clears the tags
        // on the root, cl and clProgress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCanvas, 3);
        sViewsWithIds.put(R.id.layoutText, 4);
        sViewsWithIds.put(R.id.layoutBackground, 5);
        sViewsWithIds.put(R.id.layoutInputText, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
        sViewsWithIds.put(R.id.imgTransparent, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.flContain, 11);
        sViewsWithIds.put(R.id.imgBackground, 12);
        sViewsWithIds.put(R.id.stickerView, 13);
        sViewsWithIds.put(R.id.tvLayer, 14);
        sViewsWithIds.put(R.id.layerView, 15);
        sViewsWithIds.put(R.id.backgroundTool, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.fabSearchBg, 18);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * still matches the 0x7 mask, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the isLoading LiveData, watched as local field 0. An
        // included layout is wrapped only when its slot holds a view; an empty slot passes null.
        super(bindingComponent, root, 1
            , (com.dl.aicutphoto.views.BackgroundToolView) bindings[16]
            , (com.tormezo.NewBannerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.dl.aicutphoto.views.layerview.LayerView) bindings[15]
            , bindings[5] != null ? LayoutBackgroundBinding.bind((android.view.View) bindings[5]) : null
            , bindings[3] != null ? LayoutCanvasEditorBinding.bind((android.view.View) bindings[3]) : null
            , bindings[6] != null ? LayoutInputTextBinding.bind((android.view.View) bindings[6]) : null
            , bindings[4] != null ? LayoutAddTextBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ProgressBar) bindings[17]
            , (com.xiaopo.flying.sticker.StickerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.cl.setTag(null);
        this.clProgress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes the
                // 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change recorded since the last executeBindings has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.dl.aicutphoto.ui.background.BackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dl.aicutphoto.ui.background.BackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the binding's own property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isLoading LiveData, is ever registered; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsLoading, int fieldId) {
        // 0 is the id reported when the whole object changed
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                    // Returning true tells the base class to schedule a rebind for this change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any flag set while views are being updated, so
        // it survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsLoading = null;
        com.dl.aicutphoto.ui.background.BackgroundViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;

        // Any of the three bits forces a full re-read, since each can change which LiveData is
        // watched or the value it holds.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Called even when the model is null, so a replaced or removed model's LiveData
                // stops being observed. Value changes arrive only once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used directly as a visibility constant, so isLoading must hold
            // View.VISIBLE, INVISIBLE or GONE. For example, a value of View.GONE (8) hides the
            // progress overlay.
            this.clProgress.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
    }
}
