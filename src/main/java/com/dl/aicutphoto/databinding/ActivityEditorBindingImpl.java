/*
 * Connects the editor screen's views to an EditorViewModel. The constructor collects 35 view
 * slots, wraps the included editor, preset and filter layouts, and builds nine click listeners,
 * each tagged with an id from 1 to 9 that _internalCallbackOnClick switches on to pick one
 * view-model action. Ten LiveData sources and the editor binding report changes through
 * onFieldChange, which only sets bits in mDirtyFlags. executeBindings later snapshots those bits,
 * re-reads just the affected LiveData values and pushes them into the views. Setting the view
 * model or calling invalidateAll sets bits that every update mask contains, so the next pass
 * refreshes all dependent views.
 */
package com.dl.aicutphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets all nine click listeners report back to this one object,
 * which reads the current mViewModel only when a click arrives.
 */
public class ActivityEditorBindingImpl extends ActivityEditorBinding implements com.dl.aicutphoto.generated.callback.OnClickListener.Listener {

    /**
     * 35 is the size of the array that mapBindings fills. The one include entry says that the view
     * in slot 5 (llTools) holds the layout_editor include, whose binding is stored in slot 21 and
     * becomes the editor field.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(5, 
            new String[] {"layout_editor"},
            new int[] {21},
            new int[] {com.dl.aicutphoto.R.layout.layout_editor});
        // Views that have an id but no bound expression get fixed slots 19 to 34. Together with
        // the views the constructor reads from slots 0 to 18, they fill the 35-slot array, so
        // adding a slot means widening 35 both here and in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 19 and 20 hold the roots of the preset and filter layouts, which the constructor
        // wraps with LayoutPresetBinding.bind and LayoutFilterBinding.bind instead of casting
        // them.
        sViewsWithIds.put(com.dl.aicutphoto.R.id.preset, 19);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.filter, 20);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.toolbar, 22);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.imgClose, 23);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.tvTittle, 24);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.banner, 25);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.clMainEditor, 26);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.line, 27);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.seekBarEdit, 28);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.tvSeekbarValue, 29);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.radioGroup, 30);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.effectInforView, 31);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.imgFlip, 32);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.flProgress, 33);
        sViewsWithIds.put(com.dl.aicutphoto.R.id.progressBar, 34);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each mCallbackN holds one click listener, and the digit in its name is the id it was built
     * with. For example, mCallback1 is attached to tvSave, and its id 1 leads to saveImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree under root and returns the 35-slot array that the
     * private constructor casts into typed fields. A view not found leaves its slot null, and
     * slots 19 and 20 are checked for null before bind is called on them.
     */
    public ActivityEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable local fields, matching localFieldId 0 to 10 in
        // onFieldChange. The arguments follow the superclass constructor's parameter order, so
        // each cast picks its array slot by index rather than by position. For example, the first
        // argument, the NewBannerView, comes from slot 25, which the banner id fills.
        super(bindingComponent, root, 11
            , (com.tormezo.NewBannerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.dl.aicutphoto.databinding.LayoutEditorBinding) bindings[21]
            , (com.dl.aicutphoto.views.EffectInforView) bindings[31]
            , bindings[20] != null ? com.dl.aicutphoto.databinding.LayoutFilterBinding.bind((android.view.View) bindings[20]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , bindings[19] != null ? com.dl.aicutphoto.databinding.LayoutPresetBinding.bind((android.view.View) bindings[19]) : null
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.SeekBar) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            );
        // The views used by bound expressions or click listeners have their tags reset to null
        // once stored, and setRootTag below sets the root's tag.
        this.clMain.setTag(null);
        // Registers the included editor binding as a child; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.editor);
        this.imgApply.setTag(null);
        this.imgBackground.setTag(null);
        this.imgEdit.setTag(null);
        this.imgEye.setTag(null);
        this.imgObject.setTag(null);
        this.imgPath.setTag(null);
        this.llEditDetail.setTag(null);
        this.llTools.setTag(null);
        // Slot 9 is an ImageView with no id that is kept only in this field; executeBindings draws
        // the original bitmap into it.
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioAll.setTag(null);
        this.radioBackground.setTag(null);
        this.radioObject.setTag(null);
        this.tvEdit.setTag(null);
        this.tvEditDetailTitle.setTag(null);
        this.tvFilter.setTag(null);
        this.tvPreset.setTag(null);
        this.tvProgress.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 6);
        // The listeners must exist before invalidateAll runs, because the first executeBindings
        // attaches them under flag 0x1000.
        mCallback2 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.dl.aicutphoto.generated.callback.OnClickListener(this, 3);
        // Starts the first bind pass. invalidateAll replaces the all-ones starting value of
        // mDirtyFlags with 0x1000, which every mask tested in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 12 is set, yet every mask in executeBindings includes 0x1000. This one
                // bit therefore forces every LiveData read, every view update and the listener
                // assignment that runs only on a full refresh.
                mDirtyFlags = 0x1000L;
        }
        // The included editor keeps its own dirty flags, so it has to be invalidated separately.
        this.editor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any flag is still set since the last executeBindings, or if
            // the editor binding still has work. For example, a lone onChangeEditor call leaves
            // 0x100 here, which makes this method return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editor.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the only variable handled, and it must be an EditorViewModel or the cast fails. Any
     * other id returns false, which tells the caller that the variable does not belong to this
     * layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.dl.aicutphoto.ui.editor.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 11 (0x800) but not 0x1000. Every per-source mask, such as 0x1801, includes 0x800,
     * so all LiveData getters are re-read and re-registered against the new model, while the
     * listeners are not reattached. A null model leaves every LiveData and value null on the next
     * pass.
     */
    public void setViewModel(@Nullable com.dl.aicutphoto.ui.editor.EditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Reports the change under the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.editor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowImageEdit((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBackgroundBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelShowImageEye((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelObjectBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowPathLine((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelEditDetail((androidx.lifecycle.LiveData<com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail>) object, fieldId);
            case 7 :
                return onChangeViewModelLineBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 8 :
                return onChangeEditor((com.dl.aicutphoto.databinding.LayoutEditorBinding) object, fieldId);
            case 9 :
                return onChangeViewModelOriginalBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 10 :
                return onChangeViewModelEditDetailVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowImageEdit(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowImageEdit, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0 and returns true. Any other fieldId
        // returns false and leaves the flags alone. The handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelBackgroundBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImageEye(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowImageEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjectBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelObjectBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoadingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPathLine(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowPathLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditDetail(androidx.lifecycle.LiveData<com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail> ViewModelEditDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelLineBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is not in 0x1eff or in any update mask, so it only marks this binding as
     * pending. The editor itself is refreshed by the executeBindingsOn call at the end of
     * executeBindings.
     */
    private boolean onChangeEditor(com.dl.aicutphoto.databinding.LayoutEditorBinding Editor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelOriginalBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditDetailVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEditDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock before any work starts, so a change
        // reported while the views update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail> viewModelEditDetail = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelLineBitmap = null;
        java.lang.String viewModelLoadingMessageGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelOriginalBitmap = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEditDetailVisibility = null;
        java.lang.Integer viewModelShowImageEyeGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelBackgroundBitmap = null;
        // mViewModel is read once into a local, so every read in this pass uses the same model
        // even if setViewModel runs in the meantime.
        com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowPathLine = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoadingMessage = null;
        java.lang.Integer viewModelEditDetailVisibilityGetValue = null;
        java.lang.Integer viewModelShowPathLineGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowImageEye = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowImageEdit = null;
        java.lang.Integer viewModelShowImageEditGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelObjectBitmap = null;
        com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail viewModelEditDetailGetValue = null;
        android.graphics.Bitmap viewModelBackgroundBitmapGetValue = null;
        android.graphics.Bitmap viewModelLineBitmapGetValue = null;
        android.graphics.Bitmap viewModelOriginalBitmapGetValue = null;
        android.graphics.Bitmap viewModelObjectBitmapGetValue = null;

        // 0x1eff covers bits 0 to 7 and 9 to 12, which are all the inputs that need a LiveData
        // read. A pass marked only by 0x100 skips these reads and only reaches the editor at the
        // end.
        if ((dirtyFlags & 0x1effL) != 0) {


            // Each block tests its own bit plus 0x800 (new model) and 0x1000 (full refresh). For
            // example, when showImageEdit changes, bit 0x1 is set; 0x1801 & 0x1 is non-zero, so
            // only this block and the imgEdit visibility update run.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowImageEdit()
                        viewModelShowImageEdit = viewModel.getShowImageEdit();
                    }
                    // Re-registers slot 0 on the current LiveData. With a null view model the
                    // registration receives null, so nothing stays observed in that slot.
                    updateLiveDataRegistration(0, viewModelShowImageEdit);


                    // A missing LiveData or a null value leaves null here, and safeUnbox then
                    // turns it into 0, which setVisibility treats as View.VISIBLE. The same
                    // happens for showImageEye, showPathLine and editDetailVisibility.
                    if (viewModelShowImageEdit != null) {
                        // read viewModel.getShowImageEdit().getValue()
                        viewModelShowImageEditGetValue = viewModelShowImageEdit.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowImageEdit().getValue())
                viewModelShowImageEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowImageEditGetValue);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBackgroundBitmap()
                        viewModelBackgroundBitmap = viewModel.getBackgroundBitmap();
                    }
                    // Bitmap values are not unboxed, so a null bitmap goes to
                    // BindingUtilKt.setBitmap unchanged.
                    updateLiveDataRegistration(1, viewModelBackgroundBitmap);


                    if (viewModelBackgroundBitmap != null) {
                        // read viewModel.getBackgroundBitmap().getValue()
                        viewModelBackgroundBitmapGetValue = viewModelBackgroundBitmap.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowImageEye()
                        viewModelShowImageEye = viewModel.getShowImageEye();
                    }
                    updateLiveDataRegistration(2, viewModelShowImageEye);


                    if (viewModelShowImageEye != null) {
                        // read viewModel.getShowImageEye().getValue()
                        viewModelShowImageEyeGetValue = viewModelShowImageEye.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowImageEye().getValue())
                viewModelShowImageEyeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowImageEyeGetValue);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getObjectBitmap()
                        viewModelObjectBitmap = viewModel.getObjectBitmap();
                    }
                    updateLiveDataRegistration(3, viewModelObjectBitmap);


                    if (viewModelObjectBitmap != null) {
                        // read viewModel.getObjectBitmap().getValue()
                        viewModelObjectBitmapGetValue = viewModelObjectBitmap.getValue();
                    }
            }
            // The loading message stays null when the model or its LiveData is missing, and that
            // null is passed on to setText.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingMessage()
                        viewModelLoadingMessage = viewModel.getLoadingMessage();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingMessage);


                    if (viewModelLoadingMessage != null) {
                        // read viewModel.getLoadingMessage().getValue()
                        viewModelLoadingMessageGetValue = viewModelLoadingMessage.getValue();
                    }
            }
            // showPathLine and lineBitmap both end up on imgPath, one as its visibility and one as
            // its bitmap, under the separate bits 0x20 and 0x80, so either can change without
            // re-reading the other.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowPathLine()
                        viewModelShowPathLine = viewModel.getShowPathLine();
                    }
                    updateLiveDataRegistration(5, viewModelShowPathLine);


                    if (viewModelShowPathLine != null) {
                        // read viewModel.getShowPathLine().getValue()
                        viewModelShowPathLineGetValue = viewModelShowPathLine.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowPathLine().getValue())
                viewModelShowPathLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPathLineGetValue);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditDetail()
                        viewModelEditDetail = viewModel.getEditDetail();
                    }
                    updateLiveDataRegistration(6, viewModelEditDetail);


                    if (viewModelEditDetail != null) {
                        // read viewModel.getEditDetail().getValue()
                        viewModelEditDetailGetValue = viewModelEditDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLineBitmap()
                        viewModelLineBitmap = viewModel.getLineBitmap();
                    }
                    updateLiveDataRegistration(7, viewModelLineBitmap);


                    if (viewModelLineBitmap != null) {
                        // read viewModel.getLineBitmap().getValue()
                        viewModelLineBitmapGetValue = viewModelLineBitmap.getValue();
                    }
            }
            // Bit 9 (0x200) gives the mask 0x1a00. Bit 8 is skipped in this sequence because it
            // belongs to the editor binding.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOriginalBitmap()
                        viewModelOriginalBitmap = viewModel.getOriginalBitmap();
                    }
                    updateLiveDataRegistration(9, viewModelOriginalBitmap);


                    if (viewModelOriginalBitmap != null) {
                        // read viewModel.getOriginalBitmap().getValue()
                        viewModelOriginalBitmapGetValue = viewModelOriginalBitmap.getValue();
                    }
            }
            // 0x1c00 is 0x400, 0x800 and 0x1000 combined: editDetailVisibility, a new model and a
            // full refresh.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditDetailVisibility()
                        viewModelEditDetailVisibility = viewModel.getEditDetailVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelEditDetailVisibility);


                    if (viewModelEditDetailVisibility != null) {
                        // read viewModel.getEditDetailVisibility().getValue()
                        viewModelEditDetailVisibilityGetValue = viewModelEditDetailVisibility.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEditDetailVisibility().getValue())
                viewModelEditDetailVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditDetailVisibilityGetValue);
            }
        }
        // Listeners are attached only on a full refresh (bit 12), which invalidateAll sets; a new
        // view model alone does not reattach them.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.imgApply.setOnClickListener(mCallback5);
            this.imgEye.setOnClickListener(mCallback9);
            this.radioAll.setOnClickListener(mCallback6);
            this.radioBackground.setOnClickListener(mCallback8);
            this.radioObject.setOnClickListener(mCallback7);
            this.tvEdit.setOnClickListener(mCallback4);
            this.tvFilter.setOnClickListener(mCallback3);
            this.tvPreset.setOnClickListener(mCallback2);
            this.tvSave.setOnClickListener(mCallback1);
        }
        // Each update reuses the mask of its matching read, so a view is written only when its
        // value was re-read in this pass. A null left by a skipped block is never applied.
        if ((dirtyFlags & 0x1802L) != 0) {

            com.dl.aicutphoto.utils.BindingUtilKt.setBitmap(this.imgBackground, viewModelBackgroundBitmapGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.imgEdit.setVisibility(viewModelShowImageEditGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.imgEye.setVisibility(viewModelShowImageEyeGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.dl.aicutphoto.utils.BindingUtilKt.setBitmap(this.imgObject, viewModelObjectBitmapGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.imgPath.setVisibility(viewModelShowPathLineGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // imgPath gets its bitmap here after the visibility update above.
            com.dl.aicutphoto.utils.BindingUtilKt.setBitmap(this.imgPath, viewModelLineBitmapGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // With editDetailVisibility missing or null, the value is 0 after safeUnbox, so
            // llEditDetail is made visible.
            this.llEditDetail.setVisibility(viewModelEditDetailVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.dl.aicutphoto.utils.BindingUtilKt.setBitmap(this.mboundView9, viewModelOriginalBitmapGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The whole EditDetail value, or null when there is no model or value, goes to
            // BindingUtilKt.setEditDetail, which fills tvEditDetailTitle.
            com.dl.aicutphoto.utils.BindingUtilKt.setEditDetail(this.tvEditDetailTitle, viewModelEditDetailGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelLoadingMessageGetValue);
        }
        // Runs on every pass whatever the flags are, so the included editor binding is flushed
        // each time this one is.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.editor);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each mCallbackN was built with: 1 tvSave saveImage, 2 tvPreset
        // setPresetTool, 3 tvFilter setFilterTool, 4 tvEdit setEditorTool, 5 imgApply
        // setNullEditDetail, 6 radioAll setAllSubject, 7 radioObject setObjectSubject, 8
        // radioBackground setBackgroundSubject, 9 imgEye setShowLine. Every case reads mViewModel
        // at click time and does nothing when it is null, and an unknown id falls through without
        // effect.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setAllSubject();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPresetTool();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setShowLine();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setNullEditDetail();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveImage();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setBackgroundSubject();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEditorTool();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setObjectSubject();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dl.aicutphoto.ui.editor.EditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFilterTool();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showImageEdit
        flag 1 (0x2L): viewModel.backgroundBitmap
        flag 2 (0x4L): viewModel.showImageEye
        flag 3 (0x8L): viewModel.objectBitmap
        flag 4 (0x10L): viewModel.loadingMessage
        flag 5 (0x20L): viewModel.showPathLine
        flag 6 (0x40L): viewModel.editDetail
        flag 7 (0x80L): viewModel.lineBitmap
        flag 8 (0x100L): editor
        flag 9 (0x200L): viewModel.originalBitmap
        flag 10 (0x400L): viewModel.editDetailVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
