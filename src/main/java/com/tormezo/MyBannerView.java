package com.tormezo;

/**
 * The name NewBannerView logs under.
 */
public class MyBannerView {
}
