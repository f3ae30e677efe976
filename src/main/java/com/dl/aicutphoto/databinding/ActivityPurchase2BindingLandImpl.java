/*
 * Fills the ActivityPurchase2Binding fields the same way ActivityPurchase2BindingImpl does, but
 * with its own slot table, so the same field may come from a different slot. Construction walks
 * the view tree once, passes the views to the parent, sets the dirty flag and requests a rebind.
 * executeBindings only clears the flag, because the layout declares no variables or observables.
 * Every access to the flag is synchronized on this instance.
 */
package com.dl.aicutphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.aicutphoto.R;

public class ActivityPurchase2BindingLandImpl extends ActivityPurchase2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here order the views differently from ActivityPurchase2BindingImpl; for
        // example, imgBgPurchase takes slot 2 here and slot 17 there. Slot 0 stays reserved for
        // the root, and each slot must match its bindings[n] cast in the constructor.
        sViewsWithIds.put(R.id.clSub, 1);
        sViewsWithIds.put(R.id.imgBgPurchase, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.clFeatures, 4);
        sViewsWithIds.put(R.id.tvFree, 5);
        sViewsWithIds.put(R.id.tvPremium, 6);
        sViewsWithIds.put(R.id.tvAICut, 7);
        sViewsWithIds.put(R.id.tvBackgroundChanger, 8);
        sViewsWithIds.put(R.id.tvUnlockAllBg, 9);
        sViewsWithIds.put(R.id.tvOnlineSearch, 10);
        sViewsWithIds.put(R.id.tvRemoveAds, 11);
        sViewsWithIds.put(R.id.cardViewWeekly, 12);
        sViewsWithIds.put(R.id.tvWeeklyPrice, 13);
        sViewsWithIds.put(R.id.cardViewOneTime, 14);
        sViewsWithIds.put(R.id.tvOneTimePrice, 15);
        sViewsWithIds.put(R.id.tvTips, 16);
        sViewsWithIds.put(R.id.tvManagerSub1, 17);
        sViewsWithIds.put(R.id.tvUnlockAllFeatures, 18);
        sViewsWithIds.put(R.id.tvGetPremium, 19);
        sViewsWithIds.put(R.id.imgClose, 20);
        sViewsWithIds.put(R.id.clCongra, 21);
        sViewsWithIds.put(R.id.imgCongrats, 22);
        sViewsWithIds.put(R.id.shadow, 23);
        sViewsWithIds.put(R.id.tvDialerCongra, 24);
        sViewsWithIds.put(R.id.imgCrownCongra, 25);
        sViewsWithIds.put(R.id.tvManagerSub2, 26);
        sViewsWithIds.put(R.id.btnHome, 27);
        sViewsWithIds.put(R.id.tvCongra, 28);
        sViewsWithIds.put(R.id.tvCongraContent, 29);
        sViewsWithIds.put(R.id.flProgress, 30);
        sViewsWithIds.put(R.id.btnConsumeAll, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPurchase2BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32-entry array holds the root at index 0 and the 31 mapped ids at indexes 1 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPurchase2BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnHome is mapped to 27 above, so it is read from bindings[27]. The order
        // of the arguments themselves is fixed by the ActivityPurchase2Binding constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.Button) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            );
        // Index 0 is the root ConstraintLayout, which the tag calls below work on.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers hold, so a change made on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable fields exist here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
