/*
 * Drives a BillingClient for one activity through lifecycle callbacks and RxJava.
 * onBillingSetupFinished starts the product queries and a purchase refresh. purchase launches the
 * store flow, whose result comes to onPurchasesUpdated, which refreshes purchases before it tells
 * purchaseResultCallback. BillingCache is the store that refreshPurchases overwrites and that the
 * consume and trial checks read, while the LiveData fields get posted copies. onCreate and
 * onDestroy only fire once this object is added as an observer to the activity's lifecycle.
 */
package com.dl.billing.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dl.billing.BillingCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Billing for one activity: connects when it is created and ends the connection when it is
 * destroyed. On connection it loads the product details of the callback's ids into BillingCache and
 * skusWithSkuDetails, and the purchases into BillingCache, then reports onBillingSetupSuccess.
 */
class BillingActivityLifeCycle(
    private val activity: Activity,
    application: Application
) : DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {

    interface PurchaseResultCallback {
        fun onPurchaseComplete(billingResult: BillingResult?, purchases: List<Purchase>?)

        /** The purchased product starts with a free trial. */
        fun onTrial()
    }

    /**
     * Must be set before the connection finishes: onBillingSetupFinished returns at once when this
     * is null, so no products or purchases load.
     */
    var billingActivityLifecycleCallback: BillingActivityLifecycleCallback? = null
    private var purchaseResultCallback: PurchaseResultCallback? = null
    /**
     * The client is built with this object as its purchases listener, so every purchase flow ends
     * in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    private val disposables = CompositeDisposable()
    /**
     * Holds every product detail loaded so far, keyed by product id. The in-app and subscription
     * queries complete independently, so they merge into this map under a lock.
     */
    private val details = HashMap<String, ProductDetails>()

    val purchases = MutableLiveData<List<Purchase>>()
    val pendingPurchase = MutableLiveData<List<Purchase>>()
    val skusWithSkuDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * True only while the client is connected.
     */
    val isIabServiceAvailable: Boolean
        get() = billingClient.isReady

    override fun onCreate(owner: LifecycleOwner) {
        billingClient.startConnection(this)
    }

    /**
     * Clearing first drops the subscribers, so no result reaches the callbacks after the
     * connection ends.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
        billingClient.endConnection()
    }

    /**
     * Does nothing while the client is connected. A new connection runs onBillingSetupFinished
     * again, which reloads products and purchases.
     */
    fun reConnectToBillingService() {
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val callback = billingActivityLifecycleCallback ?: return
        // Any code other than OK goes to onBillingSetupFailed, and nothing is loaded.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            callback.onBillingSetupFailed(billingResult.responseCode, billingResult.debugMessage)
            return
        }
        callback.onBillingServiceConnected()
        // The three queries run side by side, and only the purchase refresh decides success or
        // failure. A failed product query is just printed, and onBillingSetupSuccess can come
        // before skusWithSkuDetails is filled.
        disposables.addAll(
            getProductDetail(callback.getInAppSkuList(), ProductType.INAPP).subscribe({}, Throwable::printStackTrace),
            getProductDetail(callback.getSubscriptionSkuList(), ProductType.SUBS).subscribe({}, Throwable::printStackTrace),
            refreshPurchases().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { callback.onBillingSetupSuccess() },
                { callback.onBillingSetupFailed(BillingResponseCode.ERROR, it.message ?: "") })
        )
    }

    override fun onBillingServiceDisconnected() {
        billingActivityLifecycleCallback?.onBillingServiceDisconnected()
    }

    /**
     * Details of the asked products that the store has, also put into BillingCache and
     * skusWithSkuDetails.
     */
    fun getProductDetail(skuList: List<String>, productType: String): Single<List<ProductDetails>> =
        Single.create<List<ProductDetails>> { emitter ->
            val products = skuList.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            // A code other than OK fails the Single with the store's debug message.
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, list ->
                if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(list)
                else emitter.onError(Exception(result.debugMessage))
            }
        }.doOnSuccess { list ->
            BillingCache.instance.addSkuDetail(list)
            // postValue is used because this runs on the store callback's thread. A copy of the
            // map is posted, so later merges do not change what observers already hold.
            synchronized(details) {
                list.forEach { details[it.productId] = it }
                skusWithSkuDetails.postValue(HashMap(details))
            }
        }

    /** Fails when the store has no such product. */
    fun getProductDetail(sku: String, productType: String): Single<ProductDetails> =
        getProductDetail(listOf(sku), productType).map { it.first() }

    /**
     * Wraps queryPurchasesAsync in a Single; a code other than OK fails it with the debug message.
     */
    private fun queryPurchases(productType: String): Single<List<Purchase>> = Single.create { emitter ->
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { result, list ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(list)
            else emitter.onError(Exception(result.debugMessage))
        }
    }

    /**
     * Replaces the purchases in BillingCache, by state, with the store's, and acknowledges the
     * purchased ones not yet acknowledged.
     */
    private fun refreshPurchases(): Single<List<Purchase>> =
        Single.zip(queryPurchases(ProductType.INAPP), queryPurchases(ProductType.SUBS)) { inApp, subs -> inApp + subs }
            .doOnSuccess { list ->
                val cache = BillingCache.instance
                // Purchases are split by state: PURCHASED ones go through setPurchases, and
                // PENDING and UNSPECIFIED_STATE ones are assigned to their own lists.
                cache.setPurchases(list.filter { it.purchaseState == PurchaseState.PURCHASED })
                cache.pendingPurchase = list.filter { it.purchaseState == PurchaseState.PENDING }
                cache.unspecifiedPurchase = list.filter { it.purchaseState == PurchaseState.UNSPECIFIED_STATE }
                // Reads cache.purchase after setPurchases has run. The empty callback ignores each
                // result, so a failed acknowledge is only tried again when a later refresh still
                // finds the purchase unacknowledged.
                cache.purchase.filter { !it.isAcknowledged }.forEach { purchase ->
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) {}
                }
                // toList posts copies, so observers do not share the cache's lists.
                purchases.postValue(cache.purchase.toList())
                pendingPurchase.postValue(cache.pendingPurchase.toList())
            }

    /** The result comes to callback once the purchase flow ends. */
    fun purchase(productDetails: ProductDetails, callback: PurchaseResultCallback): BillingResult {
        // Only one callback is kept, so a second purchase before the first flow ends sends both
        // results to the newer caller.
        purchaseResultCallback = callback
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // Only subscriptions have offers, and the first offer's token is used. In-app products
        // skip this step.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        // The returned result only says whether the flow launched; the outcome of the purchase
        // comes later to onPurchasesUpdated.
        return billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancel, an error, or a null list skips the refresh and goes straight to
        // onPurchaseComplete.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            purchaseResultCallback?.onPurchaseComplete(billingResult, purchases)
            return
        }
        disposables.add(refreshPurchases().observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Only PURCHASED entries go to onValidPurchaseUpdate, while onPurchaseComplete still
            // gets the full list, including pending ones.
            val valid = purchases.filter { it.purchaseState == PurchaseState.PURCHASED }
            billingActivityLifecycleCallback?.onValidPurchaseUpdate(valid)
            // A purchase counts as a trial when any of its products has a zero-price phase in the
            // cached details. When BillingCache returns no details, getFreeTrialPeriod gives null,
            // which counts as no trial.
            if (valid.any { p -> p.products.any { !getFreeTrialPeriod(BillingCache.instance.getProductDetails(it)).isNullOrEmpty() } }) {
                purchaseResultCallback?.onTrial()
            }
            // When onTrial fires, it always comes before this call.
            purchaseResultCallback?.onPurchaseComplete(billingResult, purchases)
        }, Throwable::printStackTrace))
    }

    /** Consumes every purchase in BillingCache, then reloads the purchases. */
    fun consumeAllPurchaseProduct(): Completable =
        Completable.merge(BillingCache.instance.purchase.toList().map { purchase ->
            Completable.create { emitter ->
                billingClient.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { result, _ ->
                    if (result.responseCode == BillingResponseCode.OK) emitter.onComplete()
                    else emitter.onError(Exception(result.debugMessage))
                }
            }
        }).andThen(refreshPurchases().ignoreElement())

    /** The billing period of the first free phase of the subscription's offers (e.g. "P3D"), or null. */
    fun getFreeTrialPeriod(productDetails: ProductDetails?): String? =
        productDetails?.subscriptionOfferDetails
            ?.flatMap { it.pricingPhases.pricingPhaseList }
            ?.firstOrNull { it.priceAmountMicros == 0L }
            ?.billingPeriod

    /**
     * Takes the cheapest paid phase across all offers. For example, phases of 0, 1990000 and
     * 4990000 micros give the formatted price of the 1990000 phase. With no offers, or with only
     * free phases, the result is "Unavailable".
     */
    fun getLowestNonTrialProductPrice(productDetails: ProductDetails): String =
        productDetails.subscriptionOfferDetails
            ?.flatMap { it.pricingPhases.pricingPhaseList }
            ?.filter { it.priceAmountMicros > 0 }
            ?.minByOrNull { it.priceAmountMicros }
            ?.formattedPrice ?: "Unavailable"

    /**
     * Only a response code of OK counts as support for subscription updates.
     */
    fun isSubscriptionUpdateSupported(): Boolean =
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE).responseCode == BillingResponseCode.OK
}
