package com.dl.aicutphoto.utils

import com.dl.aicutphoto.helper.RxBus
import com.dl.aicutphoto.helper.RxEvent
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dl.aicutphoto.waitUntil

@RunWith(RobolectricTestRunner::class)
class DownloadModelUtilTest {
    @get:Rule
    val data = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val localModel get() = File(app.filesDir, "model/hrnet_w18.nb")

    @After
    fun clearData() {
        System.clearProperty("stubs.data")
    }

    /** Starts the download and collects the RxBus events until its outcome arrives. */
    private fun download(): List<Any> {
        System.setProperty("stubs.data", data.root.path)
        val events = mutableListOf<Any>()
        val subscription = RxBus.listen(Any::class.java).subscribe { events.add(it) }
        DownloadModelUtil.downloadModelFile(app)
        waitUntil { events.any { it is RxEvent.EventDownloadModelSuccess || it is RxEvent.EventDownloadModelFailed } }
        subscription.dispose()
        return events
    }

    @Test
    fun copiesTheModelReportingProgressThenPublishesSuccess() {
        val model = File(data.newFolder("storage", "aicut_model"), "hrnet_w18.nb")
        model.writeBytes(ByteArray(600_000) { it.toByte() })

        val events = download()

        val progress = events.filterIsInstance<RxEvent.EventDownloadModelProgress>().map { it.progress }
        assertEquals(listOf(44, 87, 100), progress)
        assertTrue(events.last() is RxEvent.EventDownloadModelSuccess)
        assertArrayEquals(model.readBytes(), localModel.readBytes())
    }

    @Test
    fun publishesFailureWhenTheModelIsMissing() {
        val events = download()

        assertTrue(events.single() is RxEvent.EventDownloadModelFailed)
        assertFalse(localModel.exists())
    }
}
