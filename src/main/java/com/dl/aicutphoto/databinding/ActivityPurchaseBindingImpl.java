/*
 * Ties the views of the purchase screen's portrait layout to the fields of
 * ActivityPurchaseBinding. The constructor walks the inflated tree once through mapBindings and
 * casts each slot into the base-class constructor, then marks itself dirty. The layout binds no
 * data, so each later executeBindings only clears the dirty flag.
 */
package com.dl.aicutphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.aicutphoto.R;

public class ActivityPurchaseBindingImpl extends ActivityPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots of layout/activity_purchase's views in document order; slot 0 is the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices read from bindings[] in the private constructor
        // below; renumbering one side alone hands the wrong view to a field or fails the cast.
        sViewsWithIds.put(R.id.clSub, 1);
        sViewsWithIds.put(R.id.imgPurchase, 2);
        sViewsWithIds.put(R.id.imgCrown, 3);
        sViewsWithIds.put(R.id.tvColorDialer, 4);
        sViewsWithIds.put(R.id.tvPermitTitle, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.lnCardMonthly, 7);
        sViewsWithIds.put(R.id.rdbMonthly, 8);
        sViewsWithIds.put(R.id.lnCardYearly, 9);
        sViewsWithIds.put(R.id.rdbYearly, 10);
        sViewsWithIds.put(R.id.img50Percent, 11);
        sViewsWithIds.put(R.id.btnPurchase, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tvPolicy, 14);
        sViewsWithIds.put(R.id.imgClose, 15);
        sViewsWithIds.put(R.id.clCongra, 16);
        sViewsWithIds.put(R.id.imgCongrats, 17);
        sViewsWithIds.put(R.id.tvDialerCongra, 18);
        sViewsWithIds.put(R.id.imgCrownCongra, 19);
        sViewsWithIds.put(R.id.shadow, 20);
        sViewsWithIds.put(R.id.tvCongra, 21);
        sViewsWithIds.put(R.id.tvCongraContent, 22);
        sViewsWithIds.put(R.id.btnHome, 23);
        sViewsWithIds.put(R.id.btnConsumeAll, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one more than the highest slot 24 in sViewsWithIds, so bindings[]
        // has indices 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, which runs alphabetically by id
        // (btnConsumeAll, btnHome, btnPurchase, ...), not by slot. The 0 means no observable
        // fields are watched. Each cast must fit the view class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view keeps no leftover binding
        // tag; setRootTag then records this binding on root so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind then schedules executeBindings, which
                // just resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings sets the flag
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change notice ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
