/*
 * Opens LanguageActivity on a German device and reads each row's tvName, expecting the device's
 * Deutsch first and then the configured languages. Clicking row 2, Français, and then the item_ok
 * menu item must set the application locales to fr, return RESULT_OK and finish the activity.
 */
package com.vellevio.languagepicker

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.vellevio.languagepicker.activity.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE-w360dp-h640dp")
class LanguageActivityTest {

    @Test
    fun listsTheDeviceLocaleFirstThenTheConfiguredOnesAndOkAppliesTheChosenOne() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_language)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString()
        }
        assertEquals(listOf("Deutsch", "English", "Français", "Español", "Tiếng Việt"), names)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(activity).clickMenuItem(R.id.item_ok)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
