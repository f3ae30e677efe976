/*
 * Keeps the settings screen's switch and version text in step with two LiveData properties of
 * SettingsViewModel. Replacing the view model or a LiveData emission sets a dirty bit.
 * executeBindings then re-reads only the properties whose bits are set, moves the LiveData
 * observers onto the current objects and writes the views. LiveData emissions reach onFieldChange
 * only after a lifecycle owner is set on the binding.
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
 * Sets the switch from SettingsViewModel.isViewRecentPhoto and the version text from
 * appVersionName. Dirty bits: 0x1 appVersionName changed, 0x2 isViewRecentPhoto changed, 0x4 the
 * view model was replaced, 0x8 a full rebind.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 (root, switchView, the version text) are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression need ids here; slot indices 3 to 8 line up with
        // the bindings[] reads in the constructor.
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvFeedback, 4);
        sViewsWithIds.put(R.id.tvMoreApp, 5);
        sViewsWithIds.put(R.id.tvRateApp, 6);
        sViewsWithIds.put(R.id.llLanguage, 7);
        sViewsWithIds.put(R.id.tvLanguage, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 2 found by tag, 3 to 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 appVersionName, 1 isViewRecentPhoto.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Drops the binding tags left on the expression views once mapBindings has found them.
        this.mboundView2.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.dl.aicutphoto.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dl.aicutphoto.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass reload both properties. notifyPropertyChanged(1) tells
            // anything observing this binding's viewModel property, and then a rebind is queued.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for appVersionName, 1
        // for isViewRecentPhoto. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppVersionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsViewRecentPhoto((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppVersionName(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppVersionName, int fieldId) {
        // fieldId 0 stands for the whole value changing, which is what a LiveData emission
        // reports; any other id is not a change to this property.
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeViewModelIsViewRecentPhoto(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsViewRecentPhoto, int fieldId) {
        // Same rule for isViewRecentPhoto, setting bit 0x2; returning true makes the base class
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are written sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersionName = null;
        java.lang.Boolean viewModelIsViewRecentPhotoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsViewRecentPhoto = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewRecentPhotoGetValue = false;
        com.dl.aicutphoto.ui.settings.SettingsViewModel viewModel = mViewModel;

        // Any of the four bits means at least one property has to be recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the version LiveData emitted, the view model changed, or a
            // full rebind. A lone isViewRecentPhoto emission skips this branch, since 0x2 & 0xd =
            // 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersionName
                        viewModelAppVersionName = viewModel.getAppVersionName();
                    }
                    // Moves observer slot 0 onto the current LiveData and detaches it from the old
                    // one; with a null view model the slot is just cleared.
                    updateLiveDataRegistration(0, viewModelAppVersionName);


                    if (viewModelAppVersionName != null) {
                        // read viewModel.appVersionName.getValue()
                        viewModelAppVersionNameGetValue = viewModelAppVersionName.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the same pattern for the switch's property; for example, a
            // new view model (0x4) enters both branches.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isViewRecentPhoto
                        viewModelIsViewRecentPhoto = viewModel.isViewRecentPhoto();
                    }
                    // Observer slot 1 is handled the same way as slot 0.
                    updateLiveDataRegistration(1, viewModelIsViewRecentPhoto);


                    if (viewModelIsViewRecentPhoto != null) {
                        // read viewModel.isViewRecentPhoto.getValue()
                        viewModelIsViewRecentPhotoGetValue = viewModelIsViewRecentPhoto.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isViewRecentPhoto.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewRecentPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsViewRecentPhotoGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAppVersionNameGetValue);
        }
        // Both setter conditions match the branches that compute their values, so a default null
        // or false is never written for a property that was not reloaded. A null view model or
        // value leaves the switch unchecked, because safeUnbox turns null into false.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewRecentPhotoGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.appVersionName
        flag 1 (0x2L): viewModel.isViewRecentPhoto
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
