/*
 * Checks the home screen's navigation under Robolectric: each card or button is clicked and the
 * next started intent is asserted. pickAndCrop walks the two-step gallery flow by feeding results
 * back: the album picker returns one Image, uCrop returns an output URI, and the intent started
 * after that must carry it as its data. A fake media ContentProvider serves the recent-photos row
 * from the file-level photos list, which is reset after each test along with the stubs.data
 * property. Other tests cover the permission request, the remote-config download, a billing setup
 * failure, starts from the splash screen and the exit dialog.
 */
package com.dl.aicutphoto.ui.main

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.background.BackgroundActivity
import com.dl.aicutphoto.ui.background.BackgroundUtil
import com.dl.aicutphoto.ui.editor.EditorActivity
import com.dl.aicutphoto.ui.purchase.Purchase2Activity
import com.dl.aicutphoto.ui.settings.SettingsActivity
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.aicutphoto.views.ExitDialogFragment
import com.dl.aicutphoto.views.LandExitDialog
import com.dl.ourapp.OurAppActivity
import com.example.samplestickerapp.stickermaker.erase.erase.albums.ListImageActivity
import com.dl.aicutphoto.waitUntil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The device's images as getRecentPhotos reads them (path and size). */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and order and returns one row per file in photos, with its
         * path as _data and its byte length as _size.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data", "_size")).apply { photos.forEach { addRow(arrayOf(it.path, it.length())) } }
        /**
         * Only query serves data; the write methods change nothing, returning null or a count of
         * 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        // photos and stubs.data live for the whole process, so they are cleared after each test to
        // keep later tests from seeing them.
        photos = emptyList()
        System.clearProperty("stubs.data")
    }

    /**
     * Grants image and camera access; a test that skips this gets the permission request instead
     * of the gallery.
     */
    private fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA
    )

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * nextStartedActivity consumes the intent, so each call returns the following one in order, or
     * null when none is left.
     */
    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun MainActivity.click(id: Int): Intent {
        findViewById<View>(id).performClick()
        return next()
    }

    /** Gallery pick (AlbumSelectActivity) then uCrop; returns what opens with the crop. */
    private fun MainActivity.pickAndCrop(card: Int): Intent {
        val picker = click(card)
        assertEquals(AlbumSelectActivity::class.java.name, picker.component!!.className)
        // The picker must be opened with a type extra of 1 for these cards.
        assertEquals(1, picker.getIntExtra("type", 0))
        val photo = Uri.fromFile(File(app.cacheDir, "photo.png"))
        // Returns RESULT_OK with an images list holding a single Image, as a finished pick would.
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", arrayListOf(Image(photo))))
        val crop = next()
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop's output URI under UCrop.EXTRA_OUTPUT_URI; the screen started next must carry
        // exactly this URI as its data.
        val cropped = Uri.fromFile(File(cacheDir, "tmp.png"))
        shadowOf(this).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        return next().also { assertEquals(cropped, it.data) }
    }

    @Test
    fun aiCutPicksAPhotoCropsItAndOpensTheEditor() {
        grant()
        assertEquals(EditorActivity::class.java.name, start().pickAndCrop(R.id.clAICut).component!!.className)
    }

    @Test
    @Config(qualifiers = "land")
    fun changeBackgroundOpensTheBackgroundScreenAndTheLandscapeAiCutCardWorks() {
        grant()
        // In landscape the AI cut card has its own id, cardAICut, and both flows run one after the
        // other on the same activity.
        val main = start()
        assertEquals(BackgroundActivity::class.java.name, main.pickAndCrop(R.id.clBackground).component!!.className)
        assertEquals(EditorActivity::class.java.name, main.pickAndCrop(R.id.cardAICut).component!!.className)
    }

    @Test
    fun withoutPermissionTheGalleryIsNotOpened() {
        val main = start()
        main.findViewById<View>(R.id.clAICut).performClick()
        // Without a grant the click starts the system permission request instead of the gallery,
        // with CAMERA as the last permission asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", main.next().action)
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.last())
    }

    @Test
    fun recentPhotosAreListedAndATapCropsThePhoto() {
        grant()
        // The content is arbitrary; the provider reports only the file's path and its 10-byte
        // size.
        val photo = File(app.cacheDir, "recent.png").apply { writeBytes(ByteArray(10)) }
        photos = listOf(photo)
        // Registers the fake provider under the media authority, so the activity's recent-photos
        // query reaches it.
        Robolectric.buildContentProvider(Media::class.java).create("media")
        val main = start()
        val row = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { row.childCount == 1 }
        row.getChildAt(0).performClick()
        val crop = main.next()
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // Tapping a recent photo goes straight to uCrop with that file as the input URI.
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI))

        // With the flag off, a newly started home screen must not show the recent-photos row.
        SharePreferenceUtil.viewRecentPhoto = false
        Robolectric.buildActivity(MainActivity::class.java).setup().resume()
        assertFalse(start().findViewById<View>(R.id.recyclerView).isShown)
    }

    @Test
    fun remoteConfigDownloadsTheBackgroundManifestAndStoresItsNumbersWhileNoUpdateStarts() {
        grant()
        val main = start()
        // backgroundVersion reaching 1 marks the downloaded manifest; by then the background file
        // exists and the free count of 3 is stored.
        waitUntil { SharePreferenceUtil.backgroundVersion == 1L }
        assertTrue(BackgroundUtil.isBackgroundFileExist(app))
        assertEquals(3L, SharePreferenceUtil.freeBackgroundNumber)
        // Without a Play Store the in-app update check finds nothing to start.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun albumSettingsAndMoreAppsOpenTheirScreens() {
        grant()
        val main = start()
        assertEquals(ListImageActivity::class.java.name, main.click(R.id.clAlbum).component!!.className)
        assertEquals(SettingsActivity::class.java.name, main.click(R.id.imgSettings).component!!.className)
        val more = main.click(R.id.clMoreApp)
        assertEquals(OurAppActivity::class.java.name, more.component!!.className)
        // The more-apps screen receives this app's id under OurAppActivity.APP_ID_KEY.
        assertEquals("com.dl.aicutphoto", more.getStringExtra(OurAppActivity.APP_ID_KEY))
    }

    @Test
    fun removeAdsOpensThePurchaseScreenAndTheFirstSplashStartOnlyClearsTheFirstTimeFlag() {
        grant()
        val main = start()
        assertEquals(Purchase2Activity::class.java.name, main.click(R.id.imgRemoveAds).component!!.className)

        // The first start from the splash only clears isFirstTime and opens nothing; the second
        // such start opens the purchase screen.
        val fromSplash = Intent(app, MainActivity::class.java).putExtra("from_splash", true)
        assertNull(shadowOf(start(fromSplash)).nextStartedActivity)
        assertFalse(SharePreferenceUtil.isFirstTime)
        assertEquals(Purchase2Activity::class.java.name, start(fromSplash).next().component!!.className)
    }

    @Test
    fun billingSetUpFailureHidesRemoveAds() {
        // With stubs.data pointed at the cache dir, billing setup fails and the remove-ads button
        // must disappear.
        System.setProperty("stubs.data", app.cacheDir.path)
        val main = start()
        waitUntil { !main.findViewById<View>(R.id.imgRemoveAds).isShown }
    }

    @Test
    fun backAsksBeforeLeavingAndExitFinishes() {
        val main = start()
        // Back goes through the dispatcher; the dialog arrives by a fragment transaction, executed
        // here so it can be found by its class's simple name.
        main.onBackPressedDispatcher.onBackPressed()
        main.supportFragmentManager.executePendingTransactions()
        val dialog = main.supportFragmentManager.findFragmentByTag(ExitDialogFragment::class.java.simpleName) as ExitDialogFragment
        // In portrait the plain exit dialog shows, not the landscape subclass.
        assertFalse(dialog is LandExitDialog)
        dialog.requireView().findViewById<View>(R.id.tvExit).performClick()
        assertTrue(main.isFinishing)
    }
}

/**
 * Shared by the tests that fill it and the Media provider, which Robolectric creates with no
 * arguments, so files reach the provider only through this variable.
 */
private var photos: List<File> = emptyList()
