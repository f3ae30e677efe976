/*
 * Loads the picture from uri through Glide at point size, keeps it as original with its size in
 * width and height, and renders the background layer from it at once. It then fills the filter
 * thumbnails and either runs detectObject or, when the segmentation model is missing, downloads it
 * and reports progress and outcome over RxBus. The cut-out, from detectObject or setObjectBitmap,
 * goes through setCut, which stores cutBitmap, caches the eraser mask, posts the outline and
 * renders the object layer. Every effect change ends in renderObject or renderBackground, which
 * take the chosen filter and seek values on the main thread and render off it.
 */
package com.dl.aicutphoto.ui.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Point
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dl.aicutphoto.R
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.model.FilterItem
import com.dl.aicutphoto.model.PresetItem
import com.dl.aicutphoto.repository.LocalRepository
import com.dl.aicutphoto.utils.STATIC_EFFECT_CONFIGS
import com.dl.aicutphoto.utils.STATIC_EFFECT_NAME
import com.dl.aicutphoto.utils.SaveCallback
import com.dl.aicutphoto.utils.savePhoto
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.AutoRemoveUtil
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.Utils
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import com.example.samplestickerapp.stickermaker.erase.erase.utils.Cache
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus

import java.io.File
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AI-cut editor: the picture loaded from uri at point size, its cut-out object over the whole
 * picture as background, and the effects (filter, then contrast / brightness / saturation / blur)
 * applied to each layer. Effects chosen for ALL go to both layers, then each layer's own ones.
 */
