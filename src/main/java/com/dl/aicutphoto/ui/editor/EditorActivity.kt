/*
 * Runs the photo editor screen. It builds an EditorViewModel from the LocalRepository singleton,
 * the intent's image Uri and the display size, binds it to the data-binding layout, and then
 * mostly reacts to the view model's LiveData. The subject switches the whole screen between a
 * light and a dark palette, and layoutTool chooses which of the preset, filter and edit panels is
 * visible. Model-download events arrive over RxBus and are passed back to the view model, which is
 * told to detect the object once the download succeeds. Pro filters are downloaded on demand
 * behind DownloadDialog, and the eraser screen returns an image path that replaces the object
 * bitmap.
 */
package com.dl.aicutphoto.ui.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormezo.InterstitialUtil
import com.dl.aicutphoto.R
import com.dl.aicutphoto.base.BaseActivity
import com.dl.aicutphoto.common.OnItemClickListener
import com.dl.aicutphoto.databinding.ActivityEditorBinding
import com.dl.aicutphoto.extension.showToast
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.model.FilterItem
import com.dl.aicutphoto.model.PresetItem
import com.dl.aicutphoto.repository.LocalRepository
import com.dl.aicutphoto.ui.share.ShareActivity
import com.dl.aicutphoto.utils.AppUtil
import com.dl.aicutphoto.utils.DownloadCallback
import com.dl.aicutphoto.utils.downloadFilter
import com.dl.aicutphoto.utils.filterExist
import com.dl.aicutphoto.views.DownloadDialog
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity

class EditorActivity : BaseActivity() {

