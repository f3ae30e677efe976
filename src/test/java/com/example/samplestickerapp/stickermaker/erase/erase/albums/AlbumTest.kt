/*
 * Exercises the album and preview screens against FakeMediaStore, an in-memory SQLite images table
 * registered under the media authority, whose file bytes sit in the cache dir as media-<id>.
 * Before each test, savePhotos inserts 1.png under Pictures/AICut/ and x.png under DCIM/, then
 * writes a red 100x80 PNG as the bytes of row 1. The tests open ListImageActivity,
 * PreviewImageActivity and PreviewCutOutActivity with the from_key and PREVIEW_IMAGE_NAME extras,
 * and check what each starts, shows or deletes. The last test also runs EraserActivity on the
 * previewed photo and follows the resulting cut-out back into the album.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.samplestickerapp.stickermaker.erase.R
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity
import com.dl.aicutphoto.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** MediaStore's images table, as the album and the previews query it, and each image's bytes. */
class FakeMediaStore : ContentProvider() {
    /**
     * Opened on first use as an in-memory database (null path). date_modified defaults to the
     * current Unix time in seconds when an insert omits it.
     */
    val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("create table images(_id integer primary key, _display_name text, relative_path text, " +
                "date_modified integer default (strftime('%s','now')), mime_type text, is_pending integer)")
        }
    }
    /**
     * The URI's last segment, the row id, picks the file, so id 1 opens cacheDir/media-1 as
     * savePhotos wrote it. Mode strings such as r or rw become ParcelFileDescriptor flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(context!!.cacheDir, "media-" + uri.lastPathSegment), ParcelFileDescriptor.parseMode(mode))
    override fun onCreate() = true
    /**
     * The URI is ignored; the caller's projection, selection, arguments and sort order go straight
     * to the table.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("images", p, s, a, null, null, o)
    override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, v))
    /** Ids of images another app made: deleting one needs the user's consent first. */
    val others = mutableSetOf<String>()
    override fun delete(uri: Uri, s: String?, a: Array<String>?): Int {
        // A listed id fails before any row is touched, with a RecoverableSecurityException
        // carrying an Allow action whose intent the app can send to ask the user.
        if (uri.lastPathSegment in others) throw RecoverableSecurityException(SecurityException(), "not owned", RemoteAction(
            Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "Allow", "Allow",
            PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)))
        // Deletes only by the id in the URI and ignores the selection. The result is the row
        // count, 0 or 1, since _id is the key.
        return db.delete("images", "_id=?", arrayOf(uri.lastPathSegment))
    }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    private lateinit var store: FakeMediaStore
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun savePhotos() {
        // media is the authority of MediaStore URIs, so the app's resolver calls on them reach
        // this provider.
        store = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        for ((name, path) in listOf("1.png" to "Pictures/AICut/", "x.png" to "DCIM/")) {
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // date_modified 1 makes both rows older than any row inserted later with 2 or with
                // the default current time.
                put("_display_name", name); put("relative_path", path); put("date_modified", 1)
            })
        }
        // 1.png: a red 100 x 80 photo
        val photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The name media-1 matches 1.png's row id, 1; x.png gets no bytes.
        File(app.cacheDir, "media-1").outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun preview(): PreviewImageActivity {
        val intent = Intent(app, PreviewImageActivity::class.java)
            .putExtra("from_key", "from_list").putExtra("PREVIEW_IMAGE_NAME", "1.png")
        val activity = Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
        // One page is expected although two rows exist: x.png under DCIM/ is not part of the
        // preview.
        waitUntil { activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count == 1 }
        return activity
    }

    /** Opens the album, waits for its rows and taps the first (the newest); returns what it starts. */
    private fun tapFirstInAlbum(rows: Int): Intent {
        val activity = Robolectric.buildActivity(ListImageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the count and the laid-out rows, since the click needs row 0 to exist as
        // a view.
        waitUntil { list.adapter!!.itemCount == rows && list.childCount == rows }
        list.getChildAt(0).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun albumListsTheSavedPhotoAndOpensItInThePreview() {
        // One row: only 1.png, under Pictures/AICut/, is expected, and not x.png under DCIM/.
        val next = tapFirstInAlbum(1)
        assertEquals(PreviewImageActivity::class.java.name, next.component!!.className)
        assertEquals("from_list", next.getStringExtra("from_key"))
        assertEquals("1.png", next.getStringExtra("PREVIEW_IMAGE_NAME"))
    }

    @Test
    fun previewDeleteRemovesThePhotoAfterYes() {
        val activity = preview()
        activity.findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One row is left of the two that savePhotos made.
        assertEquals(1, store.db.query("images", null, null, null, null, null, null).use { it.count })
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun previewFromTheCameraOpensAtTheNewestPhoto() {
        store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // date_modified 2 makes 2.png newer than 1.png, which has 1.
            put("_display_name", "2.png"); put("relative_path", "Pictures/AICut/"); put("date_modified", 2)
        })
        val intent = Intent(app, PreviewImageActivity::class.java).putExtra("from_key", "from_camera")
        val pager = Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get().findViewById<ViewPager>(R.id.viewPager)
        waitUntil { pager.adapter!!.count == 2 && pager.isShown }
        assertEquals(0, pager.currentItem)   // newest first
    }

    @Test
    fun cutOutDeleteOfAnotherAppsImageDeletesItOnceTheUserAllows() {
        val uri = store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", "_Cut_1.png"); put("relative_path", "Pictures/AICut/")
        })
        // The new row now counts as another app's, so the first delete throws.
        store.others += uri.lastPathSegment!!
        val intent = Intent(app, PreviewCutOutActivity::class.java)
            .putExtra("from_key", "from_list").putExtra("PREVIEW_IMAGE_NAME", "_Cut_1.png")
        val activity = Robolectric.buildActivity(PreviewCutOutActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count == 1 }
        activity.findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(activity).lastIntentSenderRequest)   // the system asks the user
        store.others.clear()   // who allows it
        // Reports the user's consent as the result for DELETE_PERMISSION_REQUEST. The test expects
        // the activity to delete again, and with others now empty that delete goes through.
        shadowOf(activity).callOnActivityResult(PreviewCutOutActivity.DELETE_PERMISSION_REQUEST, Activity.RESULT_OK, null)
        assertEquals(0, store.db.query("images", null, "_id=?", arrayOf(uri.lastPathSegment), null, null, null).use { it.count })
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun previewEditErasesIntoACutOutThatTheAlbumOpens() {
        val activity = preview()
        activity.findViewById<View>(R.id.imgMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the edit item rather than clicking a shown
        // menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.edit))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EraserActivity::class.java.name, next.component!!.className)
        // The eraser gets 1.png's content URI, id 1, backed by the red photo in media-1.
        assertEquals("content://media/external/images/media/1", next.data.toString())

        // a stroke in the middle of the photo, then done
        val eraser = Robolectric.buildActivity(EraserActivity::class.java, next).setup().get()
        val rel = eraser.findViewById<ViewGroup>(R.id.main_rel)
        waitUntil { rel.childCount == 1 && rel.getChildAt(0).width > 0 }
        val view = rel.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, view.height / 2f, 0))
        }
        eraser.findViewById<View>(R.id.btn_done).performClick()
        waitUntil { eraser.isFinishing }

        // the album lists the cut-out first and opens it in the cut-out preview
        val cutOut = tapFirstInAlbum(2)
        assertEquals(PreviewCutOutActivity::class.java.name, cutOut.component!!.className)
        assertTrue(cutOut.getStringExtra("PREVIEW_IMAGE_NAME")!!.matches(Regex("_Cut_\\d+\\.png")))
        val shown = Robolectric.buildActivity(PreviewCutOutActivity::class.java, cutOut).setup().get()
        val pager = shown.findViewById<ViewPager>(R.id.viewPager)
        // Waits until the first page's ImageView holds a BitmapDrawable, whose bitmap is read
        // next.
        waitUntil { pager.adapter!!.count == 1 && (pager.getChildAt(0)?.findViewById<ImageView>(R.id.img)?.drawable is BitmapDrawable) }
        val bitmap = (pager.getChildAt(0).findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap
        // The ratio must be within 0.02 of 100/80 = 1.25: the cut-out may be scaled but must keep
        // the photo's shape.
        assertEquals(100f / 80, bitmap.width.toFloat() / bitmap.height, 0.02f)
        assertEquals(0, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
        // The centre stroke cleared the middle, while the corner (2, 2), away from it, keeps the
        // photo's red.
        assertEquals(Color.RED, bitmap.getPixel(2, 2))
    }
}