class EditorViewModel(
    private val repository: LocalRepository,
    private val uri: Uri?,
    private val point: Point
) : ViewModel() {

    /**
     * Ordinals index each seek value array: CONTRAST 0, BRIGHTNESS 1, SATURATION 2, BLUR 3,
     * matching the initial values 50, 50, 50, 0; reordering the constants shifts which value each
     * detail reads.
     */
    enum class EditDetail { CONTRAST, BRIGHTNESS, SATURATION, BLUR }

    /**
     * LOADING from construction until the cut-out finishes or the picture fails to load, and again
     * while saving.
     */
    enum class State { LOADING, DONE }

    /**
     * Parent of every coroutine launched on scope; cancelling it in onCleared stops pending
     * renders and thumbnail work.
     */
    private val job = Job()
    /**
     * Main dispatcher, so code after each withContext runs on the main thread, where
     * LiveData.value may be set.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val context get() = repository.context

    /**
     * Both are 0 until the picture loads; every pixel array, mask and outline is width * height,
     * and setObjectBitmap scales to them.
     */
    private var width = 0
    private var height = 0
    /**
     * While true, detectObject returns without doing anything; it turns true when the model must
     * be downloaded and is cleared only through setDownloadModelState.
     */
    private var downloadingModel = false
    /**
     * Null until Glide delivers the picture; detectObject and renderBackground return early until
     * then.
     */
    private var original: Bitmap? = null
    /**
     * Null until setCut runs, so renderObject does nothing before the first cut-out.
     */
    private var cutBitmap: Bitmap? = null
    /**
     * Held so each new render cancels the one still running; withContext then does not return, so
     * an older bitmap is never assigned after a newer request.
     */
    private var objectJob: Job? = null
    private var backgroundJob: Job? = null

    /** Seek bar value per subject, indexed by EditDetail; 50 leaves a colour detail unchanged. */
    private val seekValues = Subject.values().associateWith { intArrayOf(50, 50, 50, 0) }

    private val _originalBitmap = MutableLiveData<Bitmap>()
    val originalBitmap: LiveData<Bitmap> = _originalBitmap
    private val _objectBitmap = MutableLiveData<Bitmap>()
    val objectBitmap: LiveData<Bitmap> = _objectBitmap
    private val _backgroundBitmap = MutableLiveData<Bitmap>()
    val backgroundBitmap: LiveData<Bitmap> = _backgroundBitmap
    /**
     * The cyan edge band built by outline, shown or hidden through showPathLine.
     */
    private val _lineBitmap = MutableLiveData<Bitmap>()
    val lineBitmap: LiveData<Bitmap> = _lineBitmap

    private val _state = MutableLiveData(State.LOADING)
    val state: LiveData<State> = _state
    /**
     * Shows the loading text, then the download percentage while the model arrives, then the
     * saving text during saveImage.
     */
    private val _loadingMessage = MutableLiveData(context.getString(R.string.loading))
    val loadingMessage: LiveData<String> = _loadingMessage
    /**
     * True when the picture fails to load or the cut-out has no pixel with alpha 128 or more; it
     * then hides the edit and eye controls.
     */
    private val _isNoObject = MutableLiveData(false)
    val isNoObject: LiveData<Boolean> = _isNoObject
    val showImageEdit: LiveData<Int> = _isNoObject.map { if (it) View.GONE else View.VISIBLE }
    /**
     * The same LiveData object as showImageEdit, so both controls always show together.
     */
    val showImageEye: LiveData<Int> = showImageEdit
    /**
     * Starts hidden; only setShowLine changes it.
     */
    private val _showPathLine = MutableLiveData(View.GONE)
    val showPathLine: LiveData<Int> = _showPathLine

    /**
     * Decides which layers setFilter and setEditDetailValue change and which seek values
     * getSeekBarValue reads.
     */
    private val _subject = MutableLiveData(Subject.ALL)
    val subject: LiveData<Subject> = _subject
    private val _layoutTool = MutableLiveData(LayoutTool.PRESET)
    val layoutTool: LiveData<LayoutTool> = _layoutTool
    /**
     * Null means no detail is being edited; getSeekBarValue then returns 0 and setEditDetailValue
     * ignores input.
     */
    private val _editDetail = MutableLiveData<EditDetail?>(null)
    val editDetail: LiveData<EditDetail?> = _editDetail
    val editDetailVisibility: LiveData<Int> = _editDetail.map { if (it == null) View.GONE else View.VISIBLE }

    /**
     * Taken once from the repository at construction and not changed here.
     */
    val presetList: LiveData<List<PresetItem>> = MutableLiveData(repository.allPreset)
    /**
     * The repository's list itself; thumbnails are written into its items' bitmap fields before
     * the list is posted.
     */
    private val filters = repository.allFilter
    /**
     * Has no value until the thumbnails are rendered in onOriginalLoaded.
     */
    private val _filterList = MutableLiveData<List<FilterItem>>()
    val filterList: LiveData<List<FilterItem>> = _filterList
    /**
     * Both layers start with the first static effect; renderObject and renderBackground read these
     * at each render.
     */
    private val _objFilter = MutableLiveData(FilterItem(STATIC_EFFECT_NAME[0], STATIC_EFFECT_CONFIGS[0]))
    val objFilter: LiveData<FilterItem> = _objFilter
    private val _bgFilter = MutableLiveData(FilterItem(STATIC_EFFECT_NAME[0], STATIC_EFFECT_CONFIGS[0]))
    val bgFilter: LiveData<FilterItem> = _bgFilter

    /**
     * The saved image's uri after a successful save, set back to null by resetSave.
     */
    private val _saveUri = MutableLiveData<Uri?>()
    val saveUri: LiveData<Uri?> = _saveUri
    /**
     * True after a failed save, null after resetSave.
     */
    private val _saveFail = MutableLiveData<Boolean?>()
    val saveFail: LiveData<Boolean?> = _saveFail
    private val _pressBack = MutableLiveData(false)
    val pressBack: LiveData<Boolean> = _pressBack

    /**
     * Glide loads uri at point size with no memory or disk cache and with hardware bitmaps
     * disallowed, so getPixels in render and detectObject can read the pixels. submit does not
     * block; the listener below, not the returned target, receives the result.
     */
    private fun loadOriginal() {
        scope.launch {
            withContext(Dispatchers.IO) {
                Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .disallowHardwareConfig()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                        ): Boolean {
                            // A failed load ends the loading state with no object so the editor
                            // stops waiting; returning false lets Glide go on with its usual
                            // failure handling.
                            _isNoObject.postValue(true)
                            _state.postValue(State.DONE)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap, model: Any, target: Target<Bitmap>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // Returning true tells Glide the listener has consumed the bitmap.
                            onOriginalLoaded(resource)
                            return true
                        }
                    })
                    .submit(point.x, point.y)
            }
        }
    }

    /**
     * The background is rendered before any cut-out exists, with the filter and seek values
     * current at that moment.
     */
    private fun onOriginalLoaded(bitmap: Bitmap) {
        width = bitmap.width
        height = bitmap.height
        original = bitmap
        _originalBitmap.postValue(bitmap)
        renderBackground()
        scope.launch {
            // Each free filter shows the photo with its effect; pro ones show their thumbnail.
            withContext(Dispatchers.Default) {
                // Thumbnails are 120 pixels wide with the picture's aspect ratio and at least 1
                // high: a 1080 x 1920 picture gives 120 x 213 (120 * 1920 / 1080, truncated).
                val thumb = Bitmap.createScaledBitmap(bitmap, 120, max(1, 120 * height / width), true)
                // An empty adjust list applies only the filter's own config, with no seek values.
                filters.filter { it.path.isEmpty() }.forEach { it.bitmap = render(thumb, it, emptyList()) }
            }
            // Set after withContext returns, on the main thread, so the list appears with every
            // free thumbnail filled.
            _filterList.value = filters
        }
        if (Utils.isAssetPackModelExist(context, AutoRemoveUtil.MODEL_PATH_DEFAULT)) {
            detectObject()
        } else {
            // The model comes first; EditorActivity runs detectObject once it is there.
            downloadingModel = true
            downloadAssetPack()
        }
    }

    /**
     * Without a connection the failure event is published at once and no download is started.
     */
    private fun downloadAssetPack() {
        if (AssetPackUtils.isInternetConnected(context))
            AssetPackUtils.getInstance(context).downloadAssetPackIfNotAvailable(assetPackStateUpdateListener)
        else RxBus.publish(RxEvent.EventDownloadModelFailed())
    }

    /**
     * Turns asset pack states into RxBus events; statuses other than FAILED, DOWNLOADING and
     * COMPLETED are ignored.
     */
    private val assetPackStateUpdateListener = AssetPackStateUpdateListener { state: AssetPackState ->
        when (state.status()) {
            AssetPackStatus.FAILED -> RxBus.publish(RxEvent.EventDownloadModelFailed())
            AssetPackStatus.DOWNLOADING -> {
                // Percent downloaded, computed in Double and truncated: 3,000,000 of 12,000,000
                // bytes gives 25.
                val progress = (state.bytesDownloaded().toDouble() * 100 / state.totalBytesToDownload()).toInt()
                _loadingMessage.postValue(context.getString(R.string.editor_downloading_model, progress))
                RxBus.publish(RxEvent.EventDownloadModelProgress(progress))
            }
            // Only announces success; downloadingModel stays true, so detectObject does nothing
            // until setDownloadModelState(false) is called.
            AssetPackStatus.COMPLETED -> RxBus.publish(RxEvent.EventDownloadModelSuccess())
        }
    }

    /**
     * Placed after every property, so all of them are initialized when the load starts.
     */
    init {
        loadOriginal()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * detectObject returns early for as long as this is true.
     */
    fun setDownloadModelState(isDownLoading: Boolean) { downloadingModel = isDownLoading }

    fun isDownloadingModel(): Boolean = downloadingModel

    /**
     * Runs the cut-out on the loaded picture. The mask's alpha tells how much a pixel is
     * background, so the object keeps the rest of each pixel's alpha.
     */
    fun detectObject() {
        // Returns quietly when the picture is not loaded yet or the model is still downloading.
        val bitmap = original ?: return
        if (downloadingModel) return
        // Resets the message, which may still show the download percentage.
        _loadingMessage.postValue(context.getString(R.string.loading))
        AutoRemoveUtil.autoRemoveBackground(context, bitmap, object : AutoRemoveUtil.OnMLSegmentImageCallback {
            override fun onSuccess(mask: IntArray) {
                // The picture's pixels and the mask are both width * height values in row order.
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                for (i in pixels.indices) {
                    // Mask alpha 64 on an opaque pixel gives (255 - 64) * 255 / 255 = 191; mask
                    // alpha 255 gives 0, whatever the pixel's alpha.
                    val alpha = (255 - (mask[i] ushr 24)) * (pixels[i] ushr 24) / 255
                    // Colour channels are kept; only the top byte changes.
                    pixels[i] = (pixels[i] and 0xFFFFFF) or (alpha shl 24)
                }
                setCut(pixels)
                // DONE is posted only after setCut has stored the cut and started the object
                // render.
                _state.postValue(State.DONE)
            }

            override fun onFailure() {
                // A failed cut-out passes an all-transparent array, which setCut treats as no
                // object.
                setCut(IntArray(width * height))
                _state.postValue(State.DONE)
            }
        })
    }

    /** Takes the cut-out pixels: no pixel more object than background means no object. */
    private fun setCut(pixels: IntArray) {
        // One pixel with alpha 128 or more is enough for an object; alpha 127 everywhere still
        // counts as none.
        val noObject = pixels.none { it ushr 24 >= 128 }
        // With no object the layer is a blank transparent bitmap of the picture's size rather than
        // the faint pixels.
        val cut = if (noObject) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        else Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        cutBitmap = cut
        // EraserActivity starts from this mask, opaque where the background is.
        val mask = IntArray(pixels.size) { if (noObject) -0x1000000 else (255 - (pixels[it] ushr 24)) shl 24 }
        // Created as ALPHA_8, so only the top byte of each value is kept.
        Cache.getInstance().cacheMaskBitmap(Bitmap.createBitmap(mask, width, height, Bitmap.Config.ALPHA_8))
        // Computed over the whole picture each time; it stays hidden until setShowLine makes it
        // visible.
        _lineBitmap.postValue(outline(pixels))
        _isNoObject.postValue(noObject)
        // Runs after cutBitmap is replaced, so the object layer shows the new cut-out.
        renderObject()
    }

    /**
     * Replaces the cut-out with the one edited in EraserActivity, scaled to the picture.
     */
    fun setObjectBitmap(path: String?) {
        // A null path leaves the current cut-out in place; so does a failed load, since
        // onLoadFailed only returns false.
        path ?: return
        Glide.with(context).asBitmap().load(path)
            .disallowHardwareConfig()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // Scaling and pixel reads run on Default; setCut then posts its values and
                    // launches its render from there.
                    scope.launch(Dispatchers.Default) {
                        // Scaled to the picture's exact size so the pixel count matches width *
                        // height whatever size the eraser saved.
                        val scaled = Bitmap.createScaledBitmap(resource, width, height, true)
                        val pixels = IntArray(width * height)
                        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
                        setCut(pixels)
                    }
                    return true
                }
            })
            .submit(width, height)
    }

    /**
     * The filter and copies of the ALL and OBJECT seek values are taken on the main thread before
     * rendering, so a slider moved during a render does not alter it; ALL is applied first, then
     * OBJECT.
     */
    private fun renderObject() {
        val cut = cutBitmap ?: return
        objectJob?.cancel()
        objectJob = scope.launch {
            val filter = _objFilter.value
            val adjust = listOf(seekValues.getValue(Subject.ALL).copyOf(), seekValues.getValue(Subject.OBJECT).copyOf())
            _objectBitmap.value = withContext(Dispatchers.Default) { render(cut, filter, adjust) }
        }
    }

    /**
     * As renderObject, but over the whole original picture with the ALL then BACKGROUND seek
     * values.
     */
    private fun renderBackground() {
        val original = original ?: return
        backgroundJob?.cancel()
        backgroundJob = scope.launch {
            val filter = _bgFilter.value
            val adjust = listOf(seekValues.getValue(Subject.ALL).copyOf(), seekValues.getValue(Subject.BACKGROUND).copyOf())
            _backgroundBitmap.value = withContext(Dispatchers.Default) { render(original, filter, adjust) }
        }
    }

    /**
     * ALL, or no subject, renders both layers; OBJECT renders only the object and BACKGROUND only
     * the background.
     */
    private fun renderSubject() {
        val subject = _subject.value
        if (subject != Subject.BACKGROUND) renderObject()
        if (subject != Subject.OBJECT) renderBackground()
    }

    /**
     * Applies the filter's config, then each set of seek values, to every pixel; alpha is kept.
     */
    private fun render(src: Bitmap, filter: FilterItem?, adjust: List<IntArray>): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        // postConcat applies each added matrix after the ones before it, so steps act in the order
        // they appear.
        val matrix = ColorMatrix()
        var curve: IntArray? = null
        (filter?.config ?: "").split(" ").forEach { step ->
            val parts = step.split(":")
            // The config is space-separated steps: b, c and s take one number, t takes a hex
            // colour and an amount, curve loads the filter's curve image; other keys add nothing.
            when (parts[0]) {
                "b" -> matrix.postConcat(brightness(parts[1].toFloat()))
                "c" -> matrix.postConcat(contrast(parts[1].toFloat()))
                "s" -> matrix.postConcat(ColorMatrix().apply { setSaturation(parts[1].toFloat()) })
                "t" -> matrix.postConcat(tint(parts[1].toInt(16), parts[2].toFloat()))
                "curve" -> curve = filter?.let { loadCurve(it) }
            }
        }
        // Seek sets are applied in list order; their blur values add up.
        var blur = 0
        adjust.forEach {
            // 50 keeps contrast at 1; 0 gives 0.5 and 100 gives 1.5.
            matrix.postConcat(contrast(0.5f + it[EditDetail.CONTRAST.ordinal] / 100f))
            // 50 adds nothing; 70 adds 0.2 * 255 = 51 to each channel.
            matrix.postConcat(brightness((it[EditDetail.BRIGHTNESS.ordinal] - 50) / 100f))
            // 50 keeps saturation at 1, 0 turns the layer grey and 100 doubles it.
            matrix.postConcat(ColorMatrix().apply { setSaturation(it[EditDetail.SATURATION.ordinal] / 50f) })
            blur += it[EditDetail.BLUR.ordinal]
        }
        val m = matrix.array
        val lut = curve
        for (i in pixels.indices) {
            val c = pixels[i]
            var r = c shr 16 and 255
            var g = c shr 8 and 255
            var b = c and 255
            // Before the matrix, each channel is mapped through the same channel of the curve
            // pixel at that index.
            if (lut != null) {
                r = lut[r] shr 16 and 255
                g = lut[g] shr 8 and 255
                b = lut[b] and 255
            }
            // Only the RGB rows and offsets of the 4 x 5 matrix are used; results are truncated,
            // then clamped to 0..255.
            val nr = (m[0] * r + m[1] * g + m[2] * b + m[4]).toInt().coerceIn(0, 255)
            val ng = (m[5] * r + m[6] * g + m[7] * b + m[9]).toInt().coerceIn(0, 255)
            val nb = (m[10] * r + m[11] * g + m[12] * b + m[14]).toInt().coerceIn(0, 255)
            // Alpha comes straight from the source pixel, untouched by the colour steps.
            pixels[i] = (c and -0x1000000) or (nr shl 16) or (ng shl 8) or nb
        }
        if (blur > 0) {
            // The radius grows with the layer's smaller side and is at least 1: blur 40 on a 1080
            // x 1920 layer gives 40 * 1080 / 2000 = 21.
            val radius = max(1, blur * min(w, h) / 2000)
            val tmp = IntArray(pixels.size)
            // The first pass blurs rows into tmp transposed; the second blurs tmp's rows, which
            // are the original columns, and transposes back, so pixels ends in its original
            // layout. Alpha is blurred too.
            blurRows(pixels, tmp, w, h, radius)
            blurRows(tmp, pixels, h, w, radius)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Adds shift * 255 to red, green and blue; shift 0 leaves colours as they are.
     */
    private fun brightness(shift: Float) = ColorMatrix(
        floatArrayOf(1f, 0f, 0f, 0f, shift * 255, 0f, 1f, 0f, 0f, shift * 255, 0f, 0f, 1f, 0f, shift * 255, 0f, 0f, 0f, 1f, 0f)
    )

    /**
     * Scales each channel around 128: c 1.5 gives t = -64, so 200 becomes 236 while 128 stays 128.
     */
    private fun contrast(c: Float): ColorMatrix {
        val t = 128 * (1 - c)
        return ColorMatrix(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
    }

    /**
     * Blends each channel toward the tint colour: amount 0.3 turns red 100 under a tint red of 255
     * into 70 + 76.5 = 146.5.
     */
    private fun tint(color: Int, amount: Float): ColorMatrix {
        val k = 1 - amount
        return ColorMatrix(
            floatArrayOf(
                k, 0f, 0f, 0f, Color.red(color) * amount, 0f, k, 0f, 0f, Color.green(color) * amount,
                0f, 0f, k, 0f, Color.blue(color) * amount, 0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /** The 256 x 1 curve image the pro filter downloaded; null while it is not there. */
    private fun loadCurve(filter: FilterItem): IntArray? {
        // Read from filesDir under the filter's nameBitmap; a missing or undecodable file gives
        // null and render applies no curve.
        val file = File(context.filesDir, filter.nameBitmap)
        if (!file.isFile) return null
        val bytes = file.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val curve = IntArray(256)
        // An image of any size is scaled to 256 x 1, one entry per channel value.
        Bitmap.createScaledBitmap(bitmap, 256, 1, true).getPixels(curve, 0, 256, 0, 0, 256, 1)
        return curve
    }

    /** Box-blurs each of the h rows of src (w wide) and writes the result transposed into dst. */
    private fun blurRows(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
        // Every sum is divided by 2r + 1; positions past either end of the row are clamped, so the
        // edge pixel repeats.
        val div = 2 * r + 1
        val sums = IntArray(4)
        for (y in 0 until h) {
            val row = y * w
            sums.fill(0)
            // Fills the window for x = 0, from -r to r.
            for (i in -r..r) add(sums, src[row + i.coerceIn(0, w - 1)], 1)
            for (x in 0 until w) {
                // Channel averages are truncated; writing at x * h + y transposes the output.
                dst[x * h + y] = (sums[0] / div shl 24) or (sums[1] / div shl 16) or (sums[2] / div shl 8) or (sums[3] / div)
                // Slides the window one step: adds the pixel entering at x + r + 1 and removes the
                // one at x - r, both clamped.
                add(sums, src[row + min(x + r + 1, w - 1)], 1)
                add(sums, src[row + max(x - r, 0)], -1)
            }
        }
    }

    /**
     * Adds one pixel's four channels to the running sums, or removes them with sign -1.
     */
    private fun add(sums: IntArray, c: Int, sign: Int) {
        sums[0] += sign * (c ushr 24)
        sums[1] += sign * (c shr 16 and 255)
        sums[2] += sign * (c shr 8 and 255)
        sums[3] += sign * (c and 255)
    }

    /** A band along the object's edge, where an object pixel meets a background one. */
    private fun outline(pixels: IntArray): Bitmap {
        val out = IntArray(pixels.size)
        // The band's half-width grows with the smaller side: 1080 x 1920 gives 5, so each edge
        // pixel paints an 11 x 11 square.
        val r = max(1, min(width, height) / 200)
        // Same threshold as setCut: alpha 128 or more is object.
        fun inside(x: Int, y: Int) = pixels[y * width + x] ushr 24 >= 128
        for (y in 0 until height) for (x in 0 until width) {
            if (!inside(x, y)) continue
            // Only the four direct neighbours inside the picture count; an object pixel on the
            // picture's border is an edge only if such a neighbour is background.
            val edge = (x > 0 && !inside(x - 1, y)) || (x < width - 1 && !inside(x + 1, y)) ||
                    (y > 0 && !inside(x, y - 1)) || (y < height - 1 && !inside(x, y + 1))
            if (!edge) continue
            for (yy in max(0, y - r)..min(height - 1, y + r)) for (xx in max(0, x - r)..min(width - 1, x + r))
                // Pixels outside the band stay 0, fully transparent.
                out[yy * width + xx] = Color.CYAN
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * A preset sets both layers' filters whatever the subject, so both layers are rendered again.
     */
    fun setPreset(preset: PresetItem) {
        _objFilter.value = preset.objectFilter
        _bgFilter.value = preset.backgroundFilter
        renderObject()
        renderBackground()
    }

    /**
     * Under ALL the filter goes to both layers.
     */
    fun setFilter(filter: FilterItem) {
        val subject = _subject.value
        if (subject != Subject.BACKGROUND) _objFilter.value = filter
        if (subject != Subject.OBJECT) _bgFilter.value = filter
        renderSubject()
    }

    fun setAllSubject() { _subject.value = Subject.ALL }
    fun setObjectSubject() { _subject.value = Subject.OBJECT }
    fun setBackgroundSubject() { _subject.value = Subject.BACKGROUND }

    fun setPresetTool() { _layoutTool.value = LayoutTool.PRESET }
    fun setFilterTool() { _layoutTool.value = LayoutTool.FILTER }
    fun setEditorTool() { _layoutTool.value = LayoutTool.EDITOR }

    fun setEditDetail(detail: EditDetail) { _editDetail.value = detail }
    fun setNullEditDetail() { _editDetail.value = null }

    fun getSeekBarValue(): Int {
        val detail = _editDetail.value ?: return 0
        // Values are kept per subject, so switching subject shows that subject's own value; a null
        // subject reads ALL.
        return seekValues.getValue(_subject.value ?: Subject.ALL)[detail.ordinal]
    }

    /**
     * Changes the array in seekValues in place; a null value, no detail or an unchanged value
     * skips the render.
     */
    fun setEditDetailValue(value: Int?) {
        val detail = _editDetail.value ?: return
        val values = seekValues.getValue(_subject.value ?: Subject.ALL)
        if (value == null || values[detail.ordinal] == value) return
        // ALL values are combined with each layer's own at render time rather than copied into
        // them.
        values[detail.ordinal] = value
        renderSubject()
    }

    fun setShowLine() {
        _showPathLine.value = if (_showPathLine.value == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Draws the object over the background into Pictures/AICut. */
    fun saveImage() {
        // Set with value, so this must run on the main thread.
        _state.value = State.LOADING
        _loadingMessage.value = context.getString(R.string.editor_saving)
        // savePhoto frees the object it is handed, so it gets a copy and the editor keeps what it
        // shows.
        val obj = _objectBitmap.value?.let { it.copy(it.config, false) }
        val background = _backgroundBitmap.value
        // savePhoto runs on IO; its callbacks use postValue, which may be called from any thread.
        scope.launch(Dispatchers.IO) {
            savePhoto(context, obj, background, object : SaveCallback {
                override fun onSuccess(uri: Uri) {
                    _saveUri.postValue(uri)
                    _state.postValue(State.DONE)
                }

                override fun onFail() {
                    _saveFail.postValue(true)
                    _state.postValue(State.DONE)
                }
            })
        }
    }

    /**
     * Both go back to null, so observers must treat null as no result.
     */
    fun resetSave() {
        _saveUri.value = null
        _saveFail.value = null
    }

    /**
     * Only ever set to true in this class.
     */
    fun pressBack() { _pressBack.value = true }
}
