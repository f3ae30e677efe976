/*
 * Data class pairing a feature label with free and premium availability flags.
 */
package com.dl.aicutphoto.ui.purchase

data class PurchaseFeature(
    val feature: String,
    val isFree: Boolean,
    val isPremium: Boolean
)
