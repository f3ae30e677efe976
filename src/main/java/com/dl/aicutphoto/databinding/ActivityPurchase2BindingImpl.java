/*
 * Fills the ActivityPurchase2Binding fields by giving every view with an id in activity_purchase_2
 * a slot number. It collects all the views in one tree walk and hands them to the parent
 * constructor by slot. The layout has no variables or observed fields, so the only state is
 * mDirtyFlags: construction sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that has happened yet. Every read and write of the flag holds
 * this instance's monitor.
 */
package com.dl.aicutphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.aicutphoto.R;

public class ActivityPurchase2BindingImpl extends ActivityPurchase2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 31 and the array size passed to mapBindings is 32. Changing a
        // slot here means changing the matching bindings[n] cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSub, 1);
        sViewsWithIds.put(R.id.cardViewWeekly, 2);
        sViewsWithIds.put(R.id.tvWeeklyPrice, 3);
        sViewsWithIds.put(R.id.cardViewOneTime, 4);
        sViewsWithIds.put(R.id.tvOneTimePrice, 5);
        sViewsWithIds.put(R.id.tvManagerSub1, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.clFeatures, 8);
        sViewsWithIds.put(R.id.tvFree, 9);
        sViewsWithIds.put(R.id.tvPremium, 10);
        sViewsWithIds.put(R.id.tvAICut, 11);
        sViewsWithIds.put(R.id.tvBackgroundChanger, 12);
        sViewsWithIds.put(R.id.tvUnlockAllBg, 13);
        sViewsWithIds.put(R.id.tvOnlineSearch, 14);
        sViewsWithIds.put(R.id.tvRemoveAds, 15);
        sViewsWithIds.put(R.id.tvUnlockAllFeatures, 16);
        sViewsWithIds.put(R.id.imgBgPurchase, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.tvGetPremium, 19);
        sViewsWithIds.put(R.id.imgClose, 20);
        sViewsWithIds.put(R.id.clCongra, 21);
        sViewsWithIds.put(R.id.imgCongrats, 22);
        sViewsWithIds.put(R.id.shadow, 23);
        sViewsWithIds.put(R.id.tvDialerCongra, 24);
        sViewsWithIds.put(R.id.imgCrownCongra, 25);
        sViewsWithIds.put(R.id.tvCongra, 26);
        sViewsWithIds.put(R.id.tvCongraContent, 27);
        sViewsWithIds.put(R.id.tvManagerSub2, 28);
        sViewsWithIds.put(R.id.btnHome, 29);
        sViewsWithIds.put(R.id.flProgress, 30);
        sViewsWithIds.put(R.id.btnConsumeAll, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPurchase2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and stores each view at the slot this table
        // gives it. The size 32 is the root slot plus the 31 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPurchase2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example,
        // btnConsumeAll comes from slot 31 and btnHome from slot 29. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.Button) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            );
        // Slot 0 holds the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then associates this
        // binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used, because nothing else needs tracking.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, because the layout declares no variables, and the result is true for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
