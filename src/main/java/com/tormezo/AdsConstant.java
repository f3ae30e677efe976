package com.tormezo;

/**
 * Ads switches shared by the ad views and helpers.
 */
public class AdsConstant {
    /**
     * True for pro users (set by the home screens and the purchase screens): no ad view shows and
     * no interstitial is requested.
     */
    public static boolean isNeverShow = false;
}
