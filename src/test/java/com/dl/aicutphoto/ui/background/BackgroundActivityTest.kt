/*
 * Robolectric tests of BackgroundActivity that drive it as a user would and check its state. start
 * writes a 200 by 150 PNG to the cache, passes it as the intent data and waits until the
 * StickerView holds its first sticker, the cut-out. The helpers click views and list rows, tap at
 * mapped sticker corners and hand back results for the activities the screen starts. The checks
 * read the StickerView, the BackgroundViewModel and the dimension ratio of the canvas frame
 * flContain.
 */
package com.dl.aicutphoto.ui.background

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.model.BitmapBackground
import com.dl.aicutphoto.model.ColorBackground
import com.dl.aicutphoto.model.RatioCanvas
import com.dl.aicutphoto.model.UriBackground
import com.dl.aicutphoto.ui.background.searchbackground.SearchBackgroundActivity
import com.dl.aicutphoto.ui.crop.CropInfoCache
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.ui.sticker.StickerActivity
import com.dl.aicutphoto.views.layerview.LayerView
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.ImageSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.dl.aicutphoto.assertOfflineWithoutTheModelAsksForAConnection
import com.dl.aicutphoto.waitUntil

/**
 * Native graphics mode makes bitmaps hold real pixels, which every getPixel check relies on. The
 * qualifiers fix a 360 by 640 dp screen at xhdpi.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackgroundActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: BackgroundActivity
    /**
     * These are getters, not stored values, so each read looks up the activity that start last
     * built.
     */
    private val stickerView get() = activity.findViewById<StickerView>(R.id.stickerView)
    /**
     * The provider returns the BackgroundViewModel the screen itself uses, so its live values can
     * be checked.
     */
    private val viewModel get() = ViewModelProvider(activity)[BackgroundViewModel::class.java]

    /** A PNG file of the given size: white, or plain `color`, with a red centre square when `square`. */
    private fun image(name: String, w: Int, h: Int, color: Int = Color.WHITE, square: Boolean = true): File =
        File(app.cacheDir, name).also { file ->
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            // The square spans 35 to 65 percent of the width and 30 to 70 percent of the height.
            // For 200 by 150 that is x 70 to 130 and y 45 to 105, so the centre is red and (5,5)
            // is the plain ground.
            if (square) Canvas(bitmap).drawRect(w * .35f, h * .3f, w * .65f, h * .7f, Paint().apply { this.color = Color.RED })
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** Opens the screen as the home screen does, with the cropped photo, and waits for the cut-out. */
    private fun start() {
        Glide.tearDown() // its bitmap pool outlives each test's app
        // A 200 by 150 photo gives the 4:3 shape that the first test's ratio checks start from.
        val photo = Uri.fromFile(image("tmp.png", 200, 150))
        activity = Robolectric.buildActivity(BackgroundActivity::class.java, Intent().setData(photo)).setup().get()
        // The cut-out is added after background work, so the looper is run until the sticker
        // appears instead of once.
        waitUntil { stickerView.stickers.isNotEmpty() }
    }

    /**
     * Without a parent, the whole window is searched. Pass the panel when an id such as imgClose
     * or imgApply occurs in more than one panel.
     */
    private fun click(id: Int, parent: View? = null) = (parent ?: activity.window.decorView).findViewById<View>(id).performClick()

    private fun list(panel: Int, id: Int = R.id.recyclerView) = activity.findViewById<View>(panel).findViewById<RecyclerView>(id)

    /**
     * Scrolls first because RecyclerView binds holders only near the visible range. The wait
     * covers the layout pass that binds the row.
     */
    private fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * dimensionRatio is a string such as "16.0:9.0", so the tests compare ratios as text.
     */
    private fun ratio() = (activity.findViewById<View>(R.id.flContain).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio

    /** Taps a corner of the sticker (0 left top, 1 right top, 2 left bottom, 3 right bottom). */
    private fun tapCorner(sticker: Sticker, corner: Int) {
        // The sticker's corners in its own coordinates, as x,y pairs in corner order. For example,
        // corner 3 reads p[6] and p[7], its width and height.
        val p = floatArrayOf(0f, 0f, sticker.width.toFloat(), 0f, 0f, sticker.height.toFloat(), sticker.width.toFloat(), sticker.height.toFloat())
        // This maps the corners through the sticker's current transform, so the tap lands on that
        // corner wherever the sticker has been moved or scaled.
        sticker.matrix.mapPoints(p)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up at the same point with no move between them.
            stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[2 * corner], p[2 * corner + 1], 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call removes the intent it returns, so call it once for each start that is expected.
     */
    private fun nextStarted() = shadowOf(activity).nextStartedActivity

    @Test
    fun cutOutIsPlacedOnTheCanvasWhoseRatioIsChosenAppliedOrClosed() {
        // As on a fresh install the model pack is not there yet: it is fetched, then the photo is cut
        AssetPackUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The reset above clears the singleton that start would otherwise find already holding the
        // pack.
        start()
        assertTrue(AssetPackUtils.getInstance(app).isOnDemandAssetPackExist)
        // The photo is loaded at the screen's size (4:3 kept) and its plain ground is cut away
        val cutOut = ((stickerView.stickers.single() as BitmapSticker).drawable as BitmapDrawable).bitmap
        // (5,5) lies outside the red square on the white ground, so the cut must have made it
        // transparent.
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)))
        assertEquals(Color.RED, cutOut.getPixel(cutOut.width / 2, cutOut.height / 2))
        // The photo's own ratio, written as float:float so it can be compared with dimensionRatio.
        val photoRatio = "${cutOut.width.toFloat()}:${cutOut.height.toFloat()}"
        assertEquals(photoRatio, ratio())

        click(R.id.llCanvas)
        val canvases = list(R.id.layoutCanvas)
        // Row 15 of the canvas list is the 16:9 canvas, as the next check shows.
        clickItem(canvases, 15)
        assertEquals("16.0:9.0", ratio())
        // Closing the panel without applying puts the photo's ratio back.
        click(R.id.imgClose, activity.findViewById(R.id.layoutCanvas))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(photoRatio, ratio())

        // Row 1 opens the custom ratio dialog, which is then found by its fragment tag.
        clickItem(canvases, 1)
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustomRatioDialog") as DialogFragment
        val enter = { width: String, height: String ->
            dialog.requireView().findViewById<EditText>(R.id.edtWidth).setText(width)
            dialog.requireView().findViewById<EditText>(R.id.edtHeight).setText(height)
            click(R.id.tvOk, dialog.requireView())
            shadowOf(Looper.getMainLooper()).idle()
        }
        enter("0", "0")   // no ratio: the dialog shows its error and stays
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tvError).visibility)
        assertTrue(dialog.dialog!!.isShowing)
        // These values are accepted. After the panel's apply, both the frame ratio and
        // CropInfoCache.currentX carry the width entered here.
        enter("3", "4")
        click(R.id.imgApply, activity.findViewById(R.id.layoutCanvas))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3.0:4.0", ratio())
        assertEquals(3f, CropInfoCache.currentX)
    }

    @Test
    fun backgroundsComeFromThePaletteAndTheDownloadedManifestWithLockedOnesLeadingToPurchase() {
        // This puts the background manifest in filesDir, read from the stubs folder relative to
        // the working directory.
        File("stubs/data/storage/aicut_background/aicut_background.json").copyTo(File(app.filesDir, "aicut_background.json"), true)
        start()
        click(R.id.llBackground)
        val rows = list(R.id.layoutBackground)
        // Row 0 holds the colour palette and row 1 the first manifest category. The wait lets the
        // manifest load before row 1 exists.
        waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        val colours = (rows.findViewHolderForAdapterPosition(0) as CategoryBackgroundAdapter.CategoryViewHolder).binding.recyclerView
        // Item 4 of the palette is black, as the next check shows.
        clickItem(colours, 4)
        assertEquals(Color.BLACK, (viewModel.background.value as ColorBackground).color)
        click(R.id.imgApply, activity.findViewById(R.id.layoutBackground))

        // Not downloaded yet: the dialog shows the progress, then its close button sets it
        clickItem((rows.findViewHolderForAdapterPosition(1) as CategoryBackgroundAdapter.CategoryViewHolder).binding.recyclerView, 0)
        // Taken right after the click, so this is the download dialog that just opened.
        val dialog = ShadowDialog.getLatestDialog()
        // The close button becomes visible once the download ends. Until then the loop keeps
        // running both real and virtual time.
        waitUntil { dialog.findViewById<View>(R.id.imgClose).visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.imgClose).performClick()
        waitUntil { viewModel.background.value is BitmapBackground }
        // The downloaded image's colour, read at (10,10). The next line checks that the file was
        // also stored under filesDir.
        assertEquals(0xFF64B5F6.toInt(), (viewModel.background.value as BitmapBackground).bitmap.getPixel(10, 10))
        assertTrue(File(app.filesDir, "backgrounds/nature/sky.png").exists())

        // Closing without apply restores the black background applied earlier, which is a
        // ColorBackground.
        click(R.id.imgClose, activity.findViewById(R.id.layoutBackground))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.background.value is ColorBackground)

        // The fourth background is past the three free ones
        val nature = (rows.findViewHolderForAdapterPosition(1) as CategoryBackgroundAdapter.CategoryViewHolder).binding.recyclerView
        // Index 3 is the fourth item of the category, so the screen starts the purchase screen
        // instead of setting it.
        clickItem(nature, 3)
        assertEquals(Purchase2Activity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun textIsTypedThenStyledInTheTextEditor() {
        start()
        click(R.id.llText)
        activity.findViewById<EditText>(R.id.edtInputText).setText("Hello")
        click(R.id.imgInputTextApply)
        val text = stickerView.stickers.last() as TextSticker
        assertEquals("Hello", text.text)
        // Once text is applied, the text panel's bottom is constrained to the parent's bottom.
        assertEquals(ConstraintSet.PARENT_ID, (activity.findViewById<View>(R.id.layoutText).layoutParams as ConstraintLayout.LayoutParams).bottomToBottom)

        // The width is saved first, so a change after picking font 6 shows the new font was
        // applied to the sticker.
        val width = text.width
        clickItem(list(R.id.layoutText, R.id.recyclerviewFont), 6)
        assertNotEquals(width, text.width)
        click(R.id.imgStyle)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flStyle).visibility)
        click(R.id.imgStyleItalic)
        click(R.id.imgStyleBold)
        // The two toggles add up: italic and then bold give BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, text.typeFaceType)
        click(R.id.imgOpacity)
        // Setting progress in code still calls the SeekBar listener, with fromUser false. A
        // progress of 100 becomes an alpha of 100.
        activity.findViewById<SeekBar>(R.id.seekbarOpacity).progress = 100
        assertEquals(100, text.alpha)
        activity.findViewById<SeekBar>(R.id.seekbarLineSpacing).progress = 100
        // Line spacing progress 100 gives a multiplier of 2.
        assertEquals(2f, text.lineSpacingMultiplier)
    }

    @Test
    fun stickersAndImagesAreAddedEditedReorderedAndDeleted() {
        start()
        click(R.id.llSticker)
        // llSticker starts the sticker picker. Its result is handed back below with a file path
        // under sticker_key.
        val picker = nextStarted()
        assertEquals(StickerActivity::class.java.name, picker.component!!.className)
        val file = image("sticker.png", 200, 200, Color.BLUE, false)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("sticker_key", file.path))
        waitUntil { stickerView.stickers.size == 2 }
        val cutOut = stickerView.stickers[0] as BitmapSticker
        val sticker = stickerView.stickers[1] as ImageSticker

        // The edit icon of the cut-out opens the eraser, whose result replaces the cut-out
        stickerView.currentSticker = cutOut
        // Corner 2, the left bottom, of the selected cut-out starts EraserActivity.
        tapCorner(cutOut, 2)
        val eraser = nextStarted()
        assertEquals(EraserActivity::class.java.name, eraser.component!!.className)
        val erased = image("erased.png", 200, 150, Color.GREEN, false)
        shadowOf(activity).receiveResult(eraser, Activity.RESULT_OK, Intent().putExtra("image_path", erased.path))
        // The cut-out keeps its object. Only its drawable is replaced, by the green erased image.
        waitUntil { (cutOut.drawable as BitmapDrawable).bitmap.getPixel(5, 5) == Color.GREEN }

        // Layers list the top sticker first; dragging row 0 below row 1 sends it to the bottom
        click(R.id.tvLayer)
        val layers = list(R.id.layerView)
        waitUntil { layers.findViewHolderForAdapterPosition(1) != null }
        // This reads the private lazy itemTouchHelper through Kotlin's $delegate field, then its
        // mCallback by reflection. That way onMove can be called without touch events.
        val helper = (LayerView::class.java.getDeclaredField("itemTouchHelper\$delegate").apply { isAccessible = true }
            .get(activity.findViewById(R.id.layerView)) as Lazy<*>).value as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // stickers lists the bottom sticker first, so after the move the added image sticker leads
        // the list.
        callback.onMove(layers, layers.findViewHolderForAdapterPosition(0)!!, layers.findViewHolderForAdapterPosition(1)!!)
        assertEquals(listOf<Sticker>(sticker, cutOut), stickerView.stickers)

        // Row 1 now shows the image sticker, and a click on a row selects that sticker on the
        // view.
        layers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(sticker, stickerView.currentSticker)
        // Corner 0 of the selected sticker removes it. The layer list updates after that, hence
        // the wait below.
        tapCorner(sticker, 0)
        assertEquals(listOf<Sticker>(cutOut), stickerView.stickers)
        waitUntil { layers.adapter!!.itemCount == 1 }

        // An album image goes through the crop screen before it is added
        click(R.id.llAdd)
        val album = nextStarted()
        assertEquals(AlbumSelectActivity::class.java.name, album.component!!.className)
        assertEquals(1, album.getIntExtra("type", 0))
        val picked = Uri.fromFile(image("picked.png", 80, 60, Color.YELLOW, false))
        // The album result carries one chosen Image under the images extra. The screen answers by
        // starting the crop screen.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", arrayListOf(Image(picked))))
        val crop = nextStarted()
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // the crop writes the file it was given, as UCrop does
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(picked.path!!).copyTo(File(output.path!!), overwrite = true)
        // The result returns the same output Uri, and the screen then adds the cropped file as a
        // sticker.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        waitUntil { stickerView.stickers.size == 2 }
        // The cropped pick is added above the cut-out, as the second sticker.
        assertTrue(stickerView.stickers[1] is ImageSticker)
        // the cut-out's edit still opens the eraser on the screen's own photo
        stickerView.currentSticker = cutOut
        tapCorner(cutOut, 2)
        // The eraser still gets the screen's 200-pixel-wide photo, not the 80-pixel-wide pick.
        assertEquals(200, BitmapFactory.decodeFile(nextStarted().data!!.path).width)
    }

    @Test
    fun searchedPhotoCroppedToARatioBecomesTheBackground() {
        start()
        click(R.id.llBackground)
        // The search screen's answer comes back through CropInfoCache and an RxBus event, not
        // through an activity result.
        click(R.id.fabSearchBg)
        assertEquals(SearchBackgroundActivity::class.java.name, nextStarted().component!!.className)

        // These are the values the crop step leaves behind. They are set before the event that
        // makes the screen read them is published.
        CropInfoCache.uriContent = Uri.fromFile(image("crop.png", 160, 90))
        CropInfoCache.currentX = 16f
        CropInfoCache.currentY = 9f
        RxBus.publish(RxEvent.UpdateBackgroundEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropInfoCache.uriContent, (viewModel.background.value as UriBackground).uri)
        // The 16 by 9 values from the cache become the frame ratio.
        assertEquals("16.0:9.0", ratio())
        val canvases = (list(R.id.layoutCanvas).adapter as CanvasAdapter).data
        // The matching canvas, row 15, is marked selected and row 0 is cleared.
        assertTrue((canvases[15] as RatioCanvas).isSelected)
        assertFalse(canvases[0].isSelected)
    }

    @Test
    fun offlineWithoutTheModelAsksForAConnectionAndOkCloses() = assertOfflineWithoutTheModelAsksForAConnection {
        // Same as start but without waiting for the cut-out, because this start is expected to end
        // at the connection prompt.
        Glide.tearDown()
        val photo = Uri.fromFile(image("tmp.png", 200, 150))
        Robolectric.buildActivity(BackgroundActivity::class.java, Intent().setData(photo)).setup().get()
    }

    @Test
    fun saveWritesTheCanvasAndOpensTheShareScreen() {
        start()
        // The screen's first MediaStore row gets id 1; what is written there is kept here
        val saved = ByteArrayOutputStream()
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        // Every write to that Uri lands in saved, so the image can be decoded afterwards.
        shadowOf(activity.contentResolver).registerOutputStream(uri, saved)

        click(R.id.tvSave)
        // peek does not remove the intent, so nextStarted below still returns it. Saving ends with
        // the start of the share screen.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = nextStarted()
        assertEquals("com.dl.aicutphoto.ui.share.ShareActivity", share.component!!.className)
        // The share screen gets the MediaStore Uri the image was written to.
        assertEquals(uri, share.data)
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val canvas = activity.findViewById<View>(R.id.flContain)
        // The saved image is as wide as the canvas frame in pixels, with the cut-out's red square
        // at its centre.
        assertEquals(canvas.width, image.width)
        assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
    }
}
