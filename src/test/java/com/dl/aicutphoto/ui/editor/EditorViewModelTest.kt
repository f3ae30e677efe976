package com.dl.aicutphoto.ui.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.dl.aicutphoto.repository.LocalRepository
import com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail
import com.dl.aicutphoto.utils.DownloadCallback
import com.dl.aicutphoto.utils.downloadFilter
import com.dl.aicutphoto.utils.filterExist
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A red square on a blue ground (or only the ground), 60 x 40. */
    private fun photo(withObject: Boolean = true): Uri {
        val bm = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bm.eraseColor(Color.rgb(30, 60, 200))
        if (withObject) for (x in 20 until 40) for (y in 10 until 30) bm.setPixel(x, y, Color.rgb(220, 40, 40))
        val file = File(app.cacheDir, "photo$withObject.png")
        file.outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun editor(withObject: Boolean = true): EditorViewModel {
        AssetPackUtils.getInstance(app).downloadAssetPackIfNotAvailable(null) // the model is there
        shadowOf(Looper.getMainLooper()).idle()
        val vm = EditorViewModel(LocalRepository(app), photo(withObject), Point(60, 40))
        waitFor { vm.state.value == EditorViewModel.State.DONE && vm.objectBitmap.value != null && vm.backgroundBitmap.value != null && vm.filterList.value != null }
        return vm
    }

    /** Renders run off the main thread: runs action and waits until the layers are new bitmaps. */
    private fun render(vm: EditorViewModel, background: Boolean = true, action: () -> Unit) {
        val obj = vm.objectBitmap.value
        val bg = vm.backgroundBitmap.value
        action()
        waitFor { vm.objectBitmap.value !== obj && (!background || vm.backgroundBitmap.value !== bg) }
    }

    private fun isGrey(c: Int) = Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c)

    @Test
    fun cutOutKeepsTheSubjectAndClearsTheGround() {
        val vm = editor()
        val obj = vm.objectBitmap.value!!
        assertEquals(false, vm.isNoObject.value)
        assertEquals(0, Color.alpha(obj.getPixel(5, 5)))
        assertEquals(Color.rgb(220, 40, 40), obj.getPixel(30, 20))
        assertEquals(Color.CYAN, vm.lineBitmap.value!!.getPixel(20, 20))
        assertEquals(0, vm.lineBitmap.value!!.getPixel(30, 20))
    }

    @Test
    fun noObjectModeWhenThePhotoIsPlain() {
        val vm = editor(withObject = false)
        assertEquals(true, vm.isNoObject.value)
        assertTrue(vm.showImageEdit.let { it.observeForever {}; it.value == android.view.View.GONE })
        assertEquals(0, Color.alpha(vm.objectBitmap.value!!.getPixel(30, 20)))
    }

    @Test
    fun presetSetsBothLayersAndAFilterOnlyTheChosenSubject() {
        val vm = editor()
        render(vm) { vm.setPreset(vm.presetList.value!![2]) } // colour pop: vivid object, grey ground
        assertTrue(isGrey(vm.backgroundBitmap.value!!.getPixel(5, 5)))
        assertNotEquals(Color.rgb(220, 40, 40), vm.objectBitmap.value!!.getPixel(30, 20))

        vm.setObjectSubject()
        val bg = vm.backgroundBitmap.value
        render(vm, background = false) { vm.setFilter(vm.filterList.value!!.first { it.name == "Mono" }) }
        assertTrue(isGrey(vm.objectBitmap.value!!.getPixel(30, 20)))
        assertEquals("Mono", vm.objFilter.value!!.name)
        assertEquals("Noir", vm.bgFilter.value!!.name)
        assertSame(bg, vm.backgroundBitmap.value)
    }

    @Test
    fun aProFilterAppliesItsCurveOnceDownloaded() {
        val vm = editor()
        val film = vm.filterList.value!!.first { it.isPro }
        assertFalse(filterExist(app, film))
        val percents = mutableListOf<Int>()
        var ended = false
        downloadFilter(app, film, object : DownloadCallback {
            override fun startDownload() {}
            override fun setDownloadProgress(progress: Int) { percents += progress }
            override fun endDownload() { ended = true }
            override fun fail(noInternet: Boolean, message: String?) = throw AssertionError(message)
        })
        waitFor { ended }
        assertTrue(filterExist(app, film))
        assertEquals(100, percents.last())
        render(vm) { vm.setFilter(film) }
        assertNotEquals(Color.rgb(30, 60, 200), vm.backgroundBitmap.value!!.getPixel(5, 5))
    }

    @Test
    fun eachAdjustmentChangesThePixelsAndKeepsItsValuePerSubject() {
        val vm = editor()
        vm.setEditorTool()
        for ((detail, value) in listOf(EditDetail.CONTRAST to 90, EditDetail.BRIGHTNESS to 80, EditDetail.SATURATION to 0, EditDetail.BLUR to 100)) {
            vm.setEditDetail(detail)
            val before = vm.objectBitmap.value!!.getPixel(20, 10)
            render(vm) { vm.setEditDetailValue(value) }
            assertNotEquals(detail.name, before, vm.objectBitmap.value!!.getPixel(20, 10))
            assertEquals(value, vm.getSeekBarValue())
        }
        vm.setBackgroundSubject()
        assertEquals(0, vm.getSeekBarValue()) // blur of the background alone is untouched
    }

    @Test
    fun saveWritesThePictureIntoPicturesAICut() {
        val vm = editor()
        vm.saveImage()
        waitFor { vm.saveUri.value != null }
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("Pictures/AICut", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = BitmapFactory.decodeStream(app.contentResolver.openInputStream(vm.saveUri.value!!))
        assertEquals(60, saved.width)
        assertEquals(Color.rgb(30, 60, 200), saved.getPixel(5, 5))
        assertEquals(Color.rgb(220, 40, 40), saved.getPixel(30, 20))
    }
}
