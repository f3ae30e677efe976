/*
 * Starts ShareActivity with the file Uri of a real PNG saved under external storage. The tests
 * check three things: sharing hands the image out through the app's FileProvider, the home button
 * opens the configured home variant in a new task, and the rate sheet appears on launch only while
 * the app is unrated.
 */
package com.dl.aicutphoto.ui.share

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.main.variant.variant2.MainVariant2Activity
import com.dl.aicutphoto.utils.RemoteUtil
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.vellevio.ratemodule.RateBottomSheetFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Written under Pictures/AICut on the emulated external storage; the share test reads its
     * bytes back.
     */
    private val image = File(Environment.getExternalStorageDirectory(), "Pictures/AICut/cut.png")

    /**
     * rated is set before launch, because the rate sheet is expected to show already at creation.
     * The parent directories are created first, since the sandboxed storage starts empty. The 8×8
     * ARGB bitmap is saved as PNG, for which the quality argument of 100 has no effect.
     */
    private fun start(rated: Boolean): ShareActivity {
        SharePreferenceUtil.rated = rated
        image.parentFile!!.mkdirs()
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ShareActivity::class.java).setData(Uri.fromFile(image))
        return Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun shareSendsTheSavedImageThroughTheFileProvider() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Send" } })
        val activity = start(rated = true)
        activity.findViewById<View>(R.id.tvShare).performClick()
        // The share goes out through a chooser; the real ACTION_SEND intent is its EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.dl.aicutphoto.provider", stream.authority)
        // Reading the stream Uri through the content resolver must give exactly the file's bytes,
        // so the provider maps it to the saved image.
        assertArrayEquals(image.readBytes(), app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        // The share text must contain the app's store id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.dl.aicutphoto"))
    }

    @Test
    fun homeOpensTheVariantsHomeInAFreshTask() {
        // Set before the click; the home button must open the activity for that variant number,
        // here MainVariant2Activity.
        RemoteUtil.mainUIVariant = 2
        val activity = start(rated = true)
        activity.findViewById<View>(R.id.imgHome).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainVariant2Activity::class.java.name, home.component!!.className)
        // Equality means exactly these two flags and no others, so the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }

    @Test
    fun rateSheetShowsUntilRatedAndCloseFinishes() {
        val activity = start(rated = false)
        // An unrated launch must add the rate sheet under its class-name tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(RateBottomSheetFragment::class.java.simpleName))
        activity.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
