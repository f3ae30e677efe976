/*
 * Starts SettingsActivity and checks each row. The recent-photo switch mirrors
 * SharePreferenceUtil.viewRecentPhoto and writes changes back. Feedback wraps a mailto SENDTO in a
 * chooser. More apps and language open their own activities, and back finishes. The rate row opens
 * a sheet whose completion goes through the activity. The flags persist, so a second start() in
 * the same test reads what the first activity stored.
 */
package com.dl.aicutphoto.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.dl.aicutphoto.R
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.ourapp.OurAppActivity
import com.vellevio.languagepicker.activity.LanguageActivity
import com.vellevio.ratemodule.RateBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after setup so work the activity posts during creation is done before views are read.
     */
    private fun start(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }

    @Test
    fun switchShowsTheStoredFlagAndStoresItsChange() {
        // Forced to false first so the switch's initial state is known no matter what earlier
        // tests stored.
        SharePreferenceUtil.viewRecentPhoto = false
        val switch = start().findViewById<CompoundButton>(R.id.switchView)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(SharePreferenceUtil.viewRecentPhoto)
        // A new instance must read the stored value, so the change survives the screen.
        assertTrue(start().findViewById<CompoundButton>(R.id.switchView).isChecked)
    }

    @Test
    fun rowsOpenMailMoreAppsAndLanguageAndBackFinishes() {
        val activity = start()
        val shadow = shadowOf(activity)
        activity.findViewById<View>(R.id.tvFeedback).performClick()
        // The started intent is the chooser; the actual mail intent sits inside it as
        // EXTRA_INTENT.
        val mail = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto address must be the app's email_address string, and it may be followed by
        // more of the Uri.
        assertTrue(mail.data.toString().startsWith("mailto:" + activity.getString(R.string.email_address)))
        activity.findViewById<View>(R.id.tvMoreApp).performClick()
        assertEquals(OurAppActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // The language row shows the default locale's display name.
        assertEquals(Locale.getDefault().displayName, activity.findViewById<TextView>(R.id.tvLanguage).text)
        activity.findViewById<View>(R.id.llLanguage).performClick()
        assertEquals(LanguageActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateSheetCompletesThroughTheHostAndTheRowHidesOnceRated() {
        // Cleared so the rate row is visible and the sheet can open.
        SharePreferenceUtil.rated = false
        val activity = start()
        activity.findViewById<View>(R.id.tvRateApp).performClick()
        idle()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag(RateBottomSheetFragment::class.java.simpleName) as RateBottomSheetFragment
        // Choosing imgGood and then tvAction completes the rating.
        sheet.requireView().findViewById<View>(R.id.imgGood).performClick()
        idle()
        sheet.requireView().findViewById<View>(R.id.tvAction).performClick()
        idle()
        assertTrue(SharePreferenceUtil.rated)
        // The sheet must dismiss itself, and the store details page must be started from the
        // activity, not from the sheet.
        assertFalse(sheet.isAdded)
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("market://details?id="))
        // A new instance hides the row once rated is stored.
        assertEquals(View.GONE, start().findViewById<View>(R.id.tvRateApp).visibility)
    }
}
