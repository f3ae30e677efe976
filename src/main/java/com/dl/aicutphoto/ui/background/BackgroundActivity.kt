/*
 * Runs the editing screen where a cut-out object is placed over a chosen background, with text,
 * sticker and extra image layers added on top, and the result is saved. onCreate builds
 * BackgroundViewModel from the incoming photo URI and the window size, then wires the sticker
 * view, the three editing panels (canvas ratio, background sheet, text editor) and the observers,
 * in that order, because each later step reads the view model. Choices from panels, pickers and
 * launched screens go to the view model, and its LiveData (object bitmap, background, canvas
 * ratio, errors, pro state) redraws the views. RxBus events report model download progress and
 * backgrounds chosen on another screen. One ConstraintSet is shared by every panel show/hide
 * method and the canvas observer, and the flags isEditText and isAddedObject carry state between
 * callbacks.
 */
package com.dl.aicutphoto.ui.background

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.MenuItem
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.tormezo.InterstitialUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityBackgroundBinding
import com.dl.aicutphoto.extension.hideKeyboard
import com.dl.aicutphoto.extension.loadBitmap
import com.dl.aicutphoto.extension.showKeyboard
import com.dl.aicutphoto.extension.showToast
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.model.BackgroundModel
import com.dl.aicutphoto.model.BitmapBackground
import com.dl.aicutphoto.model.CategoryModel
import com.dl.aicutphoto.model.Color
import com.dl.aicutphoto.model.ColorBackground
import com.dl.aicutphoto.model.OurColor
import com.dl.aicutphoto.model.PickColor
import com.dl.aicutphoto.model.PickPhoto
import com.dl.aicutphoto.model.TransparentBackground
import com.dl.aicutphoto.model.TransparentColor
import com.dl.aicutphoto.model.UriBackground
import com.dl.aicutphoto.ui.background.searchbackground.SearchBackgroundActivity
import com.dl.aicutphoto.ui.crop.CropInfoCache
import com.dl.aicutphoto.ui.purchase.BaseBillingActivity
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.ui.sticker.STICKER_KEY
import com.dl.aicutphoto.ui.sticker.StickerActivity
import com.dl.aicutphoto.utils.AppUtil
import com.dl.aicutphoto.utils.ColorUtil
import com.dl.aicutphoto.utils.FontUtil
import com.dl.aicutphoto.views.CustomRatioDialog
import com.dl.aicutphoto.views.DownloadDialog
import com.dl.aicutphoto.views.TextEditorType
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity
import com.example.samplestickerapp.stickermaker.erase.erase.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.EditIconEvent
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent
import com.xiaopo.flying.sticker.ImageSticker
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BackgroundActivity : BaseBillingActivity(), ColorPickerDialogListener {

    /**
     * Assigned in onCreate before any init or observer method runs, and bound into the layout as
     * binding.viewModel. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: BackgroundViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate. The result launchers below
     * use binding only inside their callbacks, so they never reach it before inflation.
     */
    private val binding by lazy { ActivityBackgroundBinding.inflate(layoutInflater) }
    /**
     * Scratch set reused by the panel animations and the canvas observer. Each user clones
     * binding.cl first, so no constraints carry over from one call to the next.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Nullable because it is built in initLayoutBackground; the isPro observer reaches it through
     * a safe call.
     */
    private var categoryBackgroundAdapter: CategoryBackgroundAdapter? = null
    /**
     * Set in initLayoutCanvas and used later by the UpdateBackgroundEvent handler to mark the
     * ratio that was applied.
     */
    private lateinit var canvasAdapter: CanvasAdapter
    /**
     * True when the input panel was opened through editText for an existing TextSticker, and false
     * when opened through inputText. The apply button reads it to choose between replacing the
     * current sticker's text and adding a new sticker.
     */
    private var isEditText = false
    /**
     * Stays false until the first objectBitmap emission adds a BitmapSticker. After that, each
     * emission swaps the bitmap inside the existing sticker, so the object is never added twice.
     */
    private var isAddedObject = false

    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Gallery pick for a custom background. The whole stream is decoded on the main thread, and a
     * failed decode or missing stream passes null on to setCloudBackground.
     */
    private val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val bitmap =
                        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    mViewModel.setCloudBackground(bitmap)
                    // Adapter position 0 is the colour row. The call returns null when that row is
                    // not laid out, and then the colour selection is left as it is.
                    val holder = binding.layoutBackground.recyclerView
                        .findViewHolderForAdapterPosition(0)
                    if (holder is CategoryBackgroundAdapter.CategoryViewHolder) {
                        val adapter = holder.binding.recyclerView.adapter
                        if (adapter is ColorAdapter) {
                            adapter.removeSelected()
                        }
                    }
                }
            }
        }

    /**
     * The eraser screen returns the path of its edited image under "image_path". It may be null,
     * and it is handed to the view model unchanged.
     */
    private val eraserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val path = result.data?.getStringExtra("image_path")
                mViewModel.setObjectBitmap(path)
            }
        }

    /**
     * Runs for every result code, so pro state is refreshed whether or not a purchase happened.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.setIsPro(isPro())
        }

    /**
     * Glide's submit().get() blocks until the image is loaded, so it runs on a plain thread. Only
     * the sticker insertion and redraw are posted back to the UI thread.
     */
    private val stickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val path = result.data?.getStringExtra(STICKER_KEY)
                path?.let {
                    Thread {
                        val bmp = Glide.with(this).asBitmap().load(it).submit().get()
                        runOnUiThread {
                            binding.stickerView.addSticker(ImageSticker(BitmapDrawable(bmp)))
                            binding.stickerView.invalidate()
                        }
                    }.start()
                }
            }
        }

    /**
     * Only the first image of the returned "images" list is used. It goes to UCrop with the source
     * aspect ratio kept, and the crop result comes back through onActivityResult under
     * UCrop.REQUEST_CROP, not through a launcher.
     */
    private val addImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableArrayListExtra<Image>("images")
                    ?.get(0)?.uri?.let { uri ->
                        // Its own file: tmp.png holds this screen's photo (intent.data).
                        val tmpFile = File(cacheDir, "add_image.png")
                        // Status bar black, toolbar white with black widgets on the crop screen.
                        val opts = UCrop.Options()
                        opts.setStatusBarColor(android.graphics.Color.BLACK)
                        opts.setToolbarColor(android.graphics.Color.WHITE)
                        opts.setToolbarWidgetColor(android.graphics.Color.BLACK)
                        opts.useSourceImageAspectRatio()
                        UCrop.of(uri, Uri.fromFile(tmpFile)).withOptions(opts).start(this)
                    }
            }
        }

    /**
     * Order matters: the layout must be set and mViewModel created before setToolbar, initViews,
     * setListeners and setObservers, since all of them read the binding or the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // The window size goes to the factory, so the view model can size its work to the screen.
        val display = Point()
        windowManager.defaultDisplay.getSize(display)

        val viewModelFactory =
            BackgroundViewModelFactory(application, intent.data, display)

        mViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[BackgroundViewModel::class.java]
        binding.viewModel = mViewModel
        // Needed so LiveData expressions in the layout follow this activity's lifecycle and update
        // on their own.
        binding.lifecycleOwner = this
        setToolbar()
        initViews()
        setListeners()
        setObservers()
    }

    /**
     * Billing connects asynchronously, so pro state is read again once setup succeeds.
     */
    override fun onBillingSetupSuccess() {
        mViewModel.setIsPro(isPro())
    }

    /**
     * Nothing to do when the colour picker closes without a choice.
     */
    override fun onDialogDismissed(dialogId: Int) {}

    /**
     * Colour picker callback. dialogId is not checked because only the picker built in
     * colorHandler uses this listener. After the colour is applied, any highlighted preset in the
     * colour row is cleared so only the custom colour counts as chosen.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        mViewModel.setBackgroundColor(color)
        val holder = binding.layoutBackground.recyclerView
            .findViewHolderForAdapterPosition(0)
        if (holder is CategoryBackgroundAdapter.CategoryViewHolder) {
            val adapter = holder.binding.recyclerView.adapter
            if (adapter is ColorAdapter) {
                adapter.removeSelected()
            }
        }
    }

    /**
     * The toolbar home arrow goes through the same confirm-exit path as the back key. The call
     * still falls through to super for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back first closes the text input panel if it is open. Otherwise it asks before leaving.
     * super is never called, so back alone never finishes the activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        if (binding.layoutInputText.clInputText.visibility == View.VISIBLE) {
            binding.layoutInputText.clInputText.visibility = View.GONE
            return
        }
        // The positive button carries the cancel label and only dismisses. The negative button
        // carries the OK label, shows the interstitial, and finishes once the ad callback runs.
        AlertDialog.Builder(this)
            .setTitle(R.string.warning)
            .setMessage(R.string.exit_without_save_message)
            .setPositiveButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                InterstitialUtil.getInstance().showInterstitialAd(this) {
                    finish()
                }
            }
            .create()
            .show()
    }

    /**
     * Loads a TextSticker's current style into the text editor controls; any other sticker type is
     * ignored. Setting a seek bar's progress here fires its change listener from
     * initLayoutTextEditor, which writes the derived value back to the current sticker.
     */
    @SuppressLint("RestrictedApi")
    fun showTextEditor(sticker: Sticker) {
        if (sticker is TextSticker) {
            showTextEditor()
            // The two style buttons together show the four Typeface styles. A value outside these
            // four leaves both buttons as they were.
            when (sticker.typeFaceType) {
                Typeface.NORMAL -> {
                    binding.layoutText.imgStyleBold.isSelected = false
                    binding.layoutText.imgStyleItalic.isSelected = false
                }
                Typeface.BOLD -> {
                    binding.layoutText.imgStyleBold.isSelected = true
                    binding.layoutText.imgStyleItalic.isSelected = false
                }
                Typeface.ITALIC -> {
                    binding.layoutText.imgStyleBold.isSelected = false
                    binding.layoutText.imgStyleItalic.isSelected = true
                }
                Typeface.BOLD_ITALIC -> {
                    binding.layoutText.imgStyleBold.isSelected = true
                    binding.layoutText.imgStyleItalic.isSelected = true
                }
            }
            with(binding.layoutText) {
                imgStyleStrikethrough.isSelected = sticker.isStrikeThruText
                imgStyleUnderlined.isSelected = sticker.isUnderlineText
                // Opacity progress is used directly as the sticker alpha, so the range is 0–255.
                seekbarOpacity.max = 255
                seekbarOpacity.progress = sticker.alpha
                // Inverse of the char spacing listener: progress = spacing / 0.8 * 100, so 0.4
                // gives 50. toInt truncates.
                seekbarCharSpacing.progress =
                    (sticker.charSpacing / MAX_CHAR_SPACING * 100).toInt()
                // Inverse of the line spacing listener: progress = (multiplier − 0.5) / 1.5 * 100,
                // so 1.25 gives 50 and 1.0 gives 33. Going forward again, 33 maps to 0.995.
                seekbarLineSpacing.progress =
                    ((sticker.getLineSpacingMultiplier() -
                            MIN_LINE_SPACING) / (MAX_LINE_SPACING - MIN_LINE_SPACING) * 100).toInt()
            }
        }
    }

    /**
     * Configures the sticker canvas and its corner icons, the layer list, and the transparency
     * backdrop, then builds the three editing panels.
     */
    private fun initViews() {

        with(binding) {

            stickerView.setLocked(false)
            stickerView.setConstrained(true)
            stickerView.setDispatchToChild(false)
            stickerView.setCanRemoveBitmapSticker(false)

            // Icon positions: 0 left top, 1 right top, 2 left bottom, 3 right bottom
            val deleteIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(
                    this@BackgroundActivity,
                    R.drawable.sticker_ic_close_white_18dp
                ),
                0
            )
            deleteIcon.iconEvent = DeleteIconEvent()

            val zoomIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(
                    this@BackgroundActivity,
                    R.drawable.sticker_ic_scale_white_18dp
                ),
                3
            )
            zoomIcon.iconEvent = ZoomIconEvent()

            val flipIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(
                    this@BackgroundActivity,
                    R.drawable.sticker_ic_flip_white_18dp
                ),
                1
            )
            flipIcon.iconEvent = FlipHorizontallyEvent()

            // The edit icon sits at the left bottom corner.
            val editIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(this@BackgroundActivity, R.drawable.ic_mode_edit),
                2
            )

            // What edit does depends on the selected sticker. A BitmapSticker opens the eraser on
            // this screen's original photo (intent.data), and the result arrives in
            // eraserLauncher. A TextSticker reopens the text input with its current text. Other
            // sticker types do nothing.
            editIcon.iconEvent = EditIconEvent {
                val currentSticker =
                    stickerView.currentSticker
                if (currentSticker is BitmapSticker) {
                    val i =
                        Intent(this@BackgroundActivity, EraserActivity::class.java)
                    i.data = intent.data
                    eraserLauncher.launch(i)
                } else {
                    if (currentSticker is TextSticker) {
                        val text = currentSticker.text
                        editText(text)
                    }
                }
            }
            val icons = listOf(zoomIcon, editIcon, flipIcon, deleteIcon)
            stickerView.icons = icons

            // The listener gets both the binding and this activity, so sticker events can reach
            // the views and the public editor methods here.
            stickerView.setOnStickerOperationListener(
                BackgroundStickerListener(
                    this,
                    this@BackgroundActivity
                )
            )

            // Shows the layer list in place of the "layer" label and hands it the sticker view
            // whose stickers it lists. hideLayers undoes this.
            tvLayer.setOnClickListener {
                layerView.isVisible = true
                layerView.stickerView = stickerView
                tvLayer.isInvisible = true
            }

            layerView.clickHide = ShowLayerTextAction(this)
            layerView.moveSticker = SendToLayerAction(layerView)
            layerView.stickerClick = SetCurrentStickerAction(layerView)

            // The drawable tbg1 is tiled to the window size and shown in imgTransparent. That view
            // is the backdrop for transparent areas.
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            val bmp = ImageUtils.getTiledBitmap(
                application.applicationContext,
                R.drawable.tbg1,
                point.x,
                point.y
            )
            imgTransparent.setImageBitmap(bmp)

            initLayoutCanvas()
            initLayoutBackground()
            initLayoutTextEditor()
        }
    }

    /**
     * Sets up the background bottom sheet and its category list. The sheet starts hidden, and the
     * search button follows it: hidden when the sheet hides, shown when it collapses. Both
     * handlers below share `list` and change the isSelected flags in it, so only one cloud
     * background stays highlighted.
     */
    private fun initLayoutBackground() {

        sheetBehavior = BottomSheetBehavior.from(binding.layoutBackground.clBackground)
        sheetBehavior.isHideable = true
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    binding.fabSearchBg.isVisible = false
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    binding.fabSearchBg.isVisible = true
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.fabSearchBg.isGone = true
        binding.fabSearchBg.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SearchBackgroundActivity::class.java
                )
            )
        }

        with(binding.layoutBackground) {
            // Close hides the sheet and tells the view model to drop the previewed background.
            // Apply hides it and keeps the preview.
            imgClose.setOnClickListener {
                hideBackground()
                mViewModel.resetBackground()
            }
            imgApply.setOnClickListener {
                hideBackground()
                mViewModel.applyBackground()
            }

            val list = BackgroundUtil.getBackgrounds(this@BackgroundActivity)
            // Read once while the sheet is built. A later upgrade reaches the adapter through the
            // isPro observer in setObservers.
            val isPro = mViewModel.isPro.value ?: false

            // Handles the colour row. It either starts a picker (photo or custom colour) or
            // applies a fixed choice at once. Afterwards it clears any highlighted cloud
            // background, because colour and cloud choices exclude each other.
            val colorHandler = { color: Color ->
                when (color) {
                    is PickPhoto -> {
                        // The picked photo comes back in pickPhotoLauncher.
                        val intent =
                            Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        pickPhotoLauncher.launch(intent)
                    }
                    is PickColor -> {
                        // The answer comes back in onColorSelected. DIALOG_ID tags the dialog,
                        // black is the start colour, and an alpha slider lets the user pick a
                        // translucent colour.
                        ColorPickerDialog.newBuilder()
                            .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                            .setAllowPresets(false)
                            .setDialogId(DIALOG_ID)
                            .setColor(android.graphics.Color.BLACK)
                            .setShowAlphaSlider(true)
                            .show(this@BackgroundActivity)
                    }
                    is TransparentColor -> {
                        mViewModel.setTransparentBackground()
                    }
                    is OurColor -> {
                        mViewModel.setBackgroundColor(
                            ContextCompat.getColor(
                                this@BackgroundActivity,
                                color.color
                            )
                        )
                    }
                }
                var categoryPos = -1
                var backgroundPos = -1
                list.forEachIndexed { parentPos, category ->
                    category.list.forEachIndexed { childPos, child ->
                        if (child.isSelected) {
                            // Every selected flag is cleared. If several were set, only the last
                            // one found is redrawn below.
                            child.isSelected = false
                            categoryPos = parentPos
                            backgroundPos = childPos
                        }
                    }
                }

                // The first adapter row holds the colors, so categories start at position 1
                if (categoryPos != -1 && backgroundPos != -1) {
                    // Example: item 5 of category 2 was selected, so adapter row 3 is looked up
                    // and only item 5 of its inner BgAdapter is redrawn. A row that is not laid
                    // out returns null and is skipped; it picks up the cleared flag when it is
                    // next bound.
                    val holder = binding.layoutBackground.recyclerView
                        .findViewHolderForAdapterPosition(categoryPos + 1)
                    if (holder is CategoryBackgroundAdapter.CategoryViewHolder) {
                        val adapter = holder.binding.recyclerView.adapter
                        if (adapter is BgAdapter) {
                            adapter.notifyItemChanged(backgroundPos)
                        }
                    }
                }
            }

            // Handles a tap on a cloud background. A file already stored is decoded and applied at
            // once. Otherwise it is downloaded behind a progress dialog, but only while a network
            // is connected, and without one a toast is shown. A file that fails to decode changes
            // nothing.
            val backgroundHandler: (CategoryModel, BackgroundModel) -> Unit = { category, bg ->
                if (BackgroundUtil.isBackgroundExist(application, category, bg)) {
                    BackgroundUtil.getBackgroundFile(application, category, bg)?.let { file ->
                        val newBg =
                            BitmapFactory.decodeFile(file.absolutePath)
                        if (newBg != null) {
                            mViewModel.setCloudBackground(newBg)
                            list.forEach { parent ->
                                parent.list.forEach { child ->
                                    if (child.isSelected) {
                                        child.isSelected = false
                                    }
                                }
                            }
                            bg.isSelected = true
                            // Selections can change in any category row, so the whole list is
                            // redrawn, not one item.
                            recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    if (AppUtil.isNetworkConnected(this@BackgroundActivity)) {
                        // The dialog's handler gets the same list and recycler view, so it can
                        // apply and highlight the background when the download ends.
                        val dialog = DownloadDialog(
                            this@BackgroundActivity,
                            CloudBackgroundSelectedHandler(
                                this@BackgroundActivity,
                                category,
                                bg,
                                list,
                                recyclerView
                            )
                        )
                        dialog.show()
                        // The thumbnail is set after show(), once the dialog's views exist.
                        dialog.setThumb(bg.thumb)
                        // The progress, complete and failure listeners all report to the same
                        // dialog.
                        BackgroundUtil.downloadBackground(
                            application,
                            category,
                            bg,
                            DownloadProgressListener(dialog),
                            DownloadCompleteListener(dialog),
                            DownloadFailureListener(dialog)
                        )
                    } else {
                        showToast(R.string.please_connect_internet)
                    }
                }
            }

            // Opens the purchase screen for locked items; purchaseLauncher refreshes pro state
            // when it returns.
            val purchaseHandler = {
                purchaseLauncher.launch(Intent(this@BackgroundActivity, Purchase2Activity::class.java))
            }

            categoryBackgroundAdapter = CategoryBackgroundAdapter(
                list,
                isPro,
                colorHandler,
                backgroundHandler,
                purchaseHandler
            )
            recyclerView.adapter =
                categoryBackgroundAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /**
     * Builds the horizontal canvas ratio list. Its three callbacks reset to the photo's original
     * ratio, open a custom ratio dialog, or apply a preset x:y. Close and apply hide the panel,
     * then either revert or keep the ratio.
     */
    private fun initLayoutCanvas() {

        with(binding.layoutCanvas) {

            canvasAdapter = CanvasAdapter(
                BackgroundUtil.getListCanvas(),
                { mViewModel.setCanvasOriginal() },
                {
                    // complete is assigned right after show(). show() commits its fragment
                    // transaction asynchronously, so the callback is in place before the dialog
                    // can report a ratio.
                    CustomRatioDialog.newInstance().apply {
                        show(
                            supportFragmentManager,
                            CustomRatioDialog::class.java.simpleName
                        )
                        complete = { x, y -> mViewModel.setCanvas(x, y) }
                    }
                },
                { x, y -> mViewModel.setCanvas(x, y) }
            )
            recyclerView.adapter = canvasAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            imgClose.setOnClickListener {
                hideCanvas()
                mViewModel.notApplyCanvas()
            }

            imgApply.setOnClickListener {
                hideCanvas()
                mViewModel.applyCanvas()
            }
        }
    }

    /**
     * Wires the text editor panel. Each control acts on stickerView.currentSticker and does
     * nothing unless it is a TextSticker; opacity is the one control that applies to any sticker.
     * Changes that alter the text's size call resizeText before invalidate, so the sticker bounds
     * fit the new layout.
     */
    private fun initLayoutTextEditor() {

        with(binding.layoutText) {

            imgHide.setOnClickListener {
                hideTextEditor()
            }

            // Tabs in the editor choose which single option row showLayout shows.
            textEditor.onTypeSelected = { type ->
                showLayout(type)
            }

            // A font that fails to load is caught, and the sticker keeps its current typeface.
            recyclerviewFont.adapter = FontAdapter(FontUtil.getFonts()) { font ->
                (binding.stickerView.currentSticker as? TextSticker)?.let { sticker ->
                    try {
                        val typeface =
                            ResourcesCompat.getFont(this@BackgroundActivity, font.src)
                        sticker.setTypeface(typeface)
                        sticker.resizeText()
                        binding.stickerView.invalidate()
                    } catch (e: Exception) {
                        System.out.print(e.stackTrace)
                    }
                }
            }
            recyclerviewFont.layoutManager =
                LinearLayoutManager(
                    this@BackgroundActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // The font list's row size never depends on its contents, so RecyclerView can skip
            // measuring it again.
            recyclerviewFont.setHasFixedSize(true)

            recyclerViewTextColor.adapter =
                TextStickerColorAdapter(
                    ColorUtil.getColors(this@BackgroundActivity)
                ) { color ->
                    (binding.stickerView.currentSticker as? TextSticker)?.let { sticker ->
                        sticker.setTextColor(color)
                        binding.stickerView.invalidate()
                    }
                }
            recyclerViewTextColor.layoutManager =
                LinearLayoutManager(
                    this@BackgroundActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            // Same colour adapter as the text colour row, with a separate palette for the area
            // behind the text.
            recyclerViewBackgroundColor.adapter =
                TextStickerColorAdapter(
                    ColorUtil.getTextBackgroundColors(this@BackgroundActivity)
                ) { color ->
                    (binding.stickerView.currentSticker as? TextSticker)?.let { sticker ->
                        sticker.setBackgroundColor(color)
                        binding.stickerView.invalidate()
                    }
                }
            recyclerViewBackgroundColor.layoutManager =
                LinearLayoutManager(
                    this@BackgroundActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            // Each align button sets the alignment, resizes, clears all four highlights, then
            // highlights itself, so exactly one is marked. ALIGN_NORMAL is used for left and
            // ALIGN_OPPOSITE for right.
            imgAlignCenter.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                    unselectedTextAlign()
                    imgAlignCenter.isSelected = true
                }
            }

            imgAlignLeft.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                    unselectedTextAlign()
                    imgAlignLeft.isSelected = true
                }
            }

            imgAlignRight.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    sticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                    unselectedTextAlign()
                    imgAlignRight.isSelected = true
                }
            }

            imgAlignJustify.setOnClickListener {
            }

            // Toggles the bold part and keeps italic: NORMAL↔BOLD and ITALIC↔BOLD_ITALIC. The
            // button highlight follows the new state.
            imgStyleBold.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    when (sticker.typeFaceType) {
                        Typeface.NORMAL -> {
                            sticker.setTypeFaceType(Typeface.BOLD)
                            imgStyleBold.isSelected = true
                        }
                        Typeface.BOLD -> {
                            sticker.setTypeFaceType(Typeface.NORMAL)
                            imgStyleBold.isSelected = false
                        }
                        Typeface.ITALIC -> {
                            sticker.setTypeFaceType(Typeface.BOLD_ITALIC)
                            imgStyleBold.isSelected = true
                        }
                        Typeface.BOLD_ITALIC -> {
                            sticker.setTypeFaceType(Typeface.ITALIC)
                            imgStyleBold.isSelected = false
                        }
                    }
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                }
            }

            // Toggles the italic part and keeps bold: NORMAL↔ITALIC and BOLD↔BOLD_ITALIC.
            imgStyleItalic.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    when (sticker.typeFaceType) {
                        Typeface.NORMAL -> {
                            sticker.setTypeFaceType(Typeface.ITALIC)
                            imgStyleItalic.isSelected = true
                        }
                        Typeface.BOLD -> {
                            sticker.setTypeFaceType(Typeface.BOLD_ITALIC)
                            imgStyleItalic.isSelected = true
                        }
                        Typeface.ITALIC -> {
                            sticker.setTypeFaceType(Typeface.NORMAL)
                            imgStyleItalic.isSelected = false
                        }
                        Typeface.BOLD_ITALIC -> {
                            sticker.setTypeFaceType(Typeface.BOLD)
                            imgStyleItalic.isSelected = false
                        }
                    }
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                }
            }

            // Flips strikethrough and sets the button from the sticker's new value, so button and
            // sticker cannot disagree.
            imgStyleStrikethrough.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    sticker.setStrikeThruText(!sticker.isStrikeThruText)
                    imgStyleStrikethrough.isSelected = sticker.isStrikeThruText
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                }
            }

            imgStyleUnderlined.setOnClickListener {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null && sticker is TextSticker) {
                    sticker.setUnderlineText(!sticker.isUnderlineText)
                    imgStyleUnderlined.isSelected = sticker.isUnderlineText
                    sticker.resizeText()
                    binding.stickerView.invalidate()
                }
            }

            // Progress is used as alpha (0–255, max set in showTextEditor), and it applies to
            // whichever sticker is current, text or not.
            seekbarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding.stickerView.currentSticker?.let {
                        it.setAlpha(progress)
                        binding.stickerView.invalidate()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            seekbarCharSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding.stickerView.currentSticker?.let {
                        if (it is TextSticker) {
                            // Progress becomes a share of MAX_CHAR_SPACING: 50 gives 0.5 * 0.8 =
                            // 0.4.
                            val charSpacing = (progress / 100f) * MAX_CHAR_SPACING
                            it.setCharSpacing(charSpacing)
                            it.resizeText()
                            binding.stickerView.invalidate()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            seekbarLineSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding.stickerView.currentSticker?.let {
                        if (it is TextSticker) {
                            // Progress maps linearly onto 0.5–2.0: 0 gives 0.5, 50 gives 0.5 * 1.5
                            // + 0.5 = 1.25, 100 gives 2.0. The zero branch gives the same 0.5 as
                            // the formula.
                            val lineSpacing =
                                if (progress == 0) MIN_LINE_SPACING else (progress / 100f) * (MAX_LINE_SPACING - MIN_LINE_SPACING) + MIN_LINE_SPACING
                            it.setLineSpacingMultiplier(lineSpacing)
                            it.resizeText()
                            binding.stickerView.invalidate()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /**
     * Clears all four align highlights, so the align listeners can then mark one.
     */
    private fun unselectedTextAlign() {
        with(binding.layoutText) {
            imgAlignCenter.isSelected = false
            imgAlignLeft.isSelected = false
            imgAlignRight.isSelected = false
            imgAlignJustify.isSelected = false
        }
    }

    /**
     * Wires the tool bar, the text input panel and save. Every tool first closes the layer list
     * and shows its label again.
     */
    private fun setListeners() {
        with(binding) {
            backgroundTool.clickCanvas = {
                hideLayers()
                showCanvas()
            }

            backgroundTool.clickBackground = {
                hideLayers()
                showBackground()
            }

            // Deselects first, so the apply button adds a new sticker instead of editing a
            // selected one. inputText also sets isEditText to false.
            backgroundTool.clickAddText = {
                hideLayers()
                stickerView.unSelectAnySticker()
                inputText()
            }

            backgroundTool.clickSticker = {
                hideLayers()
                stickerLauncher.launch(Intent(this@BackgroundActivity, StickerActivity::class.java))
            }

            // AlbumSelectActivity is started with the extra "type" = 1. The chosen image goes on
            // to cropping in addImageLauncher.
            backgroundTool.clickAdd = {
                hideLayers()
                Intent(this@BackgroundActivity, AlbumSelectActivity::class.java).apply {
                    putExtra(
                        "type",
                        1
                    )
                    addImageLauncher.launch(this)
                }
            }

            // Leaves without touching any sticker.
            layoutInputText.imgInputTextBack.setOnClickListener {
                layoutInputText.clInputText.visibility = View.GONE
                hideKeyboard(layoutInputText.edtInputText)
            }

            // In edit mode the new text replaces that of the current TextSticker, and nothing
            // happens if no text sticker is selected. Otherwise a new sticker is added, even when
            // the field is empty.
            layoutInputText.imgInputTextApply.setOnClickListener {
                if (isEditText) {
                    (stickerView.currentSticker as? TextSticker)?.let {
                        it.setText(layoutInputText.edtInputText.text.toString())
                        it.resizeText()
                        stickerView.invalidate()
                    }
                } else {
                    addTextSticker(layoutInputText.edtInputText.text.toString())
                }
                layoutInputText.clInputText.visibility = View.GONE
                hideKeyboard(layoutInputText.edtInputText)
            }

            // Deselects first, so no sticker is marked as selected in the captured image. Then it
            // turns on the loading state before the save starts.
            tvSave.setOnClickListener {
                stickerView.unSelectAnySticker()
                mViewModel.setIsLoading(true)
                with(flContain) {
                    // The bitmap is captured on the main thread. Saving runs off it, and the
                    // share screen is opened from the save callback.
                    val bitmap = loadBitmap()
                    CoroutineScope(Dispatchers.Default).launch {
                        savePhotoInBackground(this@BackgroundActivity, bitmap)
                    }
                }
            }
        }
    }

    /**
     * Subscribes to RxBus events and view model LiveData. The Rx subscriptions go to
     * addDisposables on the base activity. The LiveData observers are bound to this activity's
     * lifecycle.
     */
    private fun setObservers() {
        with(mViewModel) {
            this@BackgroundActivity.addDisposables(
                RxBus.listen(RxEvent.EventDownloadModelFailed::class.java)
                    .subscribe {
                        // The download-failed alert asks for a connection, so it is shown only
                        // while none is connected. Its OK button closes the activity.
                        setDownloadModelState(false)
                        if (!AppUtil.isNetworkConnected(this@BackgroundActivity)) {
                            AlertDialog.Builder(this@BackgroundActivity)
                                .setTitle(R.string.attention)
                                .setMessage(R.string.please_connect_internet)
                                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                    finish()
                                }
                                .create()
                                .show()
                        }
                    },
                RxBus.listen(RxEvent.EventDownloadModelSuccess::class.java)
                    .subscribe {
                        setDownloadModelState(false)
                        mViewModel.detectObject()
                    },
                RxBus.listen(RxEvent.EventDownloadModelProgress::class.java)
                    .subscribe {
                        setDownloadModelState(true)
                    },
                RxBus.listen(RxEvent.UpdateBackgroundEvent::class.java)
                    .subscribe {
                        CropInfoCache.uriContent?.let {
                            mViewModel.applyCanvas(CropInfoCache.currentX, CropInfoCache.currentY)
                            mViewModel.applyUriBackground(UriBackground(it))
                            if (CropInfoCache.currentX == CropInfoCache.originalX
                                && CropInfoCache.currentY == CropInfoCache.originalY
                            ) {
                                canvasAdapter.selectOriginalCanvas()
                            } else {
                                canvasAdapter.selectCanvas(
                                    CropInfoCache.currentX,
                                    CropInfoCache.currentY
                                )
                            }
                            hideBackground()
                        }
                    }
            )

            // The first bitmap creates the object sticker. Later bitmaps, such as an eraser
            // result, replace the image inside the first BitmapSticker found. first() throws
            // NoSuchElementException if no BitmapSticker is left in the view.
            objectBitmap.observe(this@BackgroundActivity) { bitmap ->
                if (isAddedObject) {
                    val sticker = binding.stickerView.stickers
                        .first { sticker -> sticker is BitmapSticker } as BitmapSticker
                    sticker.setBitmap(bitmap)
                } else {
                    val sticker = BitmapSticker(bitmap)
                    binding.stickerView.addSticker(sticker)
                    isAddedObject = true
                }
                binding.stickerView.invalidate()
            }

            // ColorBackground clears the image and paints the view's background colour.
            // TransparentBackground is matched by equality as a single object value, and it hides
            // imgBackground.
            background.observe(this@BackgroundActivity) { background ->
                when (background) {
                    is BitmapBackground -> {
                        binding.imgBackground.isVisible = true
                        binding.imgBackground.setImageBitmap(background.bitmap)
                    }
                    is UriBackground -> {
                        binding.imgBackground.isVisible = true
                        Glide.with(this@BackgroundActivity)
                            .load(background.uri)
                            .into(binding.imgBackground)
                    }
                    is ColorBackground -> {
                        binding.imgBackground.isVisible = true
                        binding.imgBackground.setImageBitmap(null)
                        binding.imgBackground.setBackgroundColor(background.color)
                    }
                    TransparentBackground -> {
                        binding.imgBackground.isVisible = false
                    }
                }
            }

            // The pair becomes the dimension ratio of flContain: (3, 4) gives "3:4". The layout is
            // rebuilt from a fresh clone so panel constraints stay as they are.
            canvas.observe(this@BackgroundActivity) {
                constraintSet.clone(binding.cl)
                constraintSet.setDimensionRatio(
                    binding.flContain.id, "${it.first}:${it.second}"
                )
                constraintSet.applyTo(binding.cl)
            }

            // A null error is skipped; otherwise the error label and the throwable's message are
            // shown together.
            error.observe(this@BackgroundActivity) {
                if (it != null) showToast(getString(R.string.error) + " " + it.message)
            }

            // Only a true value is acted on: the adapter is unlocked and redrawn, and a later
            // false never locks it again.
            isPro.observe(this@BackgroundActivity) {
                if (it) {
                    categoryBackgroundAdapter?.apply {
                        isPro = true
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Uses the binding's toolbar as the action bar, with a black back arrow as the home icon,
     * handled in onOptionsItemSelected.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_black)
    }

    /**
     * Opens the input panel on an existing sticker's text, with the cursor at the end. A null text
     * leaves whatever the field held before. isEditText = true makes apply change that sticker.
     */
    private fun editText(text: String?) {
        with(binding) {
            layoutInputText.clInputText.visibility = View.VISIBLE
            text?.let {
                layoutInputText.edtInputText.setText(it)
                layoutInputText.edtInputText.requestFocus()
                layoutInputText.edtInputText.setSelection(it.length)
            }
            showKeyboard()
            isEditText = true
        }
    }

    /**
     * Opens the input panel with an empty field for a new text sticker.
     */
    private fun inputText() {
        binding.layoutInputText.clInputText.visibility = View.VISIBLE
        binding.layoutInputText.edtInputText.let {
            it.setText("")
            it.requestFocus()
        }
        showKeyboard()
        isEditText = false
    }

    /**
     * New stickers start as Typeface.NORMAL, so the bold and italic toggles start from their
     * NORMAL branch. A null text adds nothing.
     */
    private fun addTextSticker(text: String?) {
        text?.let {
            val textSticker = TextSticker(this).apply {
                setText(it)
                setTypeFaceType(Typeface.NORMAL)
                resizeText()
            }
            binding.stickerView.addSticker(textSticker)
        }
    }

    /**
     * Slides the canvas panel into view. Its top anchor is cleared and its bottom is pinned to the
     * parent's bottom. beginDelayedTransition must come before applyTo, so the 250 ms ChangeBounds
     * animates the change.
     */
    private fun showCanvas() {
        constraintSet.clone(binding.cl)
        constraintSet.clear(binding.layoutCanvas.clCanvas.id, ConstraintSet.TOP)
        constraintSet.connect(
            binding.layoutCanvas.clCanvas.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        changeBounds.duration = 250

        TransitionManager.beginDelayedTransition(binding.cl, changeBounds)
        constraintSet.applyTo(binding.cl)
    }

    /**
     * The reverse of showCanvas: the panel's top is pinned to the parent's bottom, which puts it
     * just below the screen, animated in 200 ms.
     */
    private fun hideCanvas() {
        constraintSet.clone(binding.cl)

        constraintSet.clear(binding.layoutCanvas.clCanvas.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.layoutCanvas.clCanvas.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        changeBounds.duration = 200

        TransitionManager.beginDelayedTransition(binding.cl, changeBounds)
        constraintSet.applyTo(binding.cl)
    }

    /**
     * Collapsed is the sheet's visible state here. The search button is also shown directly, not
     * only from the sheet callback.
     */
    private fun showBackground() {
        if (sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (!binding.fabSearchBg.isVisible) {
            binding.fabSearchBg.isVisible = true
        }
    }

    private fun hideBackground() {
        if (sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        if (binding.fabSearchBg.isVisible) {
            binding.fabSearchBg.isVisible = false
        }
    }

    /**
     * Same slide-in as showCanvas for the text editor panel. It also records that the panel is
     * open.
     */
    private fun showTextEditor() {
        constraintSet.clone(binding.cl)
        constraintSet.clear(binding.layoutText.clTextEditor.id, ConstraintSet.TOP)
        constraintSet.connect(
            binding.layoutText.clTextEditor.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        changeBounds.duration = 250

        TransitionManager.beginDelayedTransition(binding.cl, changeBounds)
        constraintSet.applyTo(binding.cl)
        textEditorShowed = true
    }

    /**
     * Set only by showTextEditor and hideTextEditor.
     */
    var textEditorShowed = false

    /**
     * Slides the text editor panel below the screen, as hideCanvas does for the canvas panel, and
     * clears textEditorShowed.
     */
    fun hideTextEditor() {
        constraintSet.clone(binding.cl)
        constraintSet.clear(binding.layoutText.clTextEditor.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.layoutText.clTextEditor.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        changeBounds.duration = 200

        TransitionManager.beginDelayedTransition(binding.cl, changeBounds)
        constraintSet.applyTo(binding.cl)

        textEditorShowed = false
    }

    /**
     * Closes the layer list opened from tvLayer and shows the label again.
     */
    private fun hideLayers() {
        binding.layerView.isVisible = false
        binding.tvLayer.isVisible = true
    }

    /**
     * Hides all eight option rows, then shows the one row for the chosen type. Any other type
     * leaves them all hidden.
     */
    private fun showLayout(type: TextEditorType) {

        with(binding.layoutText) {

            flFont.isGone = true
            flTextColor.isGone = true
            flBackgroundColor.isGone = true
            flAlign.isGone = true
            flStyle.isGone = true
            flOpacity.isGone = true
            flCharSpacing.isGone = true
            flLineSpacing.isGone = true

            when (type) {
                TextEditorType.FONT -> {
                    binding.layoutText.flFont.isVisible = true
                }

                TextEditorType.TEXT_COLOR -> {
                    binding.layoutText.flTextColor.isVisible = true
                }

                TextEditorType.BACKGROUND_COLOR -> {
                    binding.layoutText.flBackgroundColor.isVisible = true
                }

                TextEditorType.ALIGN -> {
                    binding.layoutText.flAlign.isVisible = true
                }

                TextEditorType.STYLE -> {
                    binding.layoutText.flStyle.isVisible = true
                }

                TextEditorType.OPACITY -> {
                    binding.layoutText.flOpacity.isVisible = true
                }

                TextEditorType.CHAR_SPACING -> {
                    binding.layoutText.flCharSpacing.isVisible = true
                }

                TextEditorType.LINE_SPACING -> {
                    binding.layoutText.flLineSpacing.isVisible = true
                }

                else -> {
                }
            }
        }
    }

    /**
     * Receives the crop started in addImageLauncher, because UCrop.start(activity) reports back
     * here with UCrop.REQUEST_CROP. Other results and cancelled crops are ignored. The cropped
     * image is loaded off the main thread and added as a new ImageSticker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = UCrop.getOutput(data)
            uri?.let {
                Thread {
                    // Caching is turned off because every added image is cropped into the same
                    // add_image.png. A cached entry for that path could hand back an earlier crop
                    // instead of the new one.
                    val bmp = Glide.with(this).asBitmap().load(it)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit().get()
                    runOnUiThread {
                        binding.stickerView.addSticker(ImageSticker(BitmapDrawable(bmp)))
                        binding.stickerView.invalidate()
                    }
                }.start()
            }
        }
    }

    /**
     * DIALOG_ID tags the colour picker. The spacing limits are shared by the seek bar listeners
     * and showTextEditor, so both directions of the progress mapping use the same ranges.
     */
    companion object {
        private const val DIALOG_ID = 1000

        private const val MIN_LINE_SPACING = 0.5f
        private const val MAX_LINE_SPACING = 2.0f

        private const val MAX_CHAR_SPACING = 0.8f
    }
}
