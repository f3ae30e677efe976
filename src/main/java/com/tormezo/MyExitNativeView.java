/*
 * Shows a native ad that was loaded before the view exists. loadAds fills the static nativeAd
 * through an AdLoader, and isLoading blocks a second request while one is still running. The
 * constructor reads that shared field when the view is inflated, so a load must finish before the
 * view is built, or the view hides. Both paths check AdsConstant.isNeverShow first.
 */
package com.tormezo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The exit dialog's native ad. The home screens preload it with loadAds, so the dialog can show it
 * at once; the view shows only that preloaded ad and hides when there is none.
 */
public class MyExitNativeView extends FrameLayout {
    /**
     * Nothing in this class sets it back to null. Once an ad is loaded, every later exit view
     * binds this same ad, and loadAds returns at its guard.
     */
    private static NativeAd nativeAd;
    /**
     * True only while a request is running. Both callbacks clear it, so a failed load can be tried
     * again.
     */
    private static boolean isLoading = false;

    public MyExitNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is checked only at construction. An ad that arrives later does not fill a view that
        // is already gone, and a view built before isNeverShow turns true still shows.
        if (AdsConstant.isNeverShow || nativeAd == null) {
            setVisibility(GONE);
            return;
        }
        // This adds layout_my_native as a child of this frame. That layout must contain the
        // adsContent frame that the bound ad view is added to at the end.
        inflate(context, R.layout.layout_my_native, this);
        // attachToRoot is false, so the ad view stays detached until it has been filled and bound.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, this, false);
        TextView headline = adView.findViewById(R.id.primary);
        TextView body = adView.findViewById(R.id.body);
        Button cta = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        // A native ad may have no icon. In that case the template's image view is left as it was
        // inflated.
        if (nativeAd.getIcon() != null) icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setMediaView(adView.findViewById(R.id.media_view));
        // The asset views are registered before setNativeAd, so the SDK ties clicks and
        // impressions to them.
        adView.setNativeAd(nativeAd);
        ((FrameLayout) findViewById(R.id.adsContent)).addView(adView);
    }

    /**
     * Preloads the exit ad, unless ads are off, there is no network, or one is held or loading.
     */
    public static void loadAds(Activity activity) {
        // Without a network nothing is requested and the flag stays false, so a later call tries
        // again.
        if (AdsConstant.isNeverShow || nativeAd != null || isLoading || !AdsUtils.isNetworkAvailable(activity)) {
            return;
        }
        // The flag is set before the request, so a call that comes while this one is running
        // returns at the guard above.
        isLoading = true;
        new AdLoader.Builder(activity, "YOUR_EXIT_NATIVE_AD_UNIT_ID")
                .forNativeAd(ad -> {
                    // Both the flag and the ad are set on the main thread in the loader's
                    // callback.
                    isLoading = false;
                    nativeAd = ad;
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only the flag is reset. nativeAd stays null, so exit views hide until a
                        // later loadAds succeeds.
                        isLoading = false;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
