/*
 * Runs the subscription purchase screen. onCreate turns the loading flag on, loads images, calls
 * the base class's initPurchase, wires the listeners and observes the flag. The billing setup
 * callbacks turn loading off, then either show the congratulation panel for pro users or fill both
 * plan buttons with prices from the product details map. The purchase button buys the cached
 * details of the checked plan. Back presses show an interstitial ad before the screen finishes.
 */
package com.dl.aicutphoto.ui.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.tormezo.AdsConstant
import com.tormezo.InterstitialUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityPurchaseBinding
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.billing.BillingCache
import com.dl.billing.SingleLiveEvent
import com.dl.billing.billing.BillingActivityLifeCycle

class PurchaseActivity : BaseBillingActivity() {
    private val binding by lazy { ActivityPurchaseBinding.inflate(layoutInflater) }

    /**
     * Drives the visibility changes in setObserver; it is true from onCreate until either billing
     * setup callback sets it to false.
     */
    private val isLoading = SingleLiveEvent<Boolean>()
    private fun initListeners() {
        binding.imgClose.setOnClickListener {
            onBackPressed()
        }
        binding.btnPurchase.setOnClickListener {

            // If the cached details for the chosen id are null, purchaseSku does nothing, so a tap
            // before details exist has no effect.
            purchaseSku(
                skuDetails = if (binding.rdbMonthly.isChecked) {
                    BillingCache.instance.getProductDetails("sub_monthly")
                } else {
                    BillingCache.instance.getProductDetails("sub_yearly")
                },
            )
        }
        binding.btnHome.setOnClickListener {
            onBackPressed()
        }
        // Each listener unchecks the other plan to keep only one checked; that uncheck re-enters
        // the other listener with isChecked false, which it ignores.
        binding.rdbMonthly.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                showSave(false)
                updateButtonBuy(getFreeTrialDays("sub_monthly"))
                binding.rdbYearly.isChecked = false
            }
        }

        binding.rdbYearly.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                showSave(true)
                updateButtonBuy(getFreeTrialDays("sub_yearly"))
                binding.rdbMonthly.isChecked = false
            }
        }



        // Set after both listeners are attached so the yearly listener runs and applies yearly
        // styling and button text.
        binding.rdbYearly.isChecked = true

        binding.btnConsumeAll.setOnClickListener {
            consumeAllPurchases()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Catching OutOfMemoryError lets the screen open without the images instead of crashing.
        try {
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_congratulation))
                .into(binding.imgCongrats)
            Glide.with(this)
                .load(R.drawable.img_bg_purchase)
                .into(binding.imgPurchase)
            Glide.with(this)
                .load(R.drawable.ic_pro)
                .into(binding.imgCrown)
            Glide.with(this).load(R.drawable.off_icon)
                .into(binding.img50Percent)
            Glide.with(this).load(R.drawable.ic_pro)
                .into(binding.imgCrownCongra)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        binding.btnConsumeAll.visibility = View.GONE

    }


    private fun purchaseSku(
        skuDetails: ProductDetails?,
    ) {
        skuDetails?.let {
            purchase(skuDetails, object : BillingActivityLifeCycle.PurchaseResultCallback {
                override fun onPurchaseComplete(
                    billingResult: BillingResult?,
                    purchases: List<Purchase>?
                ) {
                    // Success is judged by isPro() rather than by the purchases list; if it is
                    // still false, the screen stays unchanged.
                    if (isPro()) {
                        AdsConstant.isNeverShow = true
                        // RESULT_OK tells the caller a pro purchase happened; the pro flag is also
                        // stored in preferences and the ads flag.
                        setResult(Activity.RESULT_OK)
                        binding.clCongra.isVisible = isPro()
                        binding.clSub.isVisible = !isPro()
                        SharePreferenceUtil.isProUser = true
                    }
                }

                override fun onTrial() {
                    //  Do nothing
                }

            })
        }

    }


    private fun setObserver() {
        isLoading.observe(this) {
            // While loading, the progress bar shows and the purchase controls use isInvisible,
            // which keeps their layout space so the screen does not jump.
            binding.progressBar.isVisible = it
            binding.btnPurchase.isInvisible = it
            binding.tvPermitTitle.isInvisible = it
            binding.radioGroup.isInvisible = it
            binding.tvPolicy.isInvisible = it
        }
    }


    private fun showErrorDialog() {
        // Not cancelable, so only OK closes it, and OK goes through the back handler: the
        // interstitial first, then finish.
        AlertDialog.Builder(this@PurchaseActivity, android.R.style.Theme_Material_Dialog_Alert)
            .setCancelable(false)
            .setTitle(R.string.purchase_error)
            .setMessage(R.string.purchase_error_note)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onBackPressed()
            }
            .create()
            .show()
    }

    /**
     * true highlights the yearly card and bolds its label; false does the same for monthly.
     * Building a NORMAL typeface is what removes the previous bold.
     */
    private fun showSave(isShow: Boolean) {
        if (isShow) {
            binding.lnCardYearly.background =
                ContextCompat.getDrawable(this, R.drawable.bg_card_purchase)
            binding.lnCardMonthly.background = null
            binding.rdbYearly.setTypeface(binding.rdbYearly.typeface, Typeface.BOLD)
            binding.rdbMonthly.setTypeface(
                Typeface.create(binding.rdbMonthly.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
        } else {
            binding.lnCardYearly.background = null
            binding.lnCardMonthly.background =
                ContextCompat.getDrawable(this, R.drawable.bg_card_purchase)
            binding.rdbYearly.setTypeface(
                Typeface.create(binding.rdbYearly.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
            binding.rdbMonthly.setTypeface(binding.rdbMonthly.typeface, Typeface.BOLD)
        }
    }

    private fun updateButtonBuy(days: Int) {
        // For example, 7 trial days fills the free_trial string with "7"; 0 or less shows the
        // plain subscribe text.
        if (days > 0) {
            binding.btnPurchase.text = String.format(getString(R.string.free_trial), days.toString())
        } else {
            binding.btnPurchase.text = getString(R.string.subscribe)
        }
    }

    override fun onBillingSetupFailed(code: Int, message: String) {
        super.onBillingSetupFailed(code, message)
        // Loading is cleared before the dialog so the progress bar does not stay on behind it.
        isLoading.value = false
        showErrorDialog()
    }

    override fun onBillingSetupSuccess() {
        isLoading.value = false
        val isPro = isPro()

        binding.clCongra.isVisible = isPro
        binding.clSub.isVisible = !isPro
        // For non-pro users this highlights yearly, matching the plan checked by default.
        showSave(!isPro)
        if (!isPro) {
            // Runs again on each map emission; setting text before appending keeps labels from
            // growing on repeats.
            getSkuDetailsMap().observe(this) {
                val monthlyPlan = it["sub_monthly"]
                if (monthlyPlan != null) {
                    binding.rdbMonthly.text = getString(R.string.buy_monthly)
                    binding.rdbMonthly.append(" ")
                    binding.rdbMonthly.append(getDisplayPrice(monthlyPlan))

                }
                val yearlyPlan = it["sub_yearly"]
                if (yearlyPlan != null) {
                    binding.rdbYearly.text = getString(R.string.buy_yearly)
                    binding.rdbYearly.append(" ")
                    binding.rdbYearly.append(getDisplayPrice(yearlyPlan))
                }
                // The button text follows the plan checked now, so trial days are refreshed once
                // details arrive.
                val activePlanId = if (binding.rdbYearly.isChecked) {
                    "sub_yearly"
                } else {
                    "sub_monthly"
                }
                updateButtonBuy(getFreeTrialDays(activePlanId))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isLoading.value = true
        initView()
        initPurchase()
        initListeners()
        setObserver()
        showSave(true)



        // imgClose, btnHome and the error dialog call onBackPressed, which reaches this callback,
        // so every exit path shows the interstitial.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                @SuppressLint("MissingSuperCall")
                override fun handleOnBackPressed() {
                    InterstitialUtil.getInstance().showInterstitialAd(
                        this@PurchaseActivity
                    ) {
                        // finish is the completion lambda given to the ad helper, so the activity
                        // closes only when that helper invokes it.
                        finish()
                    }
                }
            })
    }

}
