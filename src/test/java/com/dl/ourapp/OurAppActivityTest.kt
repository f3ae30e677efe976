/*
 * Starts OurAppActivity with APP_ID_KEY set to com.dl.aicutphoto, then checks two things. Its
 * RecyclerView must list every app from OurAppUtil.getApps except that one. Tapping the first row
 * must start an ACTION_VIEW intent whose data ends with id= followed by that row's package name.
 */
package com.dl.ourapp

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class OurAppActivityTest {

    @Test
    fun listsTheOtherAppsAndOpensTheStorePageOfTheTappedOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OurAppActivity::class.java)
            .putExtra(OurAppActivity.APP_ID_KEY, "com.dl.aicutphoto")
        val activity = Robolectric.buildActivity(OurAppActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as AppAdapter
        // The list holds one fewer than all the apps: with five known apps there are four rows.
        assertEquals(OurAppUtil.getApps().size - 1, adapter.itemCount)
        assertTrue(adapter.data.none { it.packageName == "com.dl.aicutphoto" })

        list.getChildAt(0).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("id=" + adapter.data[0].packageName))
    }
}
