package com.dl.aicutphoto.utils

import android.os.Looper
import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    private val source = File("stubs/data/storage/stickers/animals/cat.png")
    private val category = CloudStickerCategory("Animals", listOf(), 0)

    /** Runs getStickerFile and returns the callbacks it made, in order. */
    private fun get(sticker: CloudSticker): List<Any> {
        val calls = mutableListOf<Any>()
        StickerUtil.getStickerFile(app, category, sticker, { calls += "started" }, { calls += "finished" },
            { calls += "error" }, { calls += it })
        val end = System.currentTimeMillis() + 10_000
        while (calls.none { it == "error" || it is File } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return calls
    }

    @Test
    fun downloadsOnceThenGivesTheLocalFile() {
        val sticker = CloudSticker(source.toURI().toString(), "cat")
        val local = StickerUtil.getLocalStickerFile(app, category, sticker)!!

        assertEquals(listOf("started", "finished", local), get(sticker))
        assertArrayEquals(source.readBytes(), local.readBytes())
        assertEquals(listOf(local), get(sticker))
    }

    @Test
    fun reportsAnErrorAndKeepsNoFileWhenTheUrlFails() {
        val sticker = CloudSticker(File("stubs/data/none.png").toURI().toString(), "none")

        assertEquals(listOf("started", "finished", "error"), get(sticker))
        assertFalse(StickerUtil.isStickerExists(app, category, sticker))
    }
}
