/*
 * Turns one picture into a cut-out object over a chosen background, and keeps the editor's size
 * and background choices. On creation it loads the picture from the uri and records its pixel size
 * in the fields, the canvas LiveData and CropInfoCache. It then runs segmentation, but only when
 * the on-demand asset pack is present; otherwise it starts the pack download and reports the
 * download over RxBus. Background and canvas each have a preview value and a committed value:
 * setters change the preview, apply methods commit it, and reset methods post the committed value
 * back.
 */
package com.dl.aicutphoto.ui.background

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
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
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.model.Background
import com.dl.aicutphoto.model.BitmapBackground
import com.dl.aicutphoto.model.ColorBackground
import com.dl.aicutphoto.model.TransparentBackground
import com.dl.aicutphoto.model.UriBackground
import com.dl.aicutphoto.ui.crop.CropInfoCache
import com.example.samplestickerapp.stickermaker.erase.erase.ImageUtils
import com.example.samplestickerapp.stickermaker.erase.erase.segmentimage.AutoRemoveUtil
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import com.example.samplestickerapp.stickermaker.erase.erase.utils.Cache
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundViewModel(
    val application: Application,
    val uri: Uri?,
    internal val point: Point
) : ViewModel() {

    /**
     * The main-dispatcher scope is tied to this job; loadOriginBitmap is the only code shown that
     * launches on it.
     */
    val job: CompletableJob = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * These hold the loaded picture's pixel size and stay 0 until the load succeeds. getBitmap and
     * setObjectBitmap size their bitmaps from these fields, so they need the load to have finished
     * first.
     */
    internal var width: Int = 0
    internal var height: Int = 0

    /**
     * Set only through setDownloadModelState; while it is true, detectObjectBitmap returns at once
     * and leaves the loading flag as it was.
     */
    private var downloadingModel: Boolean = false

    /**
     * These hold the committed canvas size, while _canvas holds the previewed size; notApplyCanvas
     * posts these values back to undo a preview.
     */
    internal var currentWidth: Float = 0F
    internal var currentHeight: Float = 0F

    internal var originBitmap: Bitmap? = null
    internal val _objectBitmap = MutableLiveData<Bitmap>()

    /**
     * This is the committed background, which resetBackground restores; _background is the
     * previewed one shown to observers.
     */
    private var tmpBackground: Background = TransparentBackground
    private val _background: MutableLiveData<Background> = MutableLiveData(TransparentBackground)
    val background: LiveData<Background> = _background

    internal val _canvas: MutableLiveData<Pair<Float, Float>> = MutableLiveData()
    val canvas: LiveData<Pair<Float, Float>> = _canvas

    internal val _error = MutableLiveData<Exception?>(null)
    val error: LiveData<Exception?> = _error

    internal val _isLoading = MutableLiveData<Boolean>(true)
    /**
     * Maps the flag to a visibility constant, so true becomes View.VISIBLE and false becomes
     * View.GONE.
     */
    val isLoading = _isLoading.map { if (it) View.VISIBLE else View.GONE }

    private val _isPro = MutableLiveData<Boolean>(false)

    val objectBitmap: LiveData<Bitmap> = _objectBitmap

    init {
        loadOriginBitmap()
    }

    /**
     * Segments the bitmap with AutoRemoveUtil. Every outcome posts its result with postValue, so
     * the callbacks may run on any thread, and every outcome except the early return clears the
     * loading flag.
     */
    private fun detectObjectBitmap(bitmap: Bitmap) {
        if (downloadingModel) return
        AutoRemoveUtil.autoRemoveBackground(
            application, bitmap, object : AutoRemoveUtil.OnMLSegmentImageCallback {
                override fun onFailure() {
                    _error.postValue(
                        IllegalStateException("Error when detect object")
                    )
                    _isLoading.postValue(false)
                }

                override fun onSuccess(arrayGray: IntArray?) {
                    if (arrayGray != null) {
                        val copy = Bitmap.createBitmap(bitmap)
                        // The gray array becomes a width×height ALPHA_8 mask, so it must hold at
                        // least width*height entries.
                        val copyAlpha: Bitmap = Bitmap.createBitmap(
                            arrayGray, width, height, Bitmap.Config.ALPHA_8
                        )
                        val bitmapFinalCanvas = Canvas(copy)
                        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        // DST_OUT clears the copy's pixels wherever the mask is opaque, and
                        // getBitmap then keeps original pixels only where the copy still has
                        // alpha.
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                        bitmapFinalCanvas.drawBitmap(copyAlpha, 0f, 0f, paint)
                        Cache.getInstance().cacheMaskBitmap(copyAlpha)
                        val finalBitmap = getBitmap(bitmap, copy)
                        if (finalBitmap != null)
                            _objectBitmap.postValue(
                                ImageUtils.processBlurEffect(finalBitmap, finalBitmap, 1)
                            )
                        _isLoading.postValue(false)
                        return
                    }
                    _error.postValue(IllegalStateException("Error when detect object"))
                    _isLoading.postValue(false)
                }
            })
    }

    private fun downloadAssetPack() {
        // When offline, the failure event is published at once and no download is started; when
        // online, progress arrives through assetPackStateUpdateListener.
        if (AssetPackUtils.isInternetConnected(application))
            AssetPackUtils.getInstance(application)
                .downloadAssetPackIfNotAvailable(assetPackStateUpdateListener)
        else RxBus.publish(RxEvent.EventDownloadModelFailed())
    }

    /**
     * Draws the mask first and then the original with SRC_IN, so the output keeps original colour
     * only where the mask has alpha, weighted by that alpha. It returns null when original is
     * null. maskBitmap must not be null, because the !! throws. The output is always width×height.
     */
    internal fun getBitmap(
        original: Bitmap?,
        maskBitmap: Bitmap?
    ): Bitmap? {
        if (original == null) return null
        val output =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        canvas.drawBitmap(maskBitmap!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(original, 0f, 0f, paint)
        return output
    }

    private fun loadOriginBitmap() {
        scope.launch {
            // Glide's submit returns a future without waiting for it, so the work after loading
            // runs in the listener callbacks. Both caches are skipped, so each creation reads the
            // uri again. The result is limited to point.x by point.y.
            withContext(Dispatchers.IO) {
                Glide.with(application.applicationContext)
                    .asBitmap()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            _error.postValue(
                                IllegalStateException("Error when get input")
                            )
                            _isLoading.postValue(false)
                            // Returning false lets Glide still notify its target of the failure
                            // after the error has been posted.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // For example, a 1080×720 result sets width to 1080 and height to 720,
                            // posts the pair (1080f, 720f), and sets all four CropInfoCache values
                            // to those numbers.
                            width = resource.width
                            height = resource.height
                            currentWidth = width.toFloat()
                            currentHeight = height.toFloat()
                            _canvas.postValue(Pair(currentWidth, currentHeight))
                            CropInfoCache.originalX = currentWidth
                            CropInfoCache.originalY = currentHeight
                            CropInfoCache.currentX = currentWidth
                            CropInfoCache.currentY = currentHeight
                            originBitmap = resource
                            runAIModelIfExist(resource)
                            // Returning true marks the load as handled here, so Glide does not
                            // pass the bitmap to the target.
                            return true
                        }
                    })
                    .submit(point.x, point.y)
            }
        }
    }

    /**
     * When the pack is missing, this starts the download; after the download, detectObject can run
     * segmentation again from originBitmap.
     */
    internal fun runAIModelIfExist(bitmap: Bitmap) {
        if (AssetPackUtils.getInstance(application).isOnDemandAssetPackExist) detectObjectBitmap(bitmap)
        else downloadAssetPack()
    }

    fun applyBackground() {
        // Commits the current preview, falling back to transparent when _background has no value.
        tmpBackground = _background.value ?: TransparentBackground
    }

    /**
     * Does nothing when _canvas has no value. Because the setters use postValue, a pair posted in
     * the same main-thread turn is not yet visible here.
     */
    fun applyCanvas() {
        _canvas.value?.let {
            currentWidth = it.first
            currentHeight = it.second
            CropInfoCache.currentX = currentWidth
            CropInfoCache.currentY = currentHeight
        }
    }

    /**
     * Unlike the other background setters, this one previews and commits in the same call.
     */
    fun applyUriBackground(background: UriBackground) {
        _background.postValue(background)
        tmpBackground = background
    }

    fun detectObject() {
        // Does nothing until the picture has loaded.
        originBitmap?.let {
            detectObjectBitmap(it)
        }
    }

    fun notApplyCanvas() {
        _canvas.postValue(Pair(currentWidth, currentHeight))
    }

    fun resetBackground() {
        _background.postValue(tmpBackground)
    }

    fun setBackgroundColor(color: Int) {
        _background.postValue(ColorBackground(color))
    }

    fun setCanvas(w: Float, h: Float) {
        _canvas.postValue(Pair(w, h))
    }

    /**
     * Previews the loaded picture's size but does not commit it.
     */
    fun setCanvasOriginal() = setCanvas(width.toFloat(), height.toFloat())

    fun setCloudBackground(bitmap: Bitmap?) {
        // A null bitmap is ignored and the preview is left as it was.
        bitmap?.let { _background.postValue(BitmapBackground(it)) }
    }

    fun setIsLoading(isLoading: Boolean) {
        _isLoading.postValue(isLoading)
    }

    fun setIsPro(isPro: Boolean) {
        _isPro.postValue(isPro)
    }

    /**
     * Loads a saved object image from a path and shows it as the object. If the load fails,
     * nothing is posted and the loading flag is left unchanged.
     */
    fun setObjectBitmap(path: String?) {
        path?.let {
            Glide.with(application)
                .asBitmap()
                .load(it)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        _objectBitmap.postValue(resource)
                        // Cut the object out of a white canvas to get the inverse mask, then cache it as alpha
                        val copyAlpha = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val copyCanvas = Canvas(copyAlpha)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.color = Color.WHITE
                        copyCanvas
                            .drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
                        // DST_OUT clears the white rect wherever the object is opaque, so the
                        // cached mask is opaque over the background and clear over the object.
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                        copyCanvas.drawBitmap(resource, 0f, 0f, paint)
                        val copyBitmap = copyAlpha.copy(Bitmap.Config.ALPHA_8, true)
                        Cache.getInstance().cacheMaskBitmap(copyBitmap)
                        return true
                    }

                })
                .submit(point.x, point.y)
        }
    }

    fun setTransparentBackground() {
        _background.postValue(TransparentBackground)
    }

    /**
     * Previews and commits the size in one call. Unlike the no-argument applyCanvas, it leaves
     * CropInfoCache unchanged.
     */
    fun applyCanvas(w: Float, h: Float) {
        _canvas.postValue(Pair(w, h))
        currentWidth = w
        currentHeight = h
    }

    val isPro: LiveData<Boolean> = _isPro

    fun setDownloadModelState(isDownLoading: Boolean) {
        downloadingModel = isDownLoading
    }

    val assetPackStateUpdateListener = AssetPackStateUpdateListener { state: AssetPackState ->
        when (state.status()) {
            AssetPackStatus.FAILED -> RxBus.publish(RxEvent.EventDownloadModelFailed())
            AssetPackStatus.DOWNLOADING -> {
                // For example, 25,000,000 of 100,000,000 bytes gives 25.0, which is published as
                // 25. Statuses other than FAILED, DOWNLOADING and COMPLETED publish nothing.
                val progress =
                    state.bytesDownloaded()
                        .toDouble() * 100 / state.totalBytesToDownload()
                RxBus.publish(RxEvent.EventDownloadModelProgress(progress.toInt()))
            }

            AssetPackStatus.COMPLETED -> {
                RxBus.publish(RxEvent.EventDownloadModelSuccess())
            }
        }
    }
}