    /**
     * Lazy, so inflation happens on first use in onCreate, once the Activity's layoutInflater is
     * available.
     */
    private val binding by lazy {
        ActivityEditorBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate before observes() and setListeners(). Every observer and listener
     * dereferences it, so it must not be touched earlier.
     */
    lateinit var viewModel: EditorViewModel
    private val presetAdapter = PresetAdapter()
    /**
     * Shared with the filter click listener, which calls notifyItemChanged on it once a pro filter
     * finishes downloading.
     */
    val filterAdapter = FilterAdapter()

    /**
     * Label colors for the preset, filter and edit tabs. darkToolTextColor and lightToolTextColor
     * swap this pair, but only the layoutTool observer paints the labels, so a palette change
     * recolors them on the next layoutTool emission.
     */
    private var selectedToolTextColor = 0
    private var unselectedToolTextColor = 0
    /**
     * Latest laid-out height of imgBackground, written by the global layout listener in
     * observes().
     */
    private var viewHeight = 0
    /**
     * Filled with the display size in onCreate and handed to the view model factory.
     */
    private val point = Point()
    /**
     * Created once in onCreate and reused for every pro filter download.
     */
    lateinit var downloadDialog: DownloadDialog

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * Activity is started. Only RESULT_OK with non-null data forwards the "image_path" extra,
     * which may itself be null. A cancelled eraser leaves the object bitmap untouched.
     */
    private val eraserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            viewModel.setObjectBitmap(it.data?.getStringExtra("image_path"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the view model exists because the factory takes the size. The deprecated
        // getSize fills point in pixels.
        windowManager.defaultDisplay.getSize(point)

        setContentView(binding.root)

        downloadDialog = DownloadDialog(this) {

        }

        // ViewModelProvider returns the existing view model after a configuration change, so these
        // factory arguments only matter the first time the screen is created.
        val factory = EditorViewModelFactory(
            LocalRepository.getInstance(
                requireNotNull(application)
            ), intent.data, point
        )
        viewModel = ViewModelProvider(this, factory)[EditorViewModel::class.java]

        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would never update.
        binding.lifecycleOwner = this

        // Observers go in before the tab colors are set. This works because LiveData delivers
        // values only once the Activity is started, and by then darkToolTextColor has filled both
        // color fields.
        observes()
        darkToolTextColor()

        setListeners()

        configRecyclerViewPreset()
        configRecyclerViewFilter()
    }

    private fun configRecyclerViewFilter() {
        filterAdapter.setOnItemClickListener(object : OnItemClickListener<FilterItem> {
            override fun onItemClick(view: View, position: Int, obj: FilterItem) {
                // Non-pro filters apply at once. A pro filter applies at once only if filterExist
                // finds it already present. Otherwise it is downloaded first and applied in
                // endDownload. Each callback wraps its work in runOnUiThread, so no callback
                // thread is assumed for UI work.
                if (obj.isPro) {
                    if (filterExist(this@EditorActivity, obj)) {
                        viewModel.setFilter(obj)
                    } else {
                        val activity = this@EditorActivity
                        downloadFilter(activity, obj, object : DownloadCallback {
                            override fun startDownload() {
                                activity.runOnUiThread {
                                    downloadDialog.show()
                                    // The thumbnail is set after show(), so the dialog is already
                                    // on screen when it gets the image.
                                    downloadDialog.setThumb(obj.thumbnail)
                                }
                            }

                            override fun setDownloadProgress(progress: Int) {
                                activity.runOnUiThread {
                                    downloadDialog.setProgress(progress)
                                }
                            }

                            override fun endDownload() {
                                activity.runOnUiThread {
                                    downloadDialog.setComplete(true)
                                    viewModel.setFilter(obj)
                                    // Rebinds the tapped tile, using the position captured at
                                    // click time, so it reflects the downloaded filter.
                                    filterAdapter.notifyItemChanged(position)
                                }
                            }

                            // The dialog is closed as incomplete. When noInternet is true the
                            // toast shows the fixed connect message; otherwise it shows the
                            // message passed in.
                            override fun fail(noInternet: Boolean, message: String?) {
                                activity.runOnUiThread {
                                    downloadDialog.setComplete(false)
                                    if (noInternet) {
                                        activity.showToast(R.string.please_connect_internet)
                                    } else {
                                        activity.showToast(message)
                                    }
                                }
                            }

                        })
                    }
                } else {
                    viewModel.setFilter(obj)
                }
            }
        })
        binding.filter.recyclerViewFilter.adapter = filterAdapter
        // Both tool lists scroll horizontally.
        binding.filter.recyclerViewFilter.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
    }

    private fun configRecyclerViewPreset() {
        presetAdapter.setOnItemClickListener(object : OnItemClickListener<PresetItem> {
            override fun onItemClick(view: View, position: Int, obj: PresetItem) {
                // Presets need no download step and go straight to the view model.
                viewModel.setPreset(obj)
            }

        })

        binding.preset.recyclerViewPreset.adapter = presetAdapter
        binding.preset.recyclerViewPreset.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
    }

    /**
     * Palette pair used with the dark scheme, and also the starting pair set from onCreate.
     */
    private fun darkToolTextColor() {
        selectedToolTextColor =
            ContextCompat.getColor(this, R.color.light_text_main_editor_color)
        unselectedToolTextColor =
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color)
    }

    /**
     * Palette pair used with the light scheme, applied at the end of setLight.
     */
    private fun lightToolTextColor() {
        selectedToolTextColor =
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        unselectedToolTextColor =
            ContextCompat.getColor(this, R.color.light_text_main_editor_color)
    }

    private fun observes() {
        // Model-download events. Progress marks the model as downloading, which makes
        // onBackPressed ask before leaving. Success clears the flag and starts detectObject.
        // Failure clears the flag and, only when there is no network, shows a dialog whose OK
        // finishes the Activity. A failure while online shows nothing here.
        addDisposables(
            RxBus.listen(RxEvent.EventDownloadModelFailed::class.java).subscribe {
                viewModel.setDownloadModelState(false)
                if (!AppUtil.isNetworkConnected(this)) {
                    AlertDialog.Builder(this)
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
            RxBus.listen(RxEvent.EventDownloadModelSuccess::class.java).subscribe {
                viewModel.setDownloadModelState(false)
                viewModel.detectObject()
            },
            RxBus.listen(RxEvent.EventDownloadModelProgress::class.java).subscribe {
                viewModel.setDownloadModelState(true)
            }
        )

        // This listener is never removed, so it runs on every layout pass of the view tree.
        binding.imgBackground.viewTreeObserver.addOnGlobalLayoutListener {
            viewHeight = binding.imgBackground.height
        }

        // With no object found, the screen falls back to whole-image editing: the spinner and
        // effect labels are hidden, the filter tool is selected and the preset tab is hidden.
        viewModel.isNoObject.observe(this) {
            if (it) {
                binding.flProgress.visibility = View.GONE
                Toast.makeText(this, getString(R.string.no_object), Toast.LENGTH_SHORT).show()
                binding.effectInforView.visibility = View.GONE
                viewModel.setFilterTool()
                binding.tvPreset.visibility = View.GONE
            }
        }

        // LOADING shows the overlay, disables Save and returns early. Any other state, including
        // null, falls through to hide the overlay and re-enable Save.
        viewModel.state.observe(this) {
            if (it != null) {
                when (it) {
                    EditorViewModel.State.LOADING -> {
                        binding.flProgress.visibility = View.VISIBLE
                        binding.tvSave.isClickable = false
                        return@observe
                    }
                    else -> {}
                }
            }

            binding.flProgress.visibility = View.GONE
            binding.tvSave.isClickable = true
        }

        // A null subject is ignored. OBJECT and BACKGROUND switch to the light palette with a
        // title. ALL switches to the dark palette and is the only subject that shows the preset
        // tab.
        viewModel.subject.observe(this) {
            if (it == null) {
                return@observe
            }

            // Setting progress from code fires onProgressChanged whenever the value changes. For
            // non-blur details that listener sends the value back through setEditDetailValue.
            binding.seekBarEdit.progress = viewModel.getSeekBarValue()
            when (it) {
                Subject.OBJECT -> {
                    setLight(getString(R.string.objectt))
                    binding.tvPreset.visibility = View.GONE
                }
                Subject.BACKGROUND -> {
                    setLight(getString(R.string.background))
                    binding.tvPreset.visibility = View.GONE
                }
                Subject.ALL -> {
                    setDark()
                    binding.tvPreset.visibility = View.VISIBLE
                }
            }
        }
        // Exactly one of the three panels is visible at a time, and its tab label gets the
        // selected color.
        viewModel.layoutTool.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it) {
                LayoutTool.PRESET -> {
                    binding.tvPreset.setTextColor(selectedToolTextColor)
                    binding.tvFilter.setTextColor(unselectedToolTextColor)
                    binding.tvEdit.setTextColor(unselectedToolTextColor)
                    binding.preset.layoutPreset.visibility = View.VISIBLE
                    binding.filter.layoutFilter.visibility = View.GONE
                    binding.editor.layoutEditor.visibility = View.GONE
                }
                LayoutTool.FILTER -> {
                    binding.tvFilter.setTextColor(selectedToolTextColor)
                    binding.tvPreset.setTextColor(unselectedToolTextColor)
                    binding.tvEdit.setTextColor(unselectedToolTextColor)
                    binding.preset.layoutPreset.visibility = View.GONE
                    binding.filter.layoutFilter.visibility = View.VISIBLE
                    binding.editor.layoutEditor.visibility = View.GONE
                }
                LayoutTool.EDITOR -> {
                    binding.tvEdit.setTextColor(selectedToolTextColor)
                    binding.tvFilter.setTextColor(unselectedToolTextColor)
                    binding.tvPreset.setTextColor(unselectedToolTextColor)
                    binding.preset.layoutPreset.visibility = View.GONE
                    binding.filter.layoutFilter.visibility = View.GONE
                    binding.editor.layoutEditor.visibility = View.VISIBLE
                }
            }
        }

        // A null list is ignored, so the adapter keeps whatever it showed before.
        viewModel.presetList.observe(this) {
            if (it != null) {
                presetAdapter.setPresetList(it)
            }
        }

        viewModel.filterList.observe(this) {
            if (it != null) {
                filterAdapter.setFilterList(it)
            }
        }

        // Only the filter name is passed on, to label the background layer's effect.
        viewModel.bgFilter.observe(this) {
            if (it != null) {
                binding.effectInforView.setBackgroundEffect(it.name)
            }
        }

        // Same as above, for the object layer's label.
        viewModel.objFilter.observe(this) {
            if (it != null) {
                binding.effectInforView.setObjectEffect(it.name)
            }
        }

        // The Uri is captured at emission and handed to ShareActivity as intent data, inside the
        // callback given to showInterstitialAd. resetSave runs straight after that call, without
        // waiting for the callback.
        viewModel.saveUri.observe(this) {
            if (it != null) {
                InterstitialUtil.getInstance().showInterstitialAd(this) {
                    val intent = Intent(this, ShareActivity::class.java)
                    intent.data = it
                    startActivity(intent)
                }
                viewModel.resetSave()
            }
        }

        // Only true shows the error toast and resets the save state. False and null are ignored.
        viewModel.saveFail.observe(this) {
            if (it == null) {
                return@observe
            }

            if (it) {
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
                viewModel.resetSave()
            }
        }

        // Choosing another edit detail reloads the seek bar with that detail's stored value.
        viewModel.editDetail.observe(this) {
            if (it != null) {
                binding.seekBarEdit.progress = viewModel.getSeekBarValue()
            }
        }

        // The view model emits true here after pressBack() when leaving needs confirmation. The
        // button labelled cancel only dismisses. The one labelled OK leaves through the
        // interstitial callback, and only if the Activity is not already finishing or destroyed.
        viewModel.pressBack.observe(this) {
            if (it) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.exit_without_save_message)
                    .setPositiveButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.ok) { dialog, _ ->
                        if (!isFinishing && !isDestroyed) {
                            dialog.dismiss()
                            InterstitialUtil.getInstance().showInterstitialAd(this) {
                                finish()
                            }
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Applies the dark palette and hides the title. setLight touches the same set of views, so
     * switching back and forth leaves no stale colors. A view added to one method needs a matching
     * line in the other.
     */
    private fun setDark() {
        binding.clMain.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.dark_background_color
            )
        )
        binding.tvTittle.visibility = View.GONE

        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_toolbar_color)
        )
        binding.llTools.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_toolbar_color)
        )
        binding.clMainEditor.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_toolbar_color)
        )
        binding.llEditDetail.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_toolbar_color)
        )
        binding.radioGroup.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_bg_radio_group_trans)
        )
        binding.tvEditDetailTitle.setTextColor(
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color_pressed)
        )
        // The seek bar track is white on the dark palette and black on the light one.
        binding.seekBarEdit.progressBackgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.tvSeekbarValue.setTextColor(
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color_pressed)
        )
        binding.radioAll.setTextColor(
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color_pressed)
        )
        binding.radioObject.setTextColor(
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color_pressed)
        )
        binding.radioBackground.setTextColor(
            ContextCompat.getColor(this, R.color.dark_text_main_editor_color_pressed)
        )
        binding.radioAll.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.dark_text_main_editor_color_pressed
                )
            )
        binding.radioObject.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.dark_text_main_editor_color_pressed
                )
            )
        binding.radioBackground.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.dark_text_main_editor_color_pressed
                )
            )

        binding.imgApply.setImageResource(R.drawable.ic_check_white_24dp)
        binding.imgClose.setImageResource(R.drawable.ic_close_white_24dp)

        binding.editor.imgContrast.setImageResource(R.drawable.ic_contrast_white_24dp)
        binding.editor.imgBrightness.setImageResource(R.drawable.ic_brightness_white_24dp)
        binding.editor.imgSaturation.setImageResource(R.drawable.ic_saturation_white_24dp)
        binding.editor.imgBlur.setImageResource(R.drawable.ic_blur_white_24dp)

        // Only updates the color fields; the tab labels are repainted on the next layoutTool
        // emission.
        darkToolTextColor()
    }

    /**
     * The title names the layer being edited, such as the object or the background string.
     */
    private fun setLight(title: String) {
        binding.clMain.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.light_background_color
            )
        )
        binding.tvTittle.visibility = View.VISIBLE
        binding.tvTittle.text = title

        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(this, R.color.light_toolbar_color)
        )
        binding.llTools.setBackgroundColor(
            ContextCompat.getColor(this, R.color.light_toolbar_color)
        )
        binding.clMainEditor.setBackgroundColor(
            ContextCompat.getColor(this, R.color.light_toolbar_color)
        )
        binding.llEditDetail.setBackgroundColor(
            ContextCompat.getColor(this, R.color.light_toolbar_color)
        )
        binding.radioGroup.setBackgroundColor(
            ContextCompat.getColor(this, R.color.light_bg_radio_group_trans)
        )
        binding.tvEditDetailTitle.setTextColor(
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        )
        binding.seekBarEdit.progressBackgroundTintList =
            ColorStateList.valueOf(Color.BLACK)
        binding.tvSeekbarValue.setTextColor(
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        )
        binding.radioAll.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.light_text_main_editor_color_pressed
                )
            )
        binding.radioObject.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.light_text_main_editor_color_pressed
                )
            )
        binding.radioBackground.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.light_text_main_editor_color_pressed
                )
            )
        binding.radioAll.setTextColor(
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        )
        binding.radioObject.setTextColor(
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        )
        binding.radioBackground.setTextColor(
            ContextCompat.getColor(this, R.color.light_text_main_editor_color_pressed)
        )

        binding.imgApply.setImageResource(R.drawable.ic_check_black_24dp)
        binding.imgClose.setImageResource(R.drawable.ic_close_black_24dp)

        binding.editor.imgContrast.setImageResource(R.drawable.ic_contrast_black_24dp)
        binding.editor.imgBrightness.setImageResource(R.drawable.ic_brightness_black_24dp)
        binding.editor.imgSaturation.setImageResource(R.drawable.ic_saturation_black_24dp)
        binding.editor.imgBlur.setImageResource(R.drawable.ic_blur_black_24dp)

        // Stores the light pair of label colors, with the same deferred repaint as in setDark.
        lightToolTextColor()
    }

    /**
     * The compare button (imgFlip) uses a raw touch listener without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        // Close goes through onBackPressed, so the download check and the unsaved-exit check both
        // apply.
        binding.imgClose.setOnClickListener {
            onBackPressed()
        }

        // Each edit tile selects a detail. The editDetail observer then moves the seek bar to that
        // detail's value.
        binding.editor.clContrast.setOnClickListener {
            binding.viewModel?.setEditDetail(EditorViewModel.EditDetail.CONTRAST)
        }

        binding.editor.clBrightness.setOnClickListener {
            binding.viewModel?.setEditDetail(EditorViewModel.EditDetail.BRIGHTNESS)
        }

        binding.editor.clSaturation.setOnClickListener {
            binding.viewModel?.setEditDetail(EditorViewModel.EditDetail.SATURATION)
        }

        binding.editor.clBlur.setOnClickListener {
            binding.viewModel?.setEditDetail(EditorViewModel.EditDetail.BLUR)
        }

        binding.seekBarEdit.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Non-blur details update live on every progress change, whether from the user or
                // from code. Dragging contrast from 10 to 20 sends the values in between, while a
                // blur drag sends only its final value.
                val detail = binding.viewModel?.editDetail?.value
                if (detail != EditorViewModel.EditDetail.BLUR) {
                    seekBar ?: return
                    binding.tvSeekbarValue.text = seekBar.progress.toString()
                    binding.viewModel?.setEditDetailValue(seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Blur is applied only once the user releases the seek bar
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val detail = binding.viewModel?.editDetail?.value
                if (detail == EditorViewModel.EditDetail.BLUR) {
                    // Blur's value is committed once, when the finger lifts, using the final
                    // progress.
                    binding.tvSeekbarValue.text = seekBar?.progress.toString()
                    binding.viewModel?.setEditDetailValue(seekBar?.progress)
                }
            }

        })

        // Holding the compare button hides the edited layers, releasing shows them again
        binding.imgFlip.setOnTouchListener { _, event ->
            when (event.action) {
                // Hiding the object, background and path layers while pressed reveals whatever
                // sits beneath them for comparison.
                MotionEvent.ACTION_DOWN -> {
                    binding.imgObject.visibility = View.INVISIBLE
                    binding.imgBackground.visibility = View.INVISIBLE
                    binding.imgPath.visibility = View.INVISIBLE
                }
                MotionEvent.ACTION_UP -> {
                    binding.imgObject.visibility = View.VISIBLE
                    binding.imgBackground.visibility = View.VISIBLE
                    // The path layer goes back to the visibility stored in showPathLine rather
                    // than to VISIBLE. This requires that LiveData to hold a value.
                    binding.imgPath.visibility = binding.viewModel?.showPathLine?.value!!
                }
            }
            // Consuming ACTION_DOWN is what makes the matching ACTION_UP reach this listener.
            true
        }

        binding.imgEdit.setOnClickListener {
            // The eraser gets the same image Uri this screen was opened with. Its result returns
            // through eraserLauncher.
            val intent = Intent(this, EraserActivity::class.java)
            intent.data = getIntent().data
            eraserLauncher.launch(intent)
        }
    }

    override fun onBackPressed() {
        // While the model downloads, confirming exits right away with finish and no interstitial.
        // Otherwise the view model decides, possibly by emitting pressBack. super is never called,
        // so back never finishes the Activity outside these paths.
        if (viewModel.isDownloadingModel()) {
            AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.exit) { dialog, _ ->
                    if (!isFinishing && !isDestroyed) {
                        dialog.dismiss()
                        finish()
                    }
                }
                .create()
                .show()
        } else {
            viewModel.pressBack()
        }
    }
}
