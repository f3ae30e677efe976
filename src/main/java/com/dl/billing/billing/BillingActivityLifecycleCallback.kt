package com.dl.billing.billing

import com.android.billingclient.api.Purchase

/**
 * What an activity gives BillingActivityLifeCycle (the product ids to load) and the billing events
 * it receives. All calls come on the main thread.
 */
interface BillingActivityLifecycleCallback {
    fun getInAppSkuList(): List<String>

    fun getSubscriptionSkuList(): List<String>

    fun initPurchase()

    /** Connected, and the purchases are in BillingCache. */
    fun onBillingSetupSuccess()

    fun onBillingSetupFailed(responseCode: Int, responseMessage: String)

    fun onBillingServiceConnected()

    fun onBillingServiceDisconnected()

    /** The purchased ones among the purchases a purchase flow brought. */
    fun onValidPurchaseUpdate(purchase: List<Purchase>)
}
