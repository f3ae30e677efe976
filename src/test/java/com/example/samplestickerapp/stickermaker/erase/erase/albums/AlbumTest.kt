package com.example.samplestickerapp.stickermaker.erase.erase.albums

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.samplestickerapp.stickermaker.erase.R
import com.example.samplestickerapp.stickermaker.erase.erase.EraserActivity
import com.dl.aicutphoto.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** MediaStore's images table, as the album and the previews query it. */
class FakeMediaStore : ContentProvider() {
    val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("create table images(_id integer primary key, _display_name text, relative_path text, date_modified integer)")
        }
    }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("images", p, s, a, null, null, o)
    override fun insert(uri: Uri, v: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("images", null, v))
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("images", "_id=?", arrayOf(uri.lastPathSegment))
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    private lateinit var store: FakeMediaStore
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun savePhotos() {
        store = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        for ((name, path) in listOf("1.png" to "Pictures/AICut/", "x.png" to "DCIM/")) {
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("relative_path", path); put("date_modified", 1)
            })
        }
    }

    private fun preview(): PreviewImageActivity {
        val intent = Intent(app, PreviewImageActivity::class.java)
            .putExtra("from_key", "from_list").putExtra("PREVIEW_IMAGE_NAME", "1.png")
        val activity = Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count == 1 }
        return activity
    }

    @Test
    fun albumListsTheSavedPhotoAndOpensItInThePreview() {
        val activity = Robolectric.buildActivity(ListImageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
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
        assertEquals(1, store.db.query("images", null, null, null, null, null, null).use { it.count })
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun previewEditOpensTheEraserOnThePhoto() {
        val activity = preview()
        activity.findViewById<View>(R.id.imgMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.edit))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EraserActivity::class.java.name, next.component!!.className)
        assertEquals("content://media/external/images/media/1", next.data.toString())
    }
}
