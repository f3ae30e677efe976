/*
 * Builds a typed handle on the eraser screen's view tree. inflate loads the activity_eraser
 * layout. bind then looks up 80 required child views by resource ID, casts each to its declared
 * widget type, and hands them with the root to the private constructor, which stores them in final
 * fields. Both inflate overloads end in bind, and bind can also be used on a tree that is already
 * inflated. Lookups run in a fixed order and stop at the first view that cannot be found, which
 * ends in a NullPointerException naming that resource. Once built, a binding never changes which
 * views it points to.
 */
package com.example.samplestickerapp.stickermaker.erase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormezo.NewBannerView;
import com.example.samplestickerapp.stickermaker.erase.R;

public final class ActivityEraserBinding implements ViewBinding {
    /**
     * Comes from R.id.auto_btn, the first ID that bind searches for. If this view is absent, the
     * exception names auto_btn and no other lookup runs. The field is typed ImageButton, so the
     * layout must declare an ImageButton or a subclass at that ID; otherwise the cast in bind
     * fails with ClassCastException before any null check is reached.
     */
    @NonNull
    public final ImageButton autoBtn;
    /**
     * Taken from R.id.auto_btn_lay and passed as the third constructor argument, right after
     * autoBtn. autoBtnLay, autoBtnLay1 and autoBtnRel are all RelativeLayouts, so swapping their
     * order in the constructor call would still compile while wiring the wrong views to these
     * fields.
     */
    @NonNull
    public final RelativeLayout autoBtnLay;
    /**
     * Bound from R.id.auto_btn_lay1 through the local relativeLayout2 in bind. The local numbering
     * runs one ahead of the field suffix here, so when editing, match fields to locals by resource
     * ID, not by the trailing digit.
     */
    @NonNull
    public final RelativeLayout autoBtnLay1;
    /**
     * Bound from R.id.auto_btn_rel through the local relativeLayout3. It is the last of the four
     * auto_btn lookups; banner is searched only after it is found.
     */
    @NonNull
    public final RelativeLayout autoBtnRel;
    /**
     * The only field of type NewBannerView. bind casts whatever view sits at R.id.banner to that
     * class, so the layout must use NewBannerView or a subclass there. The binding only stores the
     * reference and calls nothing on it.
     */
    @NonNull
    public final NewBannerView banner;
    /**
     * First of seven consecutive ImageButtons, btn_back through btn_up, held in the locals
     * imageButton2 to imageButton8. Because all seven share one type, the constructor call is the
     * only place their order is fixed, and nothing but reading it checks that order.
     */
    @NonNull
    public final ImageButton btnBack;
    /**
     * Bound from R.id.btn_bg through imageButton3. Like every field here, it points into the one
     * tree passed to bind, so a second binding made from the same root refers to the very same
     * view object.
     */
    @NonNull
    public final ImageButton btnBg;
    /**
     * Bound from R.id.btn_brush through imageButton4. It is sorted after btn_bg because the IDs
     * are compared character by character, and "bg" precedes "br".
     */
    @NonNull
    public final ImageButton btnBrush;
    /**
     * Bound from R.id.btn_done through imageButton5. The binding attaches no click listener to
     * this or any other button; that wiring is left to whoever holds the binding.
     */
    @NonNull
    public final ImageButton btnDone;
    /**
     * Bound from R.id.btn_redo through imageButton6. Its text partner, txtRedo, is found much
     * later, because all txt_ IDs sort after the btn_ block.
     */
    @NonNull
    public final ImageButton btnRedo;
    /**
     * Bound from R.id.btn_undo through imageButton7. This is the ID used in the worked example of
     * the exception message at the end of bind.
     */
    @NonNull
    public final ImageButton btnUndo;
    /**
     * Bound from R.id.btn_up through imageButton8, the last of the btn_ block. Lookup moves on to
     * erase_btn only after this one succeeds.
     */
    @NonNull
    public final ImageButton btnUp;
    /**
     * Bound from R.id.erase_btn through imageButton9. Like autoBtn, lassoBtn, restoreBtn and
     * zoomBtn, it is followed by three RelativeLayouts with the suffixes _lay, _lay1 and _rel,
     * found in that order.
     */
    @NonNull
    public final ImageButton eraseBtn;
    /**
     * Bound from R.id.erase_btn_lay through relativeLayout4. The RelativeLayout locals are
     * numbered in lookup order, so the count of RelativeLayouts found before a given one tells you
     * its local name.
     */
    @NonNull
    public final RelativeLayout eraseBtnLay;
    /**
     * Bound from R.id.erase_btn_lay1 through relativeLayout5. Its position in the constructor is
     * fixed between eraseBtnLay and eraseBtnRel.
     */
    @NonNull
    public final RelativeLayout eraseBtnLay1;
    /**
     * Bound from R.id.erase_btn_rel through relativeLayout6, closing the erase_btn group before
     * footer.
     */
    @NonNull
    public final RelativeLayout eraseBtnRel;
    /**
     * Bound from R.id.footer through relativeLayout7. The ID has no prefix, so its place in the
     * lookup order comes from the letter f alone, between erase_ and header.
     */
    @NonNull
    public final RelativeLayout footer;
    /**
     * Bound from R.id.header through relativeLayout8. It is searched immediately before
     * headertext, because "header" is a prefix of "headertext" and therefore sorts first.
     */
    @NonNull
    public final RelativeLayout header;
    /**
     * Bound from R.id.headertext into the local textView, which has no number. The other TextViews
     * follow as textView2 through textView23, so the suffix of a TextView local is one higher than
     * the count of TextViews found before it.
     */
    @NonNull
    public final TextView headertext;
    /**
     * Bound from R.id.inside_cut_lay through relativeLayout9. Its counterpart outsideCutLay is
     * found much later, since lookups follow the alphabetical order of the IDs, not their meaning.
     */
    @NonNull
    public final RelativeLayout insideCutLay;
    /**
     * Bound from R.id.lasso_btn through imageButton10. It is followed by the lasso_btn_lay,
     * lasso_btn_lay1 and lasso_btn_rel lookups.
     */
    @NonNull
    public final ImageButton lassoBtn;
    /**
     * Bound from R.id.lasso_btn_lay through relativeLayout10.
     */
    @NonNull
    public final RelativeLayout lassoBtnLay;
    /**
     * Bound from R.id.lasso_btn_lay1 through relativeLayout11.
     */
    @NonNull
    public final RelativeLayout lassoBtnLay1;
    /**
     * Bound from R.id.lasso_btn_rel through relativeLayout12. It is searched before lay_lasso_cut
     * because "las" sorts ahead of "lay".
     */
    @NonNull
    public final RelativeLayout lassoBtnRel;
    /**
     * First of the four LinearLayout fields, which are layLassoCut, layOffsetSeek,
     * layThresholdSeek and relInstr. It is bound from R.id.lay_lasso_cut through the local
     * linearLayout.
     */
    @NonNull
    public final LinearLayout layLassoCut;
    /**
     * Bound from R.id.lay_offset_seek through linearLayout2. Its name resembles offsetSeekbarLay,
     * but that field is a RelativeLayout found under a different ID.
     */
    @NonNull
    public final LinearLayout layOffsetSeek;
    /**
     * Bound from R.id.lay_threshold_seek through linearLayout3, the last LinearLayout before
     * relInstr.
     */
    @NonNull
    public final LinearLayout layThresholdSeek;
    /**
     * Bound from R.id.main_rel through relativeLayout13. It is a descendant found by ID and is
     * distinct from the root that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainRel;
    /**
     * Bound from R.id.main_rel_parent through relativeLayout14. It sorts after main_rel because
     * the shorter name is a prefix of this one.
     */
    @NonNull
    public final RelativeLayout mainRelParent;
    /**
     * First of five SeekBar fields, which are offsetSeekbar, offsetSeekbar1, offsetSeekbar2,
     * radiusSeekbar and thresholdSeekbar. It is bound from R.id.offset_seekbar. The binding sets
     * no range, progress or listener on any SeekBar; those come from the layout or the caller.
     */
    @NonNull
    public final SeekBar offsetSeekbar;
    /**
     * Bound from R.id.offset_seekbar1 through seekBar2, so again the local number runs one ahead
     * of the field suffix.
     */
    @NonNull
    public final SeekBar offsetSeekbar1;
    /**
     * Bound from R.id.offset_seekbar2 through seekBar3. All three offset SeekBars share one type,
     * so their constructor order is unchecked by the compiler.
     */
    @NonNull
    public final SeekBar offsetSeekbar2;
    /**
     * Bound from R.id.offset_seekbar_lay through relativeLayout15. It comes after offset_seekbar2
     * because the character 2 sorts before the underscore.
     */
    @NonNull
    public final RelativeLayout offsetSeekbarLay;
    /**
     * Bound from R.id.outside_cut_lay through relativeLayout16. It is found right after
     * offsetSeekbarLay and before radiusSeekbar.
     */
    @NonNull
    public final RelativeLayout outsideCutLay;
    /**
     * Bound from R.id.radius_seekbar through seekBar4, the only SeekBar not found next to another
     * SeekBar.
     */
    @NonNull
    public final SeekBar radiusSeekbar;
    /**
     * First of the rel_ block, bound from R.id.rel_arrow_up through relativeLayout17. The block
     * runs through rel_zoom, and all its members are RelativeLayouts except relInstr.
     */
    @NonNull
    public final RelativeLayout relArrowUp;
    /**
     * Bound from R.id.rel_bw through relativeLayout18.
     */
    @NonNull
    public final RelativeLayout relBw;
    /**
     * Bound from R.id.rel_color through relativeLayout19.
     */
    @NonNull
    public final RelativeLayout relColor;
    /**
     * Bound from R.id.rel_desc through relativeLayout20. Its text child, if any, is not known to
     * the binding; txtDesc is bound separately by its own ID.
     */
    @NonNull
    public final RelativeLayout relDesc;
    /**
     * Bound from R.id.rel_down through relativeLayout21. It is searched before rel_down_btns
     * because the shorter name is a prefix of that ID.
     */
    @NonNull
    public final RelativeLayout relDown;
    /**
     * Bound from R.id.rel_down_btns through relativeLayout22.
     */
    @NonNull
    public final RelativeLayout relDownBtns;
    /**
     * Despite sharing the rel prefix with its neighbours, this field is a LinearLayout, matching
     * the cast applied at R.id.rel_instr in bind, while relInstr1 and relInstr2 are
     * RelativeLayouts. Field types follow what the layout declares, not the name prefix. Changing
     * the tag in the layout therefore means changing this field, the constructor parameter and the
     * cast together.
     */
    @NonNull
    public final LinearLayout relInstr;
    /**
     * Bound from R.id.rel_instr1 through relativeLayout23.
     */
    @NonNull
    public final RelativeLayout relInstr1;
    /**
     * Bound from R.id.rel_instr2 through relativeLayout24.
     */
    @NonNull
    public final RelativeLayout relInstr2;
    /**
     * Bound from R.id.rel_seek_container through relativeLayout25. It is found by ID independently
     * of the SeekBars, so the binding does not record which SeekBars it contains.
     */
    @NonNull
    public final RelativeLayout relSeekContainer;
    /**
     * Bound from R.id.rel_up through relativeLayout26.
     */
    @NonNull
    public final RelativeLayout relUp;
    /**
     * Bound from R.id.rel_up_btns through relativeLayout27.
     */
    @NonNull
    public final RelativeLayout relUpBtns;
    /**
     * Bound from R.id.rel_zoom through relativeLayout28, closing the rel_ block before
     * restore_btn.
     */
    @NonNull
    public final RelativeLayout relZoom;
    /**
     * Bound from R.id.restore_btn through imageButton11. It is followed by its own _lay, _lay1 and
     * _rel RelativeLayouts.
     */
    @NonNull
    public final ImageButton restoreBtn;
    /**
     * Bound from R.id.restore_btn_lay through relativeLayout29.
     */
    @NonNull
    public final RelativeLayout restoreBtnLay;
    /**
     * Bound from R.id.restore_btn_lay1 through relativeLayout30.
     */
    @NonNull
    public final RelativeLayout restoreBtnLay1;
    /**
     * Bound from R.id.restore_btn_rel through relativeLayout31.
     */
    @NonNull
    public final RelativeLayout restoreBtnRel;
    /**
     * The only ImageView field, bound from R.id.tbg_img through the local imageView. An
     * ImageButton at this ID would also pass the cast, because ImageButton extends ImageView.
     */
    @NonNull
    public final ImageView tbgImg;
    /**
     * Bound from R.id.threshold_seekbar through seekBar5, the last SeekBar found.
     */
    @NonNull
    public final SeekBar thresholdSeekbar;
    /**
     * Start of 22 consecutive TextView lookups, txt_auto through txt_zoom1, held in textView2 to
     * textView23. All share one type, so the positional constructor call is the only thing tying
     * each one to its field.
     */
    @NonNull
    public final TextView txtAuto;
    /**
     * Bound from R.id.txt_auto1 through textView3.
     */
    @NonNull
    public final TextView txtAuto1;
    /**
     * Bound from R.id.txt_back through textView4.
     */
    @NonNull
    public final TextView txtBack;
    /**
     * Bound from R.id.txt_desc through textView5.
     */
    @NonNull
    public final TextView txtDesc;
    /**
     * Bound from R.id.txt_done through textView6.
     */
    @NonNull
    public final TextView txtDone;
    /**
     * Bound from R.id.txt_erase through textView7.
     */
    @NonNull
    public final TextView txtErase;
    /**
     * Bound from R.id.txt_erase1 through textView8.
     */
    @NonNull
    public final TextView txtErase1;
    /**
     * Bound from R.id.txt_inside through textView9.
     */
    @NonNull
    public final TextView txtInside;
    /**
     * Bound from R.id.txt_lasso through textView10.
     */
    @NonNull
    public final TextView txtLasso;
    /**
     * Bound from R.id.txt_lasso1 through textView11.
     */
    @NonNull
    public final TextView txtLasso1;
    /**
     * Bound from R.id.txt_offset through textView12. txt_offset1 and txt_offset2 follow before
     * txt_outside.
     */
    @NonNull
    public final TextView txtOffset;
    @NonNull
    public final TextView txtOffset1;
    @NonNull
    public final TextView txtOffset2;
    /**
     * Bound from R.id.txt_outside through textView15.
     */
    @NonNull
    public final TextView txtOutside;
    /**
     * Bound from R.id.txt_radius through textView16.
     */
    @NonNull
    public final TextView txtRadius;
    /**
     * Bound from R.id.txt_redo through textView17.
     */
    @NonNull
    public final TextView txtRedo;
    /**
     * Bound from R.id.txt_restore through textView18. txtRestore1 follows immediately through
     * textView19.
     */
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtRestore1;
    /**
     * Bound from R.id.txt_threshold through textView20.
     */
    @NonNull
    public final TextView txtThreshold;
    /**
     * Bound from R.id.txt_undo through textView21.
     */
    @NonNull
    public final TextView txtUndo;
    /**
     * Bound from R.id.txt_zoom through textView22. txtZoom1, through textView23, is the last
     * TextView.
     */
    @NonNull
    public final TextView txtZoom;
    @NonNull
    public final TextView txtZoom1;
    /**
     * Bound from R.id.zoom_btn through imageButton12, the last ImageButton. The three zoom_btn
     * RelativeLayouts after it are the final lookups in bind.
     */
    @NonNull
    public final ImageButton zoomBtn;
    @NonNull
    public final RelativeLayout zoomBtnLay;
    @NonNull
    public final RelativeLayout zoomBtnLay1;
    /**
     * Bound from R.id.zoom_btn_rel through relativeLayout34. This is the last lookup, so the
     * constructor runs only once this view is found.
     */
    @NonNull
    public final RelativeLayout zoomBtnRel;
    /**
     * Unlike every other field, this one is private and is reached only through getRoot. It is not
     * found by ID: it is the very view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityEraserBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton autoBtn, @NonNull RelativeLayout autoBtnLay, @NonNull RelativeLayout autoBtnLay1, @NonNull RelativeLayout autoBtnRel, @NonNull NewBannerView banner, @NonNull ImageButton btnBack, @NonNull ImageButton btnBg, @NonNull ImageButton btnBrush, @NonNull ImageButton btnDone, @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo, @NonNull ImageButton btnUp, @NonNull ImageButton eraseBtn, @NonNull RelativeLayout eraseBtnLay, @NonNull RelativeLayout eraseBtnLay1, @NonNull RelativeLayout eraseBtnRel, @NonNull RelativeLayout footer, @NonNull RelativeLayout header, @NonNull TextView headertext, @NonNull RelativeLayout insideCutLay, @NonNull ImageButton lassoBtn, @NonNull RelativeLayout lassoBtnLay, @NonNull RelativeLayout lassoBtnLay1, @NonNull RelativeLayout lassoBtnRel, @NonNull LinearLayout layLassoCut, @NonNull LinearLayout layOffsetSeek, @NonNull LinearLayout layThresholdSeek, @NonNull RelativeLayout mainRel, @NonNull RelativeLayout mainRelParent, @NonNull SeekBar offsetSeekbar, @NonNull SeekBar offsetSeekbar1, @NonNull SeekBar offsetSeekbar2, @NonNull RelativeLayout offsetSeekbarLay, @NonNull RelativeLayout outsideCutLay, @NonNull SeekBar radiusSeekbar, @NonNull RelativeLayout relArrowUp, @NonNull RelativeLayout relBw, @NonNull RelativeLayout relColor, @NonNull RelativeLayout relDesc, @NonNull RelativeLayout relDown, @NonNull RelativeLayout relDownBtns, @NonNull LinearLayout relInstr, @NonNull RelativeLayout relInstr1, @NonNull RelativeLayout relInstr2, @NonNull RelativeLayout relSeekContainer, @NonNull RelativeLayout relUp, @NonNull RelativeLayout relUpBtns, @NonNull RelativeLayout relZoom, @NonNull ImageButton restoreBtn, @NonNull RelativeLayout restoreBtnLay, @NonNull RelativeLayout restoreBtnLay1, @NonNull RelativeLayout restoreBtnRel, @NonNull ImageView tbgImg, @NonNull SeekBar thresholdSeekbar, @NonNull TextView txtAuto, @NonNull TextView txtAuto1, @NonNull TextView txtBack, @NonNull TextView txtDesc, @NonNull TextView txtDone, @NonNull TextView txtErase, @NonNull TextView txtErase1, @NonNull TextView txtInside, @NonNull TextView txtLasso, @NonNull TextView txtLasso1, @NonNull TextView txtOffset, @NonNull TextView txtOffset1, @NonNull TextView txtOffset2, @NonNull TextView txtOutside, @NonNull TextView txtRadius, @NonNull TextView txtRedo, @NonNull TextView txtRestore, @NonNull TextView txtRestore1, @NonNull TextView txtThreshold, @NonNull TextView txtUndo, @NonNull TextView txtZoom, @NonNull TextView txtZoom1, @NonNull ImageButton zoomBtn, @NonNull RelativeLayout zoomBtnLay, @NonNull RelativeLayout zoomBtnLay1, @NonNull RelativeLayout zoomBtnRel) {
        // The root is stored first, but the order of these assignments has no effect, since the
        // fields are independent and none is read here.
        this.rootView = rootView;
        this.autoBtn = autoBtn;
        this.autoBtnLay = autoBtnLay;
        this.autoBtnLay1 = autoBtnLay1;
        this.autoBtnRel = autoBtnRel;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnBg = btnBg;
        this.btnBrush = btnBrush;
        this.btnDone = btnDone;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.btnUp = btnUp;
        this.eraseBtn = eraseBtn;
        this.eraseBtnLay = eraseBtnLay;
        this.eraseBtnLay1 = eraseBtnLay1;
        this.eraseBtnRel = eraseBtnRel;
        this.footer = footer;
        this.header = header;
        this.headertext = headertext;
        this.insideCutLay = insideCutLay;
        this.lassoBtn = lassoBtn;
        this.lassoBtnLay = lassoBtnLay;
        this.lassoBtnLay1 = lassoBtnLay1;
        this.lassoBtnRel = lassoBtnRel;
        this.layLassoCut = layLassoCut;
        this.layOffsetSeek = layOffsetSeek;
        this.layThresholdSeek = layThresholdSeek;
        this.mainRel = mainRel;
        this.mainRelParent = mainRelParent;
        this.offsetSeekbar = offsetSeekbar;
        this.offsetSeekbar1 = offsetSeekbar1;
        this.offsetSeekbar2 = offsetSeekbar2;
        this.offsetSeekbarLay = offsetSeekbarLay;
        this.outsideCutLay = outsideCutLay;
        this.radiusSeekbar = radiusSeekbar;
        this.relArrowUp = relArrowUp;
        this.relBw = relBw;
        this.relColor = relColor;
        this.relDesc = relDesc;
        this.relDown = relDown;
        this.relDownBtns = relDownBtns;
        this.relInstr = relInstr;
        this.relInstr1 = relInstr1;
        this.relInstr2 = relInstr2;
        this.relSeekContainer = relSeekContainer;
        this.relUp = relUp;
        this.relUpBtns = relUpBtns;
        this.relZoom = relZoom;
        this.restoreBtn = restoreBtn;
        this.restoreBtnLay = restoreBtnLay;
        this.restoreBtnLay1 = restoreBtnLay1;
        this.restoreBtnRel = restoreBtnRel;
        this.tbgImg = tbgImg;
        this.thresholdSeekbar = thresholdSeekbar;
        this.txtAuto = txtAuto;
        this.txtAuto1 = txtAuto1;
        this.txtBack = txtBack;
        this.txtDesc = txtDesc;
        this.txtDone = txtDone;
        this.txtErase = txtErase;
        this.txtErase1 = txtErase1;
        this.txtInside = txtInside;
        this.txtLasso = txtLasso;
        this.txtLasso1 = txtLasso1;
        this.txtOffset = txtOffset;
        this.txtOffset1 = txtOffset1;
        this.txtOffset2 = txtOffset2;
        this.txtOutside = txtOutside;
        this.txtRadius = txtRadius;
        this.txtRedo = txtRedo;
        this.txtRestore = txtRestore;
        this.txtRestore1 = txtRestore1;
        this.txtThreshold = txtThreshold;
        this.txtUndo = txtUndo;
        this.txtZoom = txtZoom;
        this.txtZoom1 = txtZoom1;
        this.zoomBtn = zoomBtn;
        this.zoomBtnLay = zoomBtnLay;
        this.zoomBtnLay1 = zoomBtnLay1;
        // The last assignment. After this line the binding is complete, and no field can be
        // reassigned because all are final.
        this.zoomBtnRel = zoomBtnRel;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout. Callers get the
     * concrete class without a cast, and code that sees only ViewBinding still receives it as a
     * View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object on every call, namely the view bind received. For an activity,
        // this is what gets passed to setContentView.
        return this.rootView;
    }

    /**
     * Shortcut for building the screen without a parent, for example before setContentView.
     */
    @NonNull
    public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent from which to build LayoutParams,
        // so layout_ attributes on the layout's root are not applied until the view is later added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. When
     * attachToParent is false, parent is used only to shape the inflated root's LayoutParams.
     */
    @NonNull
    public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always declined here, even when the caller asks for it. With attachToRoot
        // false the inflater returns the inflated root itself rather than the parent, and bind
        // needs that inflated root to find its children.
        View root = inflater.inflate(R.layout.activity_eraser, parent, false);
        // Attachment is done by hand after inflating, so the root gets the LayoutParams the
        // inflater created from parent and is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing view is reported only once the tree is
        // already in the parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all 80 IDs, whether it came from inflate or from
     * elsewhere. It returns a new binding on each call but performs every lookup again.
     */
    @NonNull
    public static ActivityEraserBinding bind(@NonNull View rootView) {
        // id is kept in a variable rather than used inline so that, whenever a lookup fails, it
        // still holds the failing ID for the message built after the nest.
        int id = R.id.auto_btn;
        // findChildViewById returns null when no matching view is found. The cast runs before the
        // check, and since casting null never throws, the null test on the next line is what
        // detects absence. A view of the wrong class, by contrast, throws ClassCastException here.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        // Each successful lookup opens one more nested block. The constructor call sits inside all
        // 80 blocks, so reaching it proves that every reference is non-null. Any failed check
        // falls straight past all the closing braces to the exception at the end.
        if (imageButton != null) {
            // The same reassign, look up and test pattern repeats for every view. A new view needs
            // all three steps at its alphabetical position, plus a matching argument in the
            // constructor call.
            id = R.id.auto_btn_lay;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout != null) {
                id = R.id.auto_btn_lay1;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout2 != null) {
                    id = R.id.auto_btn_rel;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout3 != null) {
                        id = R.id.banner;
                        // The cast to NewBannerView is the only lookup here whose type is not an
                        // android.widget class. It ties this binding to that class at compile
                        // time.
                        NewBannerView newBannerView = (NewBannerView) ViewBindings.findChildViewById(rootView, id);
                        if (newBannerView != null) {
                            id = R.id.btn_back;
                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (imageButton2 != null) {
                                id = R.id.btn_bg;
                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (imageButton3 != null) {
                                    id = R.id.btn_brush;
                                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (imageButton4 != null) {
                                        id = R.id.btn_done;
                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (imageButton5 != null) {
                                            id = R.id.btn_redo;
                                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                            if (imageButton6 != null) {
                                                id = R.id.btn_undo;
                                                ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                if (imageButton7 != null) {
                                                    id = R.id.btn_up;
                                                    ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageButton8 != null) {
                                                        id = R.id.erase_btn;
                                                        ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageButton9 != null) {
                                                            id = R.id.erase_btn_lay;
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout4 != null) {
                                                                id = R.id.erase_btn_lay1;
                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (relativeLayout5 != null) {
                                                                    id = R.id.erase_btn_rel;
                                                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (relativeLayout6 != null) {
                                                                        id = R.id.footer;
                                                                        RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (relativeLayout7 != null) {
                                                                            id = R.id.header;
                                                                            RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (relativeLayout8 != null) {
                                                                                id = R.id.headertext;
                                                                                // headertext gets the first TextView local, which is
                                                                                // named textView without a digit. That is why later
                                                                                // TextView locals run from textView2.
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView != null) {
                                                                                    id = R.id.inside_cut_lay;
                                                                                    RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (relativeLayout9 != null) {
                                                                                        id = R.id.lasso_btn;
                                                                                        ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageButton10 != null) {
                                                                                            id = R.id.lasso_btn_lay;
                                                                                            RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (relativeLayout10 != null) {
                                                                                                id = R.id.lasso_btn_lay1;
                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (relativeLayout11 != null) {
                                                                                                    id = R.id.lasso_btn_rel;
                                                                                                    RelativeLayout relativeLayout12 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (relativeLayout12 != null) {
                                                                                                        id = R.id.lay_lasso_cut;
                                                                                                        // First LinearLayout lookup. Three of the four
                                                                                                        // LinearLayouts come in this lay_ run; the fourth,
                                                                                                        // rel_instr, appears inside the rel_ block.
                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (linearLayout != null) {
                                                                                                            id = R.id.lay_offset_seek;
                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (linearLayout2 != null) {
                                                                                                                id = R.id.lay_threshold_seek;
                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (linearLayout3 != null) {
                                                                                                                    id = R.id.main_rel;
                                                                                                                    RelativeLayout relativeLayout13 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (relativeLayout13 != null) {
                                                                                                                        id = R.id.main_rel_parent;
                                                                                                                        RelativeLayout relativeLayout14 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (relativeLayout14 != null) {
                                                                                                                            id = R.id.offset_seekbar;
                                                                                                                            // First SeekBar lookup. offset_seekbar,
                                                                                                                            // offset_seekbar1 and offset_seekbar2 are searched
                                                                                                                            // back to back before the RelativeLayout at
                                                                                                                            // offset_seekbar_lay.
                                                                                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (seekBar != null) {
                                                                                                                                id = R.id.offset_seekbar1;
                                                                                                                                SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (seekBar2 != null) {
                                                                                                                                    id = R.id.offset_seekbar2;
                                                                                                                                    SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (seekBar3 != null) {
                                                                                                                                        id = R.id.offset_seekbar_lay;
                                                                                                                                        RelativeLayout relativeLayout15 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (relativeLayout15 != null) {
                                                                                                                                            id = R.id.outside_cut_lay;
                                                                                                                                            RelativeLayout relativeLayout16 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (relativeLayout16 != null) {
                                                                                                                                                id = R.id.radius_seekbar;
                                                                                                                                                SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (seekBar4 != null) {
                                                                                                                                                    id = R.id.rel_arrow_up;
                                                                                                                                                    RelativeLayout relativeLayout17 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (relativeLayout17 != null) {
                                                                                                                                                        id = R.id.rel_bw;
                                                                                                                                                        RelativeLayout relativeLayout18 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (relativeLayout18 != null) {
                                                                                                                                                            id = R.id.rel_color;
                                                                                                                                                            RelativeLayout relativeLayout19 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (relativeLayout19 != null) {
                                                                                                                                                                id = R.id.rel_desc;
                                                                                                                                                                RelativeLayout relativeLayout20 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (relativeLayout20 != null) {
                                                                                                                                                                    id = R.id.rel_down;
                                                                                                                                                                    RelativeLayout relativeLayout21 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (relativeLayout21 != null) {
                                                                                                                                                                        id = R.id.rel_down_btns;
                                                                                                                                                                        RelativeLayout relativeLayout22 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (relativeLayout22 != null) {
                                                                                                                                                                            id = R.id.rel_instr;
                                                                                                                                                                            // The one lookup in the rel_ block cast to
                                                                                                                                                                            // LinearLayout. If the layout declares a
                                                                                                                                                                            // RelativeLayout at rel_instr, this cast throws
                                                                                                                                                                            // ClassCastException instead of producing the
                                                                                                                                                                            // missing-view message.
                                                                                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (linearLayout4 != null) {
                                                                                                                                                                                id = R.id.rel_instr1;
                                                                                                                                                                                RelativeLayout relativeLayout23 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (relativeLayout23 != null) {
                                                                                                                                                                                    id = R.id.rel_instr2;
                                                                                                                                                                                    RelativeLayout relativeLayout24 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (relativeLayout24 != null) {
                                                                                                                                                                                        id = R.id.rel_seek_container;
                                                                                                                                                                                        RelativeLayout relativeLayout25 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (relativeLayout25 != null) {
                                                                                                                                                                                            id = R.id.rel_up;
                                                                                                                                                                                            RelativeLayout relativeLayout26 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (relativeLayout26 != null) {
                                                                                                                                                                                                id = R.id.rel_up_btns;
                                                                                                                                                                                                RelativeLayout relativeLayout27 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (relativeLayout27 != null) {
                                                                                                                                                                                                    id = R.id.rel_zoom;
                                                                                                                                                                                                    RelativeLayout relativeLayout28 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (relativeLayout28 != null) {
                                                                                                                                                                                                        id = R.id.restore_btn;
                                                                                                                                                                                                        ImageButton imageButton11 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (imageButton11 != null) {
                                                                                                                                                                                                            id = R.id.restore_btn_lay;
                                                                                                                                                                                                            RelativeLayout relativeLayout29 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (relativeLayout29 != null) {
                                                                                                                                                                                                                id = R.id.restore_btn_lay1;
                                                                                                                                                                                                                RelativeLayout relativeLayout30 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (relativeLayout30 != null) {
                                                                                                                                                                                                                    id = R.id.restore_btn_rel;
                                                                                                                                                                                                                    RelativeLayout relativeLayout31 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (relativeLayout31 != null) {
                                                                                                                                                                                                                        id = R.id.tbg_img;
                                                                                                                                                                                                                        // The only ImageView lookup. Its result goes to the
                                                                                                                                                                                                                        // tbgImg field through the local imageView.
                                                                                                                                                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (imageView != null) {
                                                                                                                                                                                                                            id = R.id.threshold_seekbar;
                                                                                                                                                                                                                            SeekBar seekBar5 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (seekBar5 != null) {
                                                                                                                                                                                                                                id = R.id.txt_auto;
                                                                                                                                                                                                                                // Begins the 22 TextView lookups, txt_auto through
                                                                                                                                                                                                                                // txt_zoom1, all cast to TextView. Button or
                                                                                                                                                                                                                                // EditText views at these IDs would also pass, since
                                                                                                                                                                                                                                // both extend TextView.
                                                                                                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                                    id = R.id.txt_auto1;
                                                                                                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                                                                        id = R.id.txt_back;
                                                                                                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                                                                            id = R.id.txt_desc;
                                                                                                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                                                                id = R.id.txt_done;
                                                                                                                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                                                                    id = R.id.txt_erase;
                                                                                                                                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                                                                        id = R.id.txt_erase1;
                                                                                                                                                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                                                                                            id = R.id.txt_inside;
                                                                                                                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                                                                                                id = R.id.txt_lasso;
                                                                                                                                                                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                                                                    id = R.id.txt_lasso1;
                                                                                                                                                                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                                                                                                        id = R.id.txt_offset;
                                                                                                                                                                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                                                                                            id = R.id.txt_offset1;
                                                                                                                                                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                                                                                id = R.id.txt_offset2;
                                                                                                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.txt_outside;
                                                                                                                                                                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.txt_radius;
                                                                                                                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.txt_redo;
                                                                                                                                                                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.txt_restore;
                                                                                                                                                                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.txt_restore1;
                                                                                                                                                                                                                                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.txt_threshold;
                                                                                                                                                                                                                                                                                                        TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.txt_undo;
                                                                                                                                                                                                                                                                                                            TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.txt_zoom;
                                                                                                                                                                                                                                                                                                                TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (textView22 != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.txt_zoom1;
                                                                                                                                                                                                                                                                                                                    TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.zoom_btn;
                                                                                                                                                                                                                                                                                                                        // Last ImageButton lookup. From here only the three
                                                                                                                                                                                                                                                                                                                        // zoom_btn RelativeLayouts remain before the
                                                                                                                                                                                                                                                                                                                        // constructor runs.
                                                                                                                                                                                                                                                                                                                        ImageButton imageButton12 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (imageButton12 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.zoom_btn_lay;
                                                                                                                                                                                                                                                                                                                            RelativeLayout relativeLayout32 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                            if (relativeLayout32 != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.zoom_btn_lay1;
                                                                                                                                                                                                                                                                                                                                RelativeLayout relativeLayout33 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                if (relativeLayout33 != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.zoom_btn_rel;
                                                                                                                                                                                                                                                                                                                                    RelativeLayout relativeLayout34 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                    if (relativeLayout34 != null) {
                                                                                                                                                                                                                                                                                                                                        // Reached only when all 80 lookups succeeded. The
                                                                                                                                                                                                                                                                                                                                        // root is cast to RelativeLayout only now, so a root
                                                                                                                                                                                                                                                                                                                                        // of another class throws ClassCastException after
                                                                                                                                                                                                                                                                                                                                        // all the children have been found. The arguments
                                                                                                                                                                                                                                                                                                                                        // must stay in exactly the constructor's parameter
                                                                                                                                                                                                                                                                                                                                        // order: for example, relativeLayout and
                                                                                                                                                                                                                                                                                                                                        // relativeLayout2 both fit autoBtnLay, so a swap
                                                                                                                                                                                                                                                                                                                                        // would compile silently.
                                                                                                                                                                                                                                                                                                                                        return new ActivityEraserBinding((RelativeLayout) rootView, imageButton, relativeLayout, relativeLayout2, relativeLayout3, newBannerView, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, textView, relativeLayout9, imageButton10, relativeLayout10, relativeLayout11, relativeLayout12, linearLayout, linearLayout2, linearLayout3, relativeLayout13, relativeLayout14, seekBar, seekBar2, seekBar3, relativeLayout15, relativeLayout16, seekBar4, relativeLayout17, relativeLayout18, relativeLayout19, relativeLayout20, relativeLayout21, relativeLayout22, linearLayout4, relativeLayout23, relativeLayout24, relativeLayout25, relativeLayout26, relativeLayout27, relativeLayout28, imageButton11, relativeLayout29, relativeLayout30, relativeLayout31, imageView, seekBar5, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, imageButton12, relativeLayout32, relativeLayout33, relativeLayout34);
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id still holding that ID. For
        // example, if every view before btn_undo is found but btn_undo is not, id equals
        // R.id.btn_undo. getResourceName then yields the full "package:id/btn_undo" form, and
        // lookups after it never run, so only the first missing ID is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name, not as a
        // null return. A caller therefore never receives a partial binding, and all 80 views are
        // required.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
