/*
 * Launches SplashActivity and waits for it to start the home, which must carry from_splash and
 * leave the splash finishing. The home class comes from remote config. By default MainActivity
 * opens. A remote_config.json placed in the directory named by stubs.data can pick a variant
 * instead. Launching also leaves exactly one pending job for NotifyJobService.
 */
package com.dl.aicutphoto.ui.splash

import android.app.job.JobScheduler
import android.content.Intent
import com.dl.aicutphoto.ui.main.MainActivity
import com.dl.aicutphoto.ui.main.variant.variant2.MainVariant2Activity
import com.dl.aicutphoto.waitUntil
import com.melvirex.notify.NotifyJobService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        // Resets the property, so later tests read the default stub data.
        System.clearProperty("stubs.data")
    }

    private fun home(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The home is started asynchronously, so waitUntil polls. The also keeps the intent while
        // it is popped, because nextStartedActivity consumes it.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertTrue(splash.isFinishing)
        // The home is told it came from the splash through this extra.
        assertTrue(next!!.getBooleanExtra("from_splash", false))
        return next!!
    }

    @Test
    fun opensTheBaselineHomeAndSchedulesTheReminder() {
        assertEquals(MainActivity::class.java.name, home().component!!.className)
        // single() demands exactly one pending job, not just one for this service.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NotifyJobService::class.java.name, job.service.className)
    }

    @Test
    fun opensTheHomeVariantThatRemoteConfigNames() {
        val data = File(app.cacheDir, "data").apply { mkdirs() }
        // The config file names variant 2, which must open MainVariant2Activity.
        File(data, "remote_config.json").writeText("""{"aicut_main_ui_variant": 2}""")
        System.setProperty("stubs.data", data.path)
        assertEquals(MainVariant2Activity::class.java.name, home().component!!.className)
    }
}
