/*
 * Drives the search-background screen under Robolectric against a local stub of the Pexels API
 * that is started before every test. Each test builds the activity, types a key into the search
 * field and fires the keyboard search action, then waits until the result adapter holds the count
 * the stub serves for that key: 20 for "nature" (22 once the next page is appended), 3 for "Love".
 * The tests cover paging, a late page for an old key being dropped, a download that fails, the
 * keyword chips, the downloads tab, closing the screen and a request the server refuses.
 */
package com.dl.aicutphoto.ui.background.searchbackground

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.ui.crop.CropBackgroundActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.pexels.PexelsServer
import java.io.File
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class SearchBackgroundActivityTest {
    @Before
    fun server() {
        // Runs before each test so the activity's requests have a server to reach; further down,
        // the string start() returns is also used as the base of a photo URL.
        PexelsServer.start()
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs the work posted during startup, so views and adapters are in place before a
     * test touches them.
     */
    private fun start() = Robolectric.buildActivity(SearchBackgroundActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun search(activity: SearchBackgroundActivity, key: String) {
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's
        // search key, so whatever editor-action listener the activity set on the field starts the
        // request.
        activity.findViewById<EditText>(R.id.edtSearch).apply { setText(key) }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchListsTheServersPhotosAndLoadsTheNextPageAtTheEnd() {
        val activity = start()
        search(activity, "nature")
        // The first page for "nature" is 20 items; once it is in, the list must be visible and the
        // progress layout gone.
        waitUntil { activity.resultAdapter.data.size == 20 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerResult)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llProgress).visibility)
        // Scrolling far past the end reaches the last item and asks for the next page; 22 means
        // two items were appended to the first 20, not a fresh list.
        list.scrollBy(0, 10000)
        waitUntil { activity.resultAdapter.data.size == 22 }
    }

    @Test
    fun aNewKeyDropsThePageStillComingForTheOldOne() {
        val activity = start()
        // ViewModelProvider with the activity as owner returns the same view model instance the
        // activity uses, so calling search() on it pages exactly as the screen would.
        val model = ViewModelProvider(activity)[SearchBackgroundViewModel::class.java]
        search(activity, "Love")
        search(activity, "nature")   // before Love's page is back
        // Only nature's 20 items may arrive; if Love's three late items were appended as well, the
        // count would not settle at 20.
        waitUntil { activity.resultAdapter.data.size == 20 }
        model.search()   // the next page, as scrolling to the end asks: nature's second, none skipped
        waitUntil { activity.resultAdapter.data.size == 22 }
    }

    @Test
    fun aPhotoThatFailsToDownloadOpensNothingAndCrashesNothing() {
        // Uncaught exceptions from any thread are collected instead of ending the run, so a crash
        // in the background download shows up as a failed assertion; the previous handler is put
        // back in finally.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = start()
            search(activity, "Love")
            waitUntil { activity.resultAdapter.data.size == 3 }
            // Points the first photo's large URL at a path the stub does not serve, by replacing
            // the /v1/ part of the address start() returns.
            activity.resultAdapter.data[0].src.large = PexelsServer.start().replace("/v1/", "/photos/gone.png")   // 404
            activity.findViewById<RecyclerView>(R.id.recyclerResult).getChildAt(0).performClick()
            // Gives the download time to fail on its own thread, then idles the main looper so
            // anything it posted back runs before the checks.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), crashes)
            // No crop screen may be started for a photo that never downloaded.
            assertNull(shadowOf(activity).peekNextStartedActivity())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun aKeyChipSearchesAndATapDownloadsThePhotoAndOpensTheCrop() {
        val activity = start()
        // The first keyword chip puts its key ("Love") in the search field and searches; the stub
        // answers with three photos.
        activity.findViewById<RecyclerView>(R.id.recyclerSearchKey).getChildAt(0).performClick()
        waitUntil { activity.resultAdapter.data.size == 3 }
        assertEquals("Love", activity.findViewById<EditText>(R.id.edtSearch).text.toString())
        activity.findViewById<RecyclerView>(R.id.recyclerResult).getChildAt(0).performClick()
        // The download is expected in the download folder of the app's files dir, under the stub
        // image's own name.
        val file = File(activity.filesDir, "download/photo-01.png")
        // The download runs asynchronously, so the test waits for a started intent instead of
        // reading one right after the click.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(CropBackgroundActivity::class.java.name, crop.component!!.className)
        assertEquals(Uri.fromFile(file), crop.data)
        assertTrue(file.length() > 0)
        // My download lists it in the same visit
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerDownload).adapter!!.itemCount == 1 }
    }

    @Test
    fun myDownloadListsTheFilesOpensTheCropAndACropFinishesTheScreen() {
        // Seeds the download folder with one stub image before the activity starts, so the My
        // download tab has exactly one file to list.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "download/a.png")
        file.parentFile!!.mkdirs()
        file.writeBytes(File("stubs/data/pexels/images/photo-02.png").readBytes())
        val activity = start()
        // Tab index 1 is the downloads tab; selecting it must hide the stock-photo layout.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerDownload)
        // Waits on the adapter count and the laid-out child count together, because getChildAt(0)
        // below needs a view that is already bound.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutStockPhotos).visibility)
        list.getChildAt(0).performClick()
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.fromFile(file), crop.data)
        // A RESULT_OK coming back from the crop screen must end this screen as well.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeGoesThroughTheInterstitialAndFinishes() {
        val activity = start()
        // The close button goes through the interstitial before finishing, which happens
        // asynchronously, hence the wait.
        activity.findViewById<View>(R.id.imgClose).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aFailedSearchLeavesTheListEmptyWithTheProgressHidden() {
        // Saved first and restored in finally, because system properties live for the whole JVM
        // and would otherwise leak into later tests.
        val key = System.getProperty("pexels.apiKey")
        System.setProperty("pexels.apiKey", "")   // the server refuses a request without a key
        try {
            val activity = start()
            val model = ViewModelProvider(activity)[SearchBackgroundViewModel::class.java]
            search(activity, "nature")
            // isLoading turning false marks the end of the refused request; after it the list must
            // still be empty and the spinner hidden.
            waitUntil { !model.isLoading }
            assertTrue(activity.resultAdapter.data.isEmpty())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.llProgress).visibility)
        } finally {
            System.setProperty("pexels.apiKey", key)
        }
    }
}
