package com.tormezo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one interstitial ad. showInterstitialAd always ends by calling its listener: at once when
 * no ad is shown (pro, none loaded, or shown less than timeShowFull seconds ago), otherwise once
 * the ad is dismissed or fails to show.
 */
public class InterstitialUtil {
    private static InterstitialUtil instance;

    private InterstitialAd interstitialAd;
    private boolean isLoading = false;
    // Seconds between two interstitials; Remote Config's aicut_time_show_ads replaces it.
    private long timeShowFull = 30;
    private long lastTimeShow = 0;

    public static InterstitialUtil getInstance() {
        if (instance == null) {
            instance = new InterstitialUtil();
        }
        return instance;
    }

    public void setTimeShowFull(long timeShowFull) {
        this.timeShowFull = timeShowFull;
    }

    /**
     * Does nothing for pro users, or when an ad is held or already loading.
     */
    public void loadInterstitialAd(Context context) {
        if (AdsConstant.isNeverShow || interstitialAd != null || isLoading) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(context.getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        isLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoading = false;
                        interstitialAd = null;
                    }
                });
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        if (AdsConstant.isNeverShow || interstitialAd == null
                || System.currentTimeMillis() - lastTimeShow < timeShowFull * 1000) {
            listener.onAdClosed();
            loadInterstitialAd(activity);
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown ad is not reused: the next one is requested right away.
                lastTimeShow = System.currentTimeMillis();
                interstitialAd = null;
                listener.onAdClosed();
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                listener.onAdClosed();
                loadInterstitialAd(activity);
            }
        });
        interstitialAd.show(activity);
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
