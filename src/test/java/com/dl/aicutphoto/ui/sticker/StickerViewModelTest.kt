package com.dl.aicutphoto.ui.sticker

import android.os.Looper
import androidx.lifecycle.LiveData
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerViewModelTest {
    @get:Rule
    val data = TemporaryFolder()

    @After
    fun clearData() = System.clearProperty("stubs.data").let { }

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        observeForever { }
        val end = System.currentTimeMillis() + 10_000
        while (!done(value) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    @Test
    fun readsTheSampleCategoriesWithTheirStickers() {
        val viewModel = StickerViewModel(RuntimeEnvironment.getApplication())
        val categories = viewModel.cloudStickerCategories.await { !it.isNullOrEmpty() }!!

        assertEquals(listOf("Animals", "Shapes"), categories.map { it.name })
        assertEquals(listOf("cat", "fish", "frog"), categories[0].stickers.map { it.name })
        assertEquals(File("stubs/data/storage/stickers/animals/cat.png").toURI().toString(), categories[0].stickers[0].url)
    }

    @Test
    fun flagsAnErrorWhenTheReadFails() {
        System.setProperty("stubs.data", data.root.path)
        val viewModel = StickerViewModel(RuntimeEnvironment.getApplication())

        assertTrue(viewModel.loadDataError.await { it == true }!!)
    }
}
