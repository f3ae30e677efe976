/*
 * Runs AutoRemoveUtil.autoRemoveBackground on generated bitmaps and waits on a latch for either
 * callback. One test first has AssetPackUtils fetch the on-demand model pack. It then expects one
 * mask value per pixel, opaque over the plain white background and transparent inside the red
 * rectangle. The other test points the stubs.data system property at an empty temporary directory,
 * expects a callback within five seconds with no mask, and clears the property afterwards.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.segmentimage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoRemoveUtilTest {
    private val context = RuntimeEnvironment.getApplication()
    private var mask: IntArray? = null

    private fun cutOut(bitmap: Bitmap, seconds: Long): Boolean {
        val done = CountDownLatch(1)
        AutoRemoveUtil.autoRemoveBackground(context, bitmap, object : AutoRemoveUtil.OnMLSegmentImageCallback {
            override fun onSuccess(pixels: IntArray) { mask = pixels; done.countDown() }
            override fun onFailure() = done.countDown()
        })
        // await is false if neither callback comes in time, so a hang fails the test instead of
        // blocking it.
        return done.await(seconds, TimeUnit.SECONDS)
    }

    @Test
    fun maskFromTheFetchedModelPackErasesThePlainBackgroundAndKeepsTheShape() {
        AssetPackUtils.getInstance(context).downloadAssetPackIfNotAvailable(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AssetPackUtils.getInstance(context).isOnDemandAssetPackExist)

        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.WHITE)
            drawRect(40f, 30f, 80f, 60f, Paint().apply { color = Color.RED })
        }
        assertTrue(cutOut(photo, 20))
        // One alpha per photo pixel; the callers erase the photo where the mask is opaque.
        assertEquals(120 * 90, mask!!.size)
        // Row-major index y*120 + x: white pixel (5, 5) is 605 and must be opaque. (60, 45),
        // inside the red rectangle 40..80 x 30..60, is 5460 and must be transparent.
        assertEquals(255, Color.alpha(mask!![5 * 120 + 5]))
        assertEquals(0, Color.alpha(mask!![45 * 120 + 60]))
    }

    @Test
    fun withoutTheModelTheFailureComes() {
        System.setProperty("stubs.data", Files.createTempDirectory("nodata").toString())
        try {
            assertTrue(cutOut(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 5))
            assertNull(mask)
        } finally {
            System.clearProperty("stubs.data")
        }
    }
}
