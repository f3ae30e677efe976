// Stand-in for Google Mobile Ads' NativeAdView: the template root that holds a native ad's asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        assetViews.put("cta", view);
    }

    public void setHeadlineView(View view) {
        assetViews.put("headline", view);
    }

    public void setMediaView(MediaView view) {
        assetViews.put("media", view);
    }

    public void setStoreView(View view) {
        assetViews.put("store", view);
    }

    public void setAdvertiserView(View view) {
        assetViews.put("advertiser", view);
    }

    public void setStarRatingView(View view) {
        assetViews.put("rating", view);
    }

    public void setBodyView(View view) {
        assetViews.put("body", view);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
