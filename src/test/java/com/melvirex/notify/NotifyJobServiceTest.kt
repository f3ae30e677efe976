/*
 * Runs NotifyJobService against a media provider that lists the test's photos, and checks whether
 * it posts a notification. Before each test, makeRecentPhoto does the setup: it grants image and
 * notification permissions and writes an 8x8 PNG into photos. It also serves the PNG's bytes for
 * media id 1, registers Media under the media authority and initialises SharedPrefsFactory. Each
 * test sets the last-open time through SharedPreferencesUtils and calls onStartJob directly with
 * null parameters. A posted notification must open SplashActivity.
 */
package com.melvirex.notify

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class NotifyJobServiceTest {

    /** The device's media store, listing the photos a test makes (their bytes: registered streams). */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "bucket_display_name")).apply {
                // Lists each photo newer than the first selection argument, taken as seconds,
                // under bucket Camera with ids from 1. A file modified at 5500 ms counts as 5 s,
                // so it is listed for an argument of 4 but not for 5.
                photos.forEachIndexed { i, f -> if (f.lastModified() / 1000 > args!![0].toLong()) addRow(arrayOf(i + 1L, "Camera")) }
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun makeRecentPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val png = File(app.cacheDir, "recent.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        photos = listOf(png)
        // Id 1 is the id Media gives the first photo, so reading the listed row opens recent.png.
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), 1)
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        Robolectric.buildContentProvider(Media::class.java).create("media")
        SharedPrefsFactory.getInstance().initConfig(app)
    }

    private fun runJob(): NotifyJobService {
        val service = Robolectric.buildService(NotifyJobService::class.java).create().get()
        service.onStartJob(null)
        return service
    }

    @Test
    fun postsTheRecentPhotoTwoDaysAfterTheLastOpen() {
        // Three days before now, past the two days the test name requires since the last open.
        SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis() - 3 * 86_400_000L)
        val service = runJob()
        // The job finishes on its own later, so the test waits until the shadow records
        // jobFinished.
        waitUntil { shadowOf(service).isJobFinished }
        assertEquals(1, notifications.size)
        assertEquals("com.dl.aicutphoto.ui.splash.SplashActivity",
            shadowOf(notifications[0].contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun skipsWhenOpenedRecentlyAndSchedulesTheNextCheck() {
        SharedPreferencesUtils.setLatestOpenApp(System.currentTimeMillis())
        // no work goes on, so the job is not held for a jobFinished that never comes
        assertFalse(Robolectric.buildService(NotifyJobService::class.java).create().get().onStartJob(null))
        assertTrue(notifications.isEmpty())
        // Exactly one pending job: the next check, which the service schedules for itself.
        assertEquals(1, app.getSystemService(JobScheduler::class.java).allPendingJobs.size)
    }

    /**
     * Static so that Media, which Robolectric instantiates itself, can read the photos each test
     * sets before creating it.
     */
    companion object {
        var photos = listOf<File>()
    }
}
