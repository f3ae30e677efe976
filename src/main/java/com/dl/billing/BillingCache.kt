/*
 * Holds billing state in memory through one shared instance: settled, pending and unspecified
 * purchase lists, plus product details keyed by string. The getters return the live backing lists
 * rather than copies. The list setters clear a list and then copy the new items into it, so an
 * earlier reference sees the new contents. isPending and isPurchase scan their lists for a product
 * id.
 */
package com.dl.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class BillingCache {
    private val pendingPurchaseList: MutableList<Purchase>
    private val purchaseList: MutableList<Purchase>
    private val unspecifiedPurchaseList: MutableList<Purchase>
    private var skuDetails: MutableMap<String, ProductDetails>

    init {
        purchaseList = ArrayList()
        pendingPurchaseList = ArrayList()
        unspecifiedPurchaseList = ArrayList()
        skuDetails = HashMap()
    }

    /**
     * Returns null when no details were stored under that id.
     */
    fun getProductDetails(sku: String): ProductDetails? {
        return skuDetails[sku]
    }

    var pendingPurchase: List<Purchase>
        get() = pendingPurchaseList
        set(data) {
            pendingPurchaseList.clear()
            pendingPurchaseList.addAll(data)
        }

    fun addPendingPurchase(purchase: Purchase): Boolean {
        return pendingPurchaseList.add(purchase)
    }

    fun clearPendingPurchase() {
        pendingPurchaseList.clear()
    }

    val purchase: List<Purchase>
        get() = purchaseList

    fun setPurchases(data: List<Purchase>) {
        purchaseList.clear()
        purchaseList.addAll(data)
    }

    fun addPurchase(purchase: Purchase): Boolean {
        return purchaseList.add(purchase)
    }

    /**
     * addAll returns false when the input is empty, because the list does not change.
     */
    fun addPurchase(data: List<Purchase>): Boolean {
        return purchaseList.addAll(data)
    }

    var unspecifiedPurchase: List<Purchase>
        get() = unspecifiedPurchaseList
        set(data) {
            unspecifiedPurchaseList.clear()
            unspecifiedPurchaseList.addAll(data)
        }

    /**
     * Called with no arguments, this adds nothing.
     */
    fun addUnspecifiedPurchase(vararg data: Purchase) {
        unspecifiedPurchaseList.addAll(data)
    }

    fun clearUnspecifiedPurchase() {
        unspecifiedPurchaseList.clear()
    }

    companion object {
        @Volatile
        private var INSTANCE: BillingCache? = null

        @JvmStatic
        val instance: BillingCache
            get() {
                // Double-checked: the outer check skips the lock once the instance exists, and the
                // inner check stops two racing threads from each creating one.
                if (INSTANCE == null) {
                    synchronized(BillingCache::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = BillingCache()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    	/**
    	 * A purchase can cover several products, so this matches any pending purchase whose
    	 * products include the id.
    	 */
    	fun isPending(productId : String) : Boolean {
    	    for (p in pendingPurchaseList) {
    	        if (p.products.contains(productId)) {
    	            return true // product is pending by customer
    	        }
    	    }
    	    return false // product is not pending
    	}

    	fun isPurchase(productId : String) : Boolean {
    	    for (p in purchaseList) {
    	        if (p.products.contains(productId)) {
    	            return true // product already purchased by customer.
    	        }
    	    }
    	    return false // product did not purchased by customer
    	}

    /**
     * Here the caller picks the key; the other overloads key by productId. An existing key is
     * overwritten.
     */
    fun addSkuDetail(key: String, skuDetail: ProductDetails) {
        skuDetails[key] = skuDetail
    }

    fun addSkuDetail(skuDetail: ProductDetails) {
        skuDetails[skuDetail.productId] = skuDetail
    }

    fun addSkuDetail(data: List<ProductDetails>) {
        for (skuDetail in data) skuDetails [skuDetail.productId] = skuDetail
    }

    /**
     * The passed map itself is kept and returned, not a copy, so later addSkuDetail calls write
     * into the caller's map.
     */
    fun setSkuDetails(skuDetails: Map<String, ProductDetails>): Map<String, ProductDetails> {
        this.skuDetails = skuDetails as MutableMap<String, ProductDetails>
        return this.skuDetails
    }
}
