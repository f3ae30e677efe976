/*
 * Starts the two purchase screens under Robolectric against a stubbed BillingClient and reads
 * their state from the data binding. The static BillingClient.ownedPurchases list decides whether
 * a purchase goes through. The stubs.data property picks the store data; pointing it at an empty
 * directory makes setup fail. Each start idles the main looper, so the billing callbacks posted
 * there have run before anything is asserted.
 */
package com.dl.aicutphoto.ui.purchase

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityPurchase2Binding
import com.dl.aicutphoto.databinding.ActivityPurchaseBinding
import com.dl.aicutphoto.utils.SharePreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /**
     * Runs every task queued on the main looper, including callbacks the billing stub posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity, B : ViewDataBinding> start(type: Class<T>): Pair<T, B> {
        val activity = Robolectric.buildActivity(type).setup().get()
        idle()
        // The binding is looked up from the first child of the content view. It is non-null only
        // if the screen inflated its layout through data binding, and the !! fails the test
        // otherwise.
        return activity to DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun purchase2() = start<Purchase2Activity, ActivityPurchase2Binding>(Purchase2Activity::class.java)

    @After
    fun tearDown() {
        // Both the list and the property are process-wide, so they are reset to keep one test's
        // purchases or store directory from leaking into the next.
        BillingClient.ownedPurchases.clear()
        System.clearProperty("stubs.data")
    }

    @Test
    fun offerShowsTheStorePrices() {
        val (_, b) = purchase2()
        assertEquals(View.GONE, b.flProgress.visibility)
        assertEquals(View.VISIBLE, b.clSub.visibility)
        // The prices come from the stub store's product details and are formatted by the screen.
        assertEquals("$2.99 / week", b.tvWeeklyPrice.text.toString())
        assertEquals("$19.99 one-time purchase", b.tvOneTimePrice.text.toString())
    }

    @Test
    fun purchaseOnTheUnpaidStoreLeavesTheOffer() {
        val (activity, b) = purchase2()
        // ownedPurchases is empty, so the purchase does not complete. The offer stays, no pro flag
        // is stored and the result stays RESULT_CANCELED.
        b.cardViewWeekly.performClick()
        idle()
        assertEquals(View.VISIBLE, b.clSub.visibility)
        assertEquals(View.GONE, b.clCongra.visibility)
        assertFalse(activity.isPro)
        assertFalse(SharePreferenceUtil.isProUser)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun paidPurchaseShowsCongratulation() {
        val (activity, b) = purchase2()
        // Added after start but before the click, so the purchase flow finds the one-time product
        // already owned.
        BillingClient.ownedPurchases.add(Purchase("""{"productId":"pro_one_time","purchaseToken":"t1"}""", ""))
        b.cardViewOneTime.performClick()
        idle()
        assertEquals(View.VISIBLE, b.clCongra.visibility)
        assertEquals(View.GONE, b.clSub.visibility)
        assertTrue(SharePreferenceUtil.isProUser)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun setupFailureShowsErrorDialogThatCloses() {
        // A fresh empty directory has no store data, so billing setup fails and the screen shows
        // its error dialog.
        System.setProperty("stubs.data", Files.createTempDirectory("nostore").toString())
        val (activity, _) = purchase2()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.purchase_error),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The dialog's positive button must finish the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun trialLabelFollowsThePlan() {
        val (_, b) = start<PurchaseActivity, ActivityPurchaseBinding>(PurchaseActivity::class.java)
        assertEquals("Yearly $29.99", b.rdbYearly.text.toString())
        // The yearly plan is selected at start and the button offers the trial. Choosing the
        // monthly plan switches the label to plain subscribe text.
        assertEquals("Start 3-day free trial", b.btnPurchase.text.toString())
        b.rdbMonthly.performClick()
        assertEquals("Subscribe", b.btnPurchase.text.toString())
    }
}
