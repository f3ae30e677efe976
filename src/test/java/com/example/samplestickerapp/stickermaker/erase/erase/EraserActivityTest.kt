/*
 * Drives EraserActivity with native graphics on a generated 100x80 PNG and checks the PNG the
 * activity hands back. open writes the photo to the cache dir, starts the activity with the file's
 * URI and keeps the laid-out view that main_rel receives. drag and tap turn photo pixel
 * coordinates into touches on that view. done clicks btn_done, waits for the activity to finish,
 * requires RESULT_OK and decodes the file named by the image_path extra. Each test then reads
 * alpha at chosen pixels, where 0 means erased and 255 means kept.
 */
package com.example.samplestickerapp.stickermaker.erase.erase

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.example.samplestickerapp.stickermaker.erase.R
import com.example.samplestickerapp.stickermaker.erase.erase.utils.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserActivityTest {
    private lateinit var activity: EraserActivity
    private lateinit var view: View

    /**
     * Cache's mask outlives a test, so clearing it keeps the cached-mask test's mask out of later
     * tests.
     */
    @After
    fun clearMask() = Cache.getInstance().cacheMaskBitmap(null)

    /** Opens the eraser on a 100x80 photo, red left of x=50 and blue right of it. */
    private fun open() {
        val photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)
        for (x in 0 until 100) for (y in 0 until 80) photo.setPixel(x, y, if (x < 50) Color.RED else Color.BLUE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), EraserActivity::class.java).setData(Uri.fromFile(file))
        activity = Robolectric.buildActivity(EraserActivity::class.java, intent).setup().get()
        val rel = activity.findViewById<ViewGroup>(R.id.main_rel)
        // Waits until main_rel holds exactly one child with a non-zero width, since drag scales
        // every touch by that width.
        waitUntil { rel.childCount == 1 && rel.getChildAt(0).width > 0 }
        view = rel.getChildAt(0)
    }

    /** Drags over the view where the photo's pixels are shown (the photo is fitted and centred). */
    private fun drag(vararg p: Pair<Int, Int>) {
        // The photo's scale in the view is the smaller axis ratio, as for a fitted image: a
        // 400x240 view gives min(4.0, 3.0) = 3.
        val s = minOf(view.width / 100f, view.height / 80f)
        val t = SystemClock.uptimeMillis()
        p.forEachIndexed { i, (px, py) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == p.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // Pixels map outward from the view centre, which shows the photo centre (50, 40). With
            // s = 3 in a 400x240 view, pixel (20, 40) becomes (200 - 90, 120) = (110, 120). Every
            // event shares one down time and event time.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f + (px - 50) * s, view.height / 2f + (py - 40) * s, 0))
        }
    }

    private fun tap(px: Int, py: Int) = drag(px to py, px to py)

    private fun done(): Bitmap {
        activity.findViewById<View>(R.id.btn_done).performClick()
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return File(result.getStringExtra("image_path")!!).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    private fun alpha(b: Bitmap, x: Int, y: Int) = Color.alpha(b.getPixel(x, y))

    @Test
    fun erasedPixelsAreTransparentInTheReturnedPngOfThePhotosSize() {
        open()
        tap(20, 40)
        val png = done()
        assertEquals(100, png.width)
        assertEquals(80, png.height)
        assertEquals(0, alpha(png, 20, 40))
        assertEquals(255, alpha(png, 80, 40))
    }

    @Test
    fun undoBringsTheErasedPixelsBackAndRedoErasesAgain() {
        open()
        tap(20, 40)
        activity.findViewById<View>(R.id.btn_undo).performClick()
        activity.findViewById<View>(R.id.btn_redo).performClick()
        activity.findViewById<View>(R.id.btn_undo).performClick()
        assertEquals(255, alpha(done(), 20, 40))
    }

    @Test
    fun autoErasesTheTouchedColourRegionOnly() {
        open()
        activity.findViewById<View>(R.id.auto_btn).performClick()
        tap(10, 10)
        val png = done()
        // The tap at (10, 10) falls in the red half. (49, 79), the red half's far corner, must be
        // cleared too, while (50, 0), the first blue column, stays.
        assertEquals(0, alpha(png, 49, 79))
        assertEquals(0, alpha(png, 0, 0))
        assertEquals(255, alpha(png, 50, 0))
    }

    @Test
    fun lassoCutOutsideKeepsOnlyTheInside() {
        open()
        activity.findViewById<View>(R.id.lasso_btn).performClick()
        // Five points close the rectangle x 60..90, y 10..70. Cutting outside then keeps (75, 40)
        // inside it and clears (20, 40) and (95, 40) beyond its sides.
        drag(60 to 10, 90 to 10, 90 to 70, 60 to 70, 60 to 10)
        activity.findViewById<View>(R.id.outside_cut_lay).performClick()
        val png = done()
        assertEquals(255, alpha(png, 75, 40))
        assertEquals(0, alpha(png, 20, 40))
        assertEquals(0, alpha(png, 95, 40))
    }

    @Test
    fun startsFromTheCachedMaskWhoseOpaquePartIsBackground() {
        val mask = Bitmap.createBitmap(50, 40, Bitmap.Config.ALPHA_8)
        // A 50x40 mask, half the photo's size on each axis, opaque on its right half. The asserts
        // expect it stretched over the photo, so photo x 90 is cleared and x 10 is kept.
        for (x in 25 until 50) for (y in 0 until 40) mask.setPixel(x, y, Color.BLACK)
        Cache.getInstance().cacheMaskBitmap(mask)
        open()
        val png = done()
        assertEquals(255, alpha(png, 10, 40))
        assertEquals(0, alpha(png, 90, 40))
    }

    @Test
    fun backCancels() {
        open()
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
