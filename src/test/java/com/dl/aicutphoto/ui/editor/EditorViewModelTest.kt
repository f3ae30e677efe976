/*
 * Tests EditorViewModel directly, without an activity, on a 60 x 40 photo with a red square at x
 * 20..39, y 10..29. editor() writes the PNG, makes the segmentation asset pack present, builds the
 * view model and waits until it is DONE with an object bitmap and a filter list. render() keeps
 * the current layer bitmaps, runs an action and waits for new instances to be posted. The two
 * tests check that an object filter leaves the background bitmap untouched and that each
 * adjustment changes pixels and keeps its value per subject.
 */
package com.dl.aicutphoto.ui.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import com.dl.aicutphoto.repository.LocalRepository
import com.dl.aicutphoto.ui.editor.EditorViewModel.EditDetail
import com.example.samplestickerapp.stickermaker.erase.erase.utils.AssetPackUtils
import org.junit.Assert.assertEquals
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
import com.dl.aicutphoto.waitUntil

/** The effects' rules, on a 60 x 40 photo: a red square on a blue ground. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun editor(): EditorViewModel {
        val bm = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bm.eraseColor(Color.rgb(30, 60, 200))
        for (x in 20 until 40) for (y in 10 until 30) bm.setPixel(x, y, Color.rgb(220, 40, 40))
        val file = File(app.cacheDir, "photo.png").also { f -> f.outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        AssetPackUtils.getInstance(app).downloadAssetPackIfNotAvailable(null) // the model is there
        // Idling delivers whatever the asset-pack call posted to the main thread before the view
        // model is built.
        shadowOf(Looper.getMainLooper()).idle()
        // Point(60, 40) matches the photo size, so the pixel coordinates the tests read are photo
        // coordinates.
        val vm = EditorViewModel(LocalRepository(app), Uri.fromFile(file), Point(60, 40))
        waitUntil { vm.state.value == EditorViewModel.State.DONE && vm.objectBitmap.value != null && vm.filterList.value != null }
        return vm
    }

    /** Renders run off the main thread: runs action and waits until the layers are new bitmaps. */
    private fun render(vm: EditorViewModel, background: Boolean = true, action: () -> Unit) {
        val obj = vm.objectBitmap.value
        val bg = vm.backgroundBitmap.value
        action()
        // With background = false only the object layer must change, for actions that should not
        // render the background again.
        waitUntil { vm.objectBitmap.value !== obj && (!background || vm.backgroundBitmap.value !== bg) }
    }

    @Test
    fun aFilterForTheObjectLeavesTheBackground() {
        val vm = editor()
        vm.setObjectSubject()
        // Kept so assertSame can prove by identity that the object filter did not replace the
        // background bitmap.
        val bg = vm.backgroundBitmap.value
        render(vm, background = false) { vm.setFilter(vm.filterList.value!!.first { it.name == "Mono" }) }
        val p = vm.objectBitmap.value!!.getPixel(30, 20)
        // Mono turns the red centre grey: all three channels equal.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p))
        assertEquals("Mono", vm.objFilter.value!!.name)
        assertEquals("Original", vm.bgFilter.value!!.name)
        assertSame(bg, vm.backgroundBitmap.value)
    }

    @Test
    fun eachAdjustmentChangesThePixelsAndKeepsItsValuePerSubject() {
        val vm = editor()
        vm.setEditorTool()
        // Each detail is moved to a value away from its start, and the square's corner pixel (20,
        // 10) must differ once the render is in.
        for ((detail, value) in listOf(EditDetail.CONTRAST to 90, EditDetail.BRIGHTNESS to 80, EditDetail.SATURATION to 0, EditDetail.BLUR to 100)) {
            vm.setEditDetail(detail)
            val before = vm.objectBitmap.value!!.getPixel(20, 10)
            render(vm) { vm.setEditDetailValue(value) }
            // The detail's name is the failure message, so a failing run names the adjustment that
            // left the pixel alone.
            assertNotEquals(detail.name, before, vm.objectBitmap.value!!.getPixel(20, 10))
            assertEquals(value, vm.getSeekBarValue())
        }
        // Switching subject makes the seek bar read the background's own values instead of the
        // object's.
        vm.setBackgroundSubject()
        assertEquals(0, vm.getSeekBarValue()) // blur of the background alone is untouched
    }
}
