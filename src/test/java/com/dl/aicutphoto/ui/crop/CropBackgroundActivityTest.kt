/*
 * Checks the crop screen under Robolectric: start() copies a stub image into the app's download
 * folder, opens the activity with that file's URI, makes it visible and waits until CropImageView
 * reports a non-null wholeImageRect, meaning the image has been laid out. The tests then drive the
 * canvas-ratio list and the custom-ratio dialog, and the confirm menu item for a pro and a non-pro
 * user. CropInfoCache and SharePreferenceUtil.isProUser are static state, so tests set them before
 * start() to have them in place when the activity is created.
 */
package com.dl.aicutphoto.ui.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.views.CustomRatioDialog
import com.dl.aicutphoto.views.JoinProDialog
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
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class CropBackgroundActivityTest {
    private fun start(): CropBackgroundActivity {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "download/photo-03.png").apply { parentFile!!.mkdirs() }
        file.writeBytes(File("stubs/data/pexels/images/photo-03.png").readBytes())
        val intent = Intent(app, CropBackgroundActivity::class.java).setData(Uri.fromFile(file))
        // visible() attaches the window so the views are measured and laid out, which the crop
        // view needs before wholeImageRect can be read.
        val activity = Robolectric.buildActivity(CropBackgroundActivity::class.java, intent).setup().visible().get()
        waitUntil { activity.findViewById<CropImageView>(R.id.cropImageView).wholeImageRect != null }
        return activity
    }

    @Test
    fun theCanvasListSetsTheRatioAndCustomGoesThroughTheDialog() {
        CropInfoCache.currentX = 3f   // a custom ratio: no entry is selected
        CropInfoCache.currentY = 7f
        val activity = start()
        val crop = activity.findViewById<CropImageView>(R.id.cropImageView)
        // The fixed ratio is on from the start even though 3:7 matches no entry in the list.
        assertTrue(crop.isFixAspectRatio)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(3).performClick()            // IG 4:5
        // aspectRatio comes back as a width-and-height Pair, so IG 4:5 reads as (4, 5).
        assertEquals(android.util.Pair(4, 5), crop.aspectRatio)
        list.getChildAt(1).performClick()            // Custom
        // The dialog is shown through a fragment transaction, which only commits once the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustomRatioDialog") as CustomRatioDialog
        // Width 3 and height 2 typed in, then OK: the crop view must now be locked to 3:2.
        dialog.requireView().findViewById<EditText>(R.id.edtWidth).setText("3")
        dialog.requireView().findViewById<EditText>(R.id.edtHeight).setText("2")
        dialog.requireView().findViewById<View>(R.id.tvOk).performClick()
        assertEquals(android.util.Pair(3, 2), crop.aspectRatio)
    }

    @Test
    fun confirmAsProCropsAndSendsTheBackgroundEvent() {
        // As a pro user, confirming crops straight away instead of offering the upgrade.
        SharePreferenceUtil.isProUser = true
        val activity = start()
        var events = 0
        // Counts UpdateBackgroundEvent posts on RxBus during the confirm; exactly one is expected,
        // and the subscription is disposed before asserting so nothing posted later is counted.
        val sub = RxBus.listen(RxEvent.UpdateBackgroundEvent::class.java).subscribe { events++ }
        shadowOf(activity).clickMenuItem(R.id.itemCheck)
        waitUntil { activity.isFinishing }
        sub.dispose()
        assertEquals(1, events)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The cropped image's URI must be left in CropInfoCache once the screen has finished with
        // RESULT_OK.
        assertNotNull(CropInfoCache.uriContent)
    }

    @Test
    fun confirmWithoutProShowsJoinProWhoseJoinOpensThePurchase() {
        // No pro flag is set here, so confirming shows the JoinProDialog instead of cropping.
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.itemCheck)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("JoinProDialog") as JoinProDialog
        assertTrue(dialog.dialog!!.isShowing)
        // btnUnlock is hidden in this dialog, so joining pro is the only way forward offered.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.btnUnlock).visibility)
        dialog.requireView().findViewById<View>(R.id.btnJoinPro).performClick()
        assertEquals(Purchase2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Opening the purchase screen leaves the crop screen running underneath.
        assertTrue(!activity.isFinishing)
    }
}
