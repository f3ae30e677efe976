/*
 * Paywall screen offering a weekly subscription and a one-time purchase, both launched through the
 * billing base class. A loading overlay is shown from `onCreate` until billing setup reports
 * success or failure. On success the prices are filled in from the product-details map. The screen
 * then shows either the offer layout or a congratulation layout, depending on `isPro`. A failed
 * setup shows a blocking error dialog. Every way out (close, home, dialog OK and system back) goes
 * through the back dispatcher, so an interstitial ad is shown before the activity finishes.
 */
package com.dl.aicutphoto.ui.purchase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.tormezo.AdsConstant
import com.tormezo.InterstitialUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.dl.aicutphoto.R
import com.dl.aicutphoto.databinding.ActivityPurchase2Binding
import com.dl.aicutphoto.utils.SharePreferenceUtil
import com.dl.billing.BillingCache
import com.dl.billing.SingleLiveEvent
import com.dl.billing.billing.BillingActivityLifeCycle

class Purchase2Activity : BaseBillingActivity() {
    private val binding: ActivityPurchase2Binding by lazy {
        ActivityPurchase2Binding.inflate(layoutInflater)
    }

    /**
     * Drives the progress overlay through the observer set in `setObservers`: true in `onCreate`,
     * false once billing setup ends either way.
     */
    private val isLoading = SingleLiveEvent<Boolean>()

    /**
     * Opens the Play Store subscriptions page for this app's own package. If no app can handle the
     * view intent, it shows a toast instead of crashing.
     */
    private fun goToManager() {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=${this.packageName}")
                )
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(this, "Can't open this page", Toast.LENGTH_SHORT).show()
            anfe.printStackTrace()
        }
    }

    private fun initListeners() {
        binding.apply {
            imgClose.setOnClickListener {
                // Routed through the dispatcher rather than `finish()`, so the callback registered
                // in `onCreate` shows the interstitial first.
                onBackPressedDispatcher.onBackPressed()
            }
            btnHome.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            cardViewWeekly.setOnClickListener {
                // The product id string must match the key read from `skuDetailsMap` in
                // `onBillingSetupSuccess`. If the cache has no details yet, `purchaseSku` receives
                // null and the tap does nothing.
                purchaseSku(BillingCache.instance.getProductDetails("sub_weekly"))
            }
            cardViewOneTime.setOnClickListener {
                purchaseSku(BillingCache.instance.getProductDetails("pro_one_time"))
            }
            btnConsumeAll.setOnClickListener {
                consumeAllPurchases()
            }
            tvManagerSub1.setOnClickListener {
                goToManager()
            }
            tvManagerSub2.setOnClickListener {
                goToManager()
            }
        }
    }

    private fun initViews() {
        val content = SpannableString(getString(R.string.manage_subscriptions))
        // Underlines the whole string, from index 0 to its length; the same spanned text is shared
        // by both manage-subscription links.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.tvManagerSub1.text = content
        binding.tvManagerSub2.text = content

        Glide.with(this)
            .load(ContextCompat.getDrawable(this, R.drawable.ic_congratulation))
            .into(binding.imgCongrats)

        // The consume-all button is wired in `initListeners` but hidden here, so it cannot be
        // reached from the UI.
        binding.btnConsumeAll.visibility = View.GONE

    }

    private fun purchaseSku(skuDetails: ProductDetails?) {
        if (skuDetails != null) {
            purchase(skuDetails, object : BillingActivityLifeCycle.PurchaseResultCallback {
                override fun onPurchaseComplete(billingResult: BillingResult?, purchases: List<Purchase>?) {
                    // Acts only if the base class reports the user as pro after the purchase flow;
                    // a cancelled or failed purchase leaves the offer layout as it was.
                    if (isPro) {
                        AdsConstant.isNeverShow = true
                        // `RESULT_OK` tells the launching screen a purchase succeeded; ads are
                        // switched off and the pro flag is saved to preferences so it outlives
                        // this activity.
                        setResult(Activity.RESULT_OK)

                        binding.clCongra.visibility = if(isPro) View.VISIBLE else View.GONE
                        binding.clSub.visibility = if(!isPro) View.VISIBLE else View.GONE
                        SharePreferenceUtil.isProUser = true
                    }
                }

                override fun onTrial() {

                }

            })
        }
    }

    private fun setObservers() {
        isLoading.observe(this) {
            binding.flProgress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setCancelable(false)
            .setTitle(R.string.purchase_error)
            .setMessage(R.string.purchase_error_note)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onBackPressedDispatcher.onBackPressed()
            }
            .create()
            .show()
    }

    override fun onBillingSetupFailed(code: Int, message: String) {
        super.onBillingSetupFailed(code, message)
        isLoading.value = false
        // The dialog cannot be cancelled, so the only way out is OK, which leaves through the back
        // dispatcher and its interstitial.
        showErrorDialog()
    }

    override fun onBillingSetupSuccess() {
        isLoading.value = false
        // Chooses which of the two layouts is visible from the pro state already known at setup,
        // so a returning pro user sees the congratulation view right away.
        binding.clSub.visibility = if(!isPro) View.VISIBLE else View.GONE
        binding.clCongra.visibility = if(isPro) View.VISIBLE else View.GONE
        // Each price label is updated only when its product id is present in the map, so a missing
        // product leaves that label unchanged.
        skuDetailsMap.observe(this) { map ->
            val skuWeekly = map["sub_weekly"]
            if (skuWeekly != null) {
                binding.tvWeeklyPrice.text =
                    String.format(getString(R.string.s_weekly), getDisplayPrice(skuWeekly))
            }
            val skuOneTime = map["pro_one_time"]

            if (skuOneTime != null) {
                binding.tvOneTimePrice.text =
                    String.format(getString(R.string.s_one_time_purchase), getDisplayPrice(skuOneTime))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set before `setObservers` so the overlay starts in the loading state while billing
        // connects.
        isLoading.value = true

        initViews()

        initListeners()

        setObservers()

        // Enabled from the start, so this callback takes over every back press. The activity only
        // finishes inside the ad callback passed to `showInterstitialAd`.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                InterstitialUtil.getInstance()
                    .showInterstitialAd(this@Purchase2Activity) {
                        finish()
                    }
            }

        })
    }
}
