package com.tormezo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad slot that tries three ad units in turn: unit 1, then unit 2 if it fails, then unit
 * 3. If all three fail, the whole view hides itself.
 */
public class MySmallNativeView extends FrameLayout {
    private static final String TAG = "MySmallNativeView";

    private NativeAd mNativeAd;

    private FrameLayout nativeAdLayout;
    private LinearLayout adView;
    private boolean isLoaded = false;

    public MySmallNativeView(Context context) {
        super(context);
        init(null);
    }

    public MySmallNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MySmallNativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Shared by all constructors; attrs is not read. With ads off or no network, nothing is
     * inflated and nativeAdLayout stays null, which the load callbacks check for.
     */
    private void init(AttributeSet attrs) {
        if (AdsConstant.isNeverShow || !AdsUtils.isNetworkAvailable(getContext())) {
            this.setVisibility(View.GONE);
            return;
        }

        // The layout must contain R.id.adsContent as a FrameLayout, or the assignment below fails.
        inflate(getContext(), R.layout.layout_my_native, this);
        nativeAdLayout = findViewById(R.id.adsContent);
        initAds();
    }

    /**
     * Init ads
     */
    private void initAds() {
        loadAdmobNative1();
    }

    /**
     * First link in the fallback chain. On success the ad replaces whatever nativeAdLayout holds;
     * on failure unit 2 is tried.
     */
    private void loadAdmobNative1() {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), "YOUR_NATIVE_AD_UNIT_ID_1");
        builder.forNativeAd(ad -> {
            // Set before populating, so reLoadAds will run even if populating below throws.
            isLoaded = true;
            if (mNativeAd != null) mNativeAd.destroy();
            mNativeAd = ad;
            if (nativeAdLayout != null) {
                // attachToRoot is false: the view gets nativeAdLayout's layout params but is added
                // only after it is populated.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate((R.layout.gnt_small_template_view), nativeAdLayout, false);
                if (adView != null) {
                    // Old content is removed before populating, so if populating throws the slot
                    // is left empty.
                    nativeAdLayout.removeAllViews();
                    try {
                        populateUnifiedNativeAdView(mNativeAd, adView);
                        nativeAdLayout.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                retryWithNative2(MySmallNativeView.this);
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from unit 1's failure listener to move to unit 2.
     */
    public static void retryWithNative2(MySmallNativeView mySmallNativeView) {
        mySmallNativeView.loadAdmobNative2();
    }

    /**
     * Second link: same handling as unit 1, falling through to unit 3 on failure.
     */
    private void loadAdmobNative2() {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), "YOUR_NATIVE_AD_UNIT_ID_2");
        builder.forNativeAd(ad -> {
            isLoaded = true;
            if (mNativeAd != null) mNativeAd.destroy();
            mNativeAd = ad;
            if (nativeAdLayout != null) {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate((R.layout.gnt_small_template_view), nativeAdLayout, false);
                if (adView != null) {
                    nativeAdLayout.removeAllViews();
                    try {
                        populateUnifiedNativeAdView(mNativeAd, adView);
                        nativeAdLayout.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                retryWithNative3(MySmallNativeView.this);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void retryWithNative3(MySmallNativeView mySmallNativeView) {
        mySmallNativeView.loadAdmobNative3();
    }

    /**
     * Last link: there is no further unit, so a failure hides the whole view.
     */
    private void loadAdmobNative3() {
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), "YOUR_NATIVE_AD_UNIT_ID_3");
        builder.forNativeAd(ad -> {
            isLoaded = true;
            if (mNativeAd != null) mNativeAd.destroy();
            mNativeAd = ad;
            if (nativeAdLayout != null) {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate((R.layout.gnt_small_template_view), nativeAdLayout, false);
                if (adView != null) {
                    nativeAdLayout.removeAllViews();
                    try {
                        populateUnifiedNativeAdView(mNativeAd, adView);
                        nativeAdLayout.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // GONE rather than INVISIBLE, so the empty slot takes no space in the parent.
                MySmallNativeView.this.setVisibility(GONE);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True when the ad names a store but no advertiser; the store name is then shown in the
     * advertiser's text field.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Binds ad assets to the template. The template must contain primary, secondary, rating_bar,
     * cta, icon and media_view; only body may be missing. A missing required view throws, which
     * every caller catches.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.primary);
        TextView advertiser = adView.findViewById(R.id.secondary);
        TextView body = adView.findViewById(R.id.body);
        RatingBar adRatingBar = adView.findViewById(R.id.rating_bar);
        // The bar only displays the ad's rating; disabling it keeps the user from changing it.
        adRatingBar.setEnabled(false);
        Button cta = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.icon);
        MediaView mediaView = adView.findViewById(R.id.media_view);
        ConstraintLayout container = adView.findViewById(R.id.background);

        String store = nativeAd.getStore();
        String advertiserText = nativeAd.getAdvertiser();
        String headlineText = nativeAd.getHeadline();
        String bodyText = nativeAd.getBody();
        String ctaText = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image iconDrawable = nativeAd.getIcon();

        adView.setCallToActionView(cta);
        adView.setHeadlineView(headline);
        adView.setMediaView(mediaView);
        String textAdvertiser = "";
        advertiser.setVisibility(VISIBLE);
        // The secondary text view is registered as the store view or the advertiser view, never
        // both. If neither field has text it is not registered and its text stays empty.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiser);
            textAdvertiser = store;
        } else if (!TextUtils.isEmpty(advertiserText)) {
            adView.setAdvertiserView(advertiser);
            textAdvertiser = advertiserText;
        }

        // Populate the ad view with the ad assets.
        headline.setText(headlineText);
        cta.setText(ctaText);
        // A positive rating takes the secondary slot. For example, a rating of 4.5 shows the bar
        // at 4.5 and hides the store or advertiser text; a null or 0 rating shows the text
        // instead.
        if (starRating != null && starRating > 0) {
            advertiser.setVisibility(GONE);
            adRatingBar.setVisibility(VISIBLE);
            adRatingBar.setRating(starRating.floatValue());
            adView.setStarRatingView(adRatingBar);
        } else {
            advertiser.setText(textAdvertiser);
            advertiser.setVisibility(VISIBLE);
            adRatingBar.setVisibility(GONE);
        }

        if (iconDrawable != null) {
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(iconDrawable.getDrawable());
        } else {
            icon.setVisibility(GONE);
        }

        // Body is the only asset view checked for null, so the template may leave it out.
        if (body != null) {
            body.setText(bodyText);
            adView.setBodyView(body);
        }
        // Called after every asset view has been registered above, so the ad is attached with all
        // its views in place.
        adView.setNativeAd(nativeAd);

        // The call-to-action button is animated on every populate.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_native_button);
        cta.startAnimation(animation);
    }

    /**
     * Reload ads
     */
    public void reLoadAds() {
        // Restarts the chain from unit 1, but only once an ad has loaded at least once. The
        // ads-off and network check hides the view as init does.
        if (AdsConstant.isNeverShow || !AdsUtils.isNetworkAvailable(getContext())) {
            this.setVisibility(View.GONE);
            return;
        }

        if (isLoaded) {
            try {
                // The view is made visible again because a failure of unit 3 may have hidden it.
                nativeAdLayout.removeAllViews();
                setVisibility(View.VISIBLE);
                initAds();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
