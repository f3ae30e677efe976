/*
 * Asks StickerUtil for a sticker whose Uri points at a file that does not exist. The callbacks are
 * recorded in call order and the test waits for three of them. It expects exactly started,
 * finished and error, with no local file kept afterwards.
 */
package com.dl.aicutphoto.utils

import com.dl.aicutphoto.model.CloudSticker
import com.dl.aicutphoto.model.CloudStickerCategory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class StickerUtilTest {
    @Test
    fun failedDownloadReportsAnErrorAndKeepsNoFile() {
        val app = RuntimeEnvironment.getApplication()
        val category = CloudStickerCategory("Animals", listOf(), 0)
        val sticker = CloudSticker(File("stubs/data/none.png").toURI().toString(), "none")
        val calls = mutableListOf<Any>()

        // The last callback appends whatever it receives, so any call to it adds a fourth entry
        // and breaks the list equality below.
        StickerUtil.getStickerFile(app, category, sticker, { calls += "started" }, { calls += "finished" },
            { calls += "error" }, { calls += it })
        // The callbacks arrive asynchronously, so the test polls until three have been recorded.
        waitUntil { calls.size >= 3 }

        assertEquals(listOf("started", "finished", "error"), calls)
        assertFalse(StickerUtil.isStickerExists(app, category, sticker))
    }
}
