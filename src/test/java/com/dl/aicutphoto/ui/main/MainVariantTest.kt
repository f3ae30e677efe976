/*
 * Drives the three home variant activities, and MainActivity in one test, under Robolectric by
 * clicking cards, drawer rows and menu items, then reading the intents they start from the
 * shadow's queue. The photo cards chain three intents. The picker's result carries an "images"
 * list of Image. The crop's result carries UCrop.EXTRA_OUTPUT_URI. The chosen screen is then
 * opened with the cropped Uri as its data. Other tests check the drawer rows, the rating sheet,
 * the promoted-app card, and that a recreated home neither offers the purchase again nor reopens a
 * screen. SharePreferenceUtil flags persist between activities, so a second home built in the same
 * test sees what the first one stored.
 */
package com.dl.aicutphoto.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.background.BackgroundActivity
import com.dl.aicutphoto.ui.editor.EditorActivity
import com.dl.aicutphoto.ui.main.variant.variant1.MainVariant1Activity
import com.dl.aicutphoto.ui.main.variant.variant2.MainVariant2Activity
import com.dl.aicutphoto.ui.main.variant.variant3.MainVariant3Activity
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.example.samplestickerapp.stickermaker.erase.erase.albums.ListImageActivity
import com.vellevio.languagepicker.activity.LanguageActivity
import com.vellevio.ratemodule.RateBottomSheetFragment
import com.vellevio.ratemodule.SecondFragment
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainVariantTest {
    /**
     * The Robolectric application; permissions are granted on its shadow and cache-dir Uris are
     * built from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every variant is checked the same way, and its simpleName is passed as the assertion message
     * so a failure names the variant.
     */
    private val variants: List<Class<out AppCompatActivity>> =
        listOf(MainVariant1Activity::class.java, MainVariant2Activity::class.java, MainVariant3Activity::class.java)

    /**
     * Grants the media and camera permissions before building, so the activity already holds them
     * when created. setup() runs create, start and resume, so the views are clickable at once.
     */
    private fun <T : AppCompatActivity> start(cls: Class<T>): T {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        return Robolectric.buildActivity(cls).setup().get()
    }

    /**
     * Clicks the view and pops the oldest unread started intent. The queue is consumed, so each
     * call returns a different intent. If nothing started, the platform-typed result is null and
     * only fails where it is dereferenced.
     */
    private fun Activity.click(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachVariantsCardsOpenTheEditorTheBackgroundScreenAndTheAlbum() {
        for (cls in variants) {
            val home = start(cls)
            // Both cards go through the same picker, crop and open chain and differ only in the
            // final screen, e.g. cardAICut must end at EditorActivity.
            for ((card, screen) in listOf(R.id.cardAICut to EditorActivity::class.java, R.id.cardChangeBackground to BackgroundActivity::class.java)) {
                val picker = home.click(card)
                // The file is never written; only its Uri travels through the intents.
                val photo = Uri.fromFile(File(app.cacheDir, "photo.png"))
                // Answering the exact picker intent makes the home receive the result under the
                // request code it used itself.
                shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", arrayListOf(Image(photo))))
                // The picker result must make the home start the crop next; this pops that crop
                // request.
                val crop = shadowOf(home).nextStartedActivity
                val cropped = Uri.fromFile(File(app.cacheDir, "tmp.png"))
                shadowOf(home).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
                val opened = shadowOf(home).nextStartedActivity
                assertEquals(cls.simpleName, screen.name, opened.component!!.className)
                // The opened screen must receive the crop output, not the originally picked photo.
                assertEquals(cropped, opened.data)
            }
            // The album card starts ListImageActivity directly, with no picker or crop in between.
            assertEquals(ListImageActivity::class.java.name, home.click(R.id.cardYourPhoto).component!!.className)
            // The menu item is delivered through onOptionsItemSelected with a RoboMenuItem, so no
            // menu needs inflating.
            home.onOptionsItemSelected(RoboMenuItem(R.id.itemGetPro))
            assertEquals(Purchase2Activity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aRecreatedHomeOffersNoSecondPurchaseAndItsCropOpensTheChosenScreenOnce() {
        SharePreferenceUtil.isFirstTime = false
        // MainActivity runs first; on it the same action is bound to clBackground instead of
        // cardChangeBackground.
        for (cls in listOf(MainActivity::class.java) + variants) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
            // Kept as an ActivityController so it can be recreated. home.get() must be re-read
            // after each recreate, because recreate swaps in a new instance. The from_splash extra
            // is what the purchase check below expects the offer to follow.
            val home = Robolectric.buildActivity(cls, Intent(app, cls).putExtra("from_splash", true)).setup()
            assertEquals(Purchase2Activity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
            val picker = home.get().click(if (cls == MainActivity::class.java) R.id.clBackground else R.id.cardChangeBackground)
            val photo = Uri.fromFile(File(app.cacheDir, "photo.png"))
            shadowOf(home.get()).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", arrayListOf(Image(photo))))
            // Popped only to empty the queue, so the assertion after the recreate sees just what
            // the new instance starts.
            shadowOf(home.get()).nextStartedActivity   // the crop

            home.recreate()   // e.g. rotated while cropping
            // A recreated home must not start anything, in particular not a second
            // Purchase2Activity.
            assertNull(cls.simpleName, shadowOf(home.get()).nextStartedActivity)
            val cropped = Uri.fromFile(File(app.cacheDir, "tmp.png"))
            // The crop was requested by the destroyed instance, so the result goes straight to the
            // new one under UCrop.REQUEST_CROP. It must still remember that the background screen
            // was chosen.
            shadowOf(home.get()).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
            assertEquals(cls.simpleName, BackgroundActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
            home.recreate()   // back from that screen, rotated
            // After coming back and rotating again, the background screen must not be opened a
            // second time.
            assertNull(cls.simpleName, shadowOf(home.get()).nextStartedActivity)
        }
    }

    @Test
    fun drawerItemsReachTheirScreensAndRatingHidesRateUs() {
        val home = start(MainVariant1Activity::class.java)
        assertEquals(Purchase2Activity::class.java.name, home.click(R.id.llGetPro).component!!.className)
        assertEquals(LanguageActivity::class.java.name, home.click(R.id.llLanguage).component!!.className)
        // Sharing the app goes through a chooser, so only the action is checked, not the wrapped
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, home.click(R.id.llShareApp).action)
        assertTrue(home.click(R.id.llMoreApp).data.toString().startsWith("market://search"))
        // Only the ending of the version label is compared.
        assertTrue(home.findViewById<android.widget.TextView>(R.id.tvVersion).text.endsWith("6.1.8"))

        home.findViewById<View>(R.id.llRateUs).performClick()
        // Runs the sheet's pending show transaction synchronously, so it can be found by tag
        // below.
        home.supportFragmentManager.executePendingTransactions()
        val sheet = home.supportFragmentManager.findFragmentByTag(RateBottomSheetFragment::class.java.simpleName)!!
        // The sheet's first inner page is added through its child manager and needs the same flush
        // before imgExcellent exists.
        sheet.childFragmentManager.executePendingTransactions()
        sheet.requireView().findViewById<View>(com.vellevio.ratemodule.R.id.imgExcellent).performClick()
        sheet.childFragmentManager.executePendingTransactions()
        // Picking the top rating must swap in exactly one child fragment, the SecondFragment.
        assertTrue(sheet.childFragmentManager.fragments.single() is SecondFragment)
        sheet.requireView().findViewById<View>(com.vellevio.ratemodule.R.id.tvAction).performClick()
        assertTrue(SharePreferenceUtil.rated)
        // isShown also checks ancestors; the row must be hidden in the current home.
        assertFalse(home.findViewById<View>(R.id.llRateUs).isShown)
        // A freshly started Variant 2 reads the stored rated flag and keeps its row hidden.
        assertFalse(start(MainVariant2Activity::class.java).findViewById<View>(R.id.llRateUs).visibility == View.VISIBLE)
    }

    @Test
    fun aPromotedAppOpensItsStorePageAndStaysHidden() {
        val home = start(MainVariant3Activity::class.java)
        assertEquals("market://details?id=com.example.dialer.callscreen", home.click(R.id.clApp1).data.toString())
        assertFalse(home.findViewById<View>(R.id.clApp1).isShown)
        val again = start(MainVariant3Activity::class.java)
        // The next home keeps the tapped app hidden but still shows the second promoted card.
        assertFalse(again.findViewById<View>(R.id.clApp1).visibility == View.VISIBLE)
        assertNotNull(again.findViewById<View>(R.id.clApp2).takeIf { it.visibility == View.VISIBLE })
    }
}
