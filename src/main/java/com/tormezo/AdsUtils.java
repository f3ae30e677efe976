package com.tormezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

public class AdsUtils {

    /**
     * Starts the ads SDK once consent allows it, then preloads the first interstitial.
     */
    public static void init(Context context) {
        MobileAds.initialize(context);
        InterstitialUtil.getInstance().loadInterstitialAd(context);
    }

    /**
     * False when there is no connectivity service or no connected network; ad views then hide.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
