/*
 * Starts StickerActivity, whose tabs are a menu page followed by one page per category read from
 * the stub database. By default that database lives under stubs/data, and stubs.data can point
 * elsewhere. Tapping a sticker downloads it through a DownloadStickerDialog when it has no local
 * file, then finishes with RESULT_OK and the file path under STICKER_KEY. A second tap must reuse
 * that file without a dialog. A missing sticker file ends in a toast and the screen stays. An
 * unreadable database ends in an error dialog whose OK finishes the screen.
 */
package com.dl.aicutphoto.ui.sticker

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityStickerBinding
import com.dl.aicutphoto.ui.sticker.fragment.MenuStickerCategoryFragment
import com.dl.aicutphoto.ui.sticker.fragment.StickerCategoryFragment
import com.dl.aicutphoto.views.DownloadStickerDialog
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class StickerActivityTest {
    /**
     * A fresh empty folder per test. Used as stubs.data, it either holds no database at all or
     * only a copied database with no sticker files.
     */
    @get:Rule
    val data = TemporaryFolder()

    @After
    fun clearData() = System.clearProperty("stubs.data").let { }

    private fun start(): Pair<StickerActivity, ActivityStickerBinding> {
        val activity = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        val b = ActivityStickerBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Returns once either outcome shows. More than one tab means categories were added after
        // the menu page; the alert dialog means the read failed.
        waitUntil { b.tabLayout.tabCount > 1 || ShadowDialog.getLatestDialog() is AlertDialog }
        return activity to b
    }

    /** The grid of the shown page's fragment. */
    private inline fun <reified F> StickerActivity.grid(): RecyclerView =
        supportFragmentManager.fragments.first { it is F && it.isResumed }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun showsTheSampleCategoriesAsTabsAndOpensOneFromTheMenu() {
        val (activity, b) = start()

        // The menu page is titled "All", followed by the two sample categories in database order.
        assertEquals(listOf("All", "Animals", "Shapes"), (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text })
        val menu = activity.grid<MenuStickerCategoryFragment>()
        // The menu lists the two categories. Tapping position 1, Shapes, must move the pager to
        // page 2, because page 0 is the menu.
        assertEquals(2, menu.adapter!!.itemCount)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { b.viewPager.currentItem == 2 }
        assertEquals(2, b.tabLayout.selectedTabPosition)
    }

    /** Taps the first sticker of the first category. */
    private fun tapFirstSticker(): StickerActivity {
        val (activity, b) = start()
        // Page 1 is the first category, Animals; the jump is made without a smooth scroll.
        b.viewPager.setCurrentItem(1, false)
        waitUntil { activity.supportFragmentManager.fragments.any { it is StickerCategoryFragment && it.isResumed } }
        activity.grid<StickerCategoryFragment>().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the first sticker of the first category; returns the result's file path. */
    private fun tapCat(downloads: Boolean): String {
        val activity = tapFirstSticker()
        // A lambda so the tag is looked up again at each use instead of once.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(DownloadStickerDialog.DOWNLOAD_STICKER_DIALOG_TAG) }
        if (downloads) {
            assertTrue(dialog()!!.isAdded)
            // Advances the main looper's clock by ten seconds so delayed download work runs. The
            // finish may still land asynchronously, hence the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            waitUntil { activity.isFinishing }
        } else assertNull(dialog())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra(STICKER_KEY)!!
    }

    @Test
    fun stickerTapDownloadsTheStickerThenReusesTheLocalFile() {
        val path = tapCat(downloads = true)

        // The relative path resolves against the test's working directory. The downloaded file
        // must be byte-identical to the stub storage's cat.png.
        assertArrayEquals(File("stubs/data/storage/stickers/animals/cat.png").readBytes(), File(path).readBytes())
        // The second tap must return the same path, reusing the local file.
        assertEquals(path, tapCat(downloads = false))
    }

    @Test
    fun aFailedDownloadClosesItsDialogAndTheScreenStays() {
        // Only the database is copied, so the categories load but the sticker's download fails.
        File("stubs/data/database.json").copyTo(File(data.root, "database.json"))   // without the stickers' files
        System.setProperty("stubs.data", data.root.path)
        val activity = tapFirstSticker()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.please_connect_internet), ShadowToast.getTextOfLatestToast())
        // The failed download must also close its dialog, and the screen stays open.
        assertNull(activity.supportFragmentManager.findFragmentByTag(DownloadStickerDialog.DOWNLOAD_STICKER_DIALOG_TAG))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backGoesThroughTheInterstitialAndCancels() {
        val (activity, _) = start()
        activity.onBackPressed()
        // Back must finish the screen with RESULT_CANCELED.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun failedReadShowsTheErrorDialogWhoseOkCloses() {
        // The empty folder has no database, so loading fails and start() returns on the error
        // dialog.
        System.setProperty("stubs.data", data.root.path)
        val (activity, _) = start()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.message_download_data_error),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
