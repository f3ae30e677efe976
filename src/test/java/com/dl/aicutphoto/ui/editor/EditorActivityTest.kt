/*
 * Exercises the editor screen with native graphics, so bitmaps hold real pixels that can be
 * compared. Each test writes a 60 x 40 PNG of a red square on a blue ground, opens EditorActivity
 * with its URI and waits until the view model reports DONE with both an object bitmap and a filter
 * list. Helpers read ImageView pixels at photo coordinates scaled to the displayed bitmap, tap
 * list items after forcing a layout pass, and wait for an ImageView to hold a new bitmap instance,
 * since rendering finishes off the main thread. The tests cover every tool, the offline prompt, a
 * photo with no object, the eraser round trip and saving to the share screen.
 */
package com.dl.aicutphoto.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.share.ShareActivity
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.dl.aicutphoto.assertOfflineWithoutTheModelAsksForAConnection
import com.dl.aicutphoto.waitUntil

/**
 * NATIVE graphics mode gives real pixel operations, and the fixed 360 x 720 dp screen fixes the
 * size the picture is loaded at, so scaled pixel reads land on the same spots every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class EditorActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Pixels are compared to this colour exactly, which holds because the PNG is written at
     * quality 100 without loss.
     */
    private val red = Color.rgb(220, 40, 40)

    /** A red square of the given side on a blue (or the given) ground, 60 x 40, as a PNG file. */
    private fun png(name: String, side: Int = 20, ground: Int = Color.rgb(30, 60, 200)): File {
        val bm = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bm.eraseColor(ground)
        // For side 20, x runs 20..39 and y 10..29, the same square EditorViewModelTest draws; side
        // 0 gives empty ranges and a plain ground with no square at all.
        for (x in 30 - side / 2 until 30 + side / 2) for (y in 20 - side / 2 until 20 + side / 2) bm.setPixel(x, y, red)
        // Written to the cache dir under the given name, so a second call with the same name
        // overwrites the file.
        return File(app.cacheDir, name).also { f -> f.outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun open(side: Int = 20): EditorActivity {
        // the pro filters' files, from this machine
        System.setProperty("filters.baseUrl", File("stubs/data/storage/aicut_filter").toURI().toString())
        // The side argument lets a test shrink the square to nothing (side 0) for the no-object
        // case.
        val intent = Intent(app, EditorActivity::class.java).setData(Uri.fromFile(png("photo.png", side)))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        // All three are checked because the state, the cut-out bitmap and the filter list arrive
        // separately; a test reading any of them earlier could find null.
        waitUntil { vm.state.value == EditorViewModel.State.DONE && vm.objectBitmap.value != null && vm.filterList.value != null }
        return activity
    }

    /**
     * Expects the view to hold a BitmapDrawable; any other drawable fails the cast.
     */
    private fun Activity.image(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap

    /** The picture is loaded at the display size: pixels are read at fractions of the 60 x 40 photo. */
    private fun Bitmap.at(x: Int, y: Int) = getPixel(width * x / 60, height * y / 40)

    /** Taps the item at position in a horizontal list, scrolling it into view first. */
    private fun RecyclerView.tap(position: Int) {
        // Scrolls, then measures and lays out the whole view tree at its current size, so the list
        // really binds the holder at that position; without the layout pass
        // findViewHolderForAdapterPosition could return null and the !! would throw.
        scrollToPosition(position)
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        rootView.run { measure(spec(width), spec(height)); layout(0, 0, width, height) }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Waits until the view's bitmap is another one than before the action. */
    private fun EditorActivity.rendered(id: Int, action: () -> Unit): Bitmap {
        // Compares references, not pixels: a finished render posts a new Bitmap object, so a
        // change of identity marks it even when the colours happen to stay the same.
        val before = image(id)
        action()
        waitUntil { image(id) !== before }
        return image(id)
    }

    @Test
    fun showsTheCutOutAndEveryToolChangesIt() {
        val activity = open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flProgress).visibility)
        // Corner (5, 5) is ground and must be cut away to full transparency; the centre (30, 20)
        // lies in the red square and keeps its colour exactly.
        assertEquals(0, Color.alpha(activity.image(R.id.imgObject).at(5, 5)))
        assertEquals(red, activity.image(R.id.imgObject).at(30, 20))

        // colour pop preset: the ground turns grey
        val bg = activity.rendered(R.id.imgBackground) { activity.findViewById<RecyclerView>(R.id.recyclerViewPreset).tap(2) }
        // Grey means the red and blue channels are equal, while the original blue ground had blue
        // far above red.
        bg.at(5, 5).let { assertTrue(Color.red(it) == Color.blue(it)) }

        // a pro filter downloads its file first, showing the progress
        activity.findViewById<View>(R.id.tvFilter).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filter).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewFilter)
        // The first pro entry in the model's list, wherever it sits; tap() scrolls to it before
        // clicking.
        val pro = activity.viewModel.filterList.value!!.indexOfFirst { it.isPro }
        list.tap(pro)
        // The pro filter only becomes the background filter after its file has downloaded from the
        // local folder open() set as filters.baseUrl.
        waitUntil { activity.viewModel.bgFilter.value!!.isPro }
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog is the download progress one, which must end at 100 with the success
        // text.
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(app.getString(R.string.download_successfully), dialog.findViewById<TextView>(R.id.tvDownloading).text)

        // object subject, then brightness on it
        activity.findViewById<View>(R.id.radioObject).performClick()
        // With the object chosen as subject the title changes and the preset tab is hidden.
        assertEquals(app.getString(R.string.objectt), activity.findViewById<TextView>(R.id.tvTittle).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvPreset).visibility)
        activity.findViewById<View>(R.id.tvEdit).performClick()
        activity.findViewById<View>(R.id.clBrightness).performClick()
        shadowOf(Looper.getMainLooper()).idle() // bound views change on the next frame
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEditDetail).visibility)
        assertEquals(app.getString(R.string.brightness), activity.findViewById<TextView>(R.id.tvEditDetailTitle).text)
        // The red centre is read before moving the seek bar to 95 and after the render, so a
        // changed pixel shows brightness acting on the object layer.
        val objBefore = activity.image(R.id.imgObject).at(30, 20)
        val obj = activity.rendered(R.id.imgObject) { activity.findViewById<SeekBar>(R.id.seekBarEdit).progress = 95 }
        assertNotEquals(objBefore, obj.at(30, 20))

        // outline on, and holding compare shows the original alone
        activity.findViewById<View>(R.id.imgEye).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // imgEye turns the outline view on.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgPath).visibility)
        val compare = activity.findViewById<View>(R.id.imgFlip)
        // Down and up share the same timestamps and position and differ only in action; while
        // pressed the cut-out is invisible so the original shows alone, and releasing brings the
        // outline back.
        val t = SystemClock.uptimeMillis()
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.imgObject).visibility)
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgPath).visibility)
    }

    @Test
    fun offlineWithoutTheModelAsksForAConnectionAndOkCloses() = assertOfflineWithoutTheModelAsksForAConnection {
        val intent = Intent(app, EditorActivity::class.java).setData(Uri.fromFile(png("photo.png")))
        Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
    }

    @Test
    fun noObjectFoundLeavesOnlyTheFilters() {
        // Side 0 draws no square and leaves a plain ground; the editor must then toast no_object,
        // hide the object tools and the edit button, and keep the filter panel.
        val activity = open(side = 0)
        assertEquals(app.getString(R.string.no_object), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.effectInforView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvPreset).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filter).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgEdit).visibility)
    }

    @Test
    fun editTakesTheErasedCutOutBack() {
        val activity = open()
        activity.findViewById<View>(R.id.imgEdit).performClick()
        val eraser = shadowOf(activity).nextStartedActivity
        assertEquals(EraserActivity::class.java.name, eraser.component!!.className)
        // The eraser is opened with the very photo URI the editor itself was started with.
        assertEquals(activity.intent.data, eraser.data)

        // The erased cut-out: a 10-pixel square at x 25..34, y 15..24 on a transparent ground,
        // returned through the image_path extra.
        val erased = png("erased.png", side = 10, ground = Color.TRANSPARENT)
        val obj = activity.rendered(R.id.imgObject) {
            shadowOf(activity).receiveResult(eraser, Activity.RESULT_OK, Intent().putExtra("image_path", erased.path))
        }
        // (22, 12) lay inside the original 20-pixel square but outside the erased 10-pixel one, so
        // it must now be transparent; (30, 20) lies in both and stays red.
        assertEquals(0, Color.alpha(obj.at(22, 12)))
        assertEquals(red, obj.at(30, 20))
    }

    @Test
    fun saveOpensShareWithTheSavedImageAndTheEditorKeepsIt() {
        val activity = open()
        val save = {
            activity.findViewById<View>(R.id.tvSave).performClick()
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            shadowOf(activity).nextStartedActivity
        }
        val share = save()
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        // The share intent's data is a URI readable through the content resolver; the saved image
        // keeps the blue ground at (5, 5), so the cut-out is saved on the original background.
        val saved = BitmapFactory.decodeStream(app.contentResolver.openInputStream(share.data!!))
        assertEquals(red, saved.at(30, 20))
        assertEquals(Color.rgb(30, 60, 200), saved.at(5, 5))

        // back from the share screen: the editor still draws its picture and saves it again
        val root = activity.window.decorView
        // Draws the whole window into an offscreen bitmap after returning from share, so a view
        // whose bitmap can no longer be drawn makes the test throw here.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val again = save()
        // A second save must produce a new URI rather than reuse the first one.
        assertNotEquals(share.data, again.data)
        assertEquals(red, BitmapFactory.decodeStream(app.contentResolver.openInputStream(again.data!!)).at(30, 20))
    }
}
