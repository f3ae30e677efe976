package com.tormezo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Adaptive banner whose ad unit comes from the ads_id attribute. Loading waits for the first
 * global layout. A failed load hides the view; a successful one moves the banner into adsContent.
 */
public class NewBannerView extends FrameLayout {
    private static final String TAG = MyBannerView.class.getSimpleName();

    private FrameLayout nativeAdLayout;
    private AdView admob;

    private int size = 50;
    private String bannerId = "";

    public NewBannerView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public NewBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public NewBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Init Widget
     */
    private void init(AttributeSet attrs) {
        // With ads off or no network, nothing is inflated, admob stays null and no layout listener
        // is added.
        if (AdsConstant.isNeverShow || !AdsUtils.isNetworkAvailable(getContext())) {
            setVisibility(View.GONE);
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NewBannerView, 0, 0);

            try {
                size = typedArray.getInteger(R.styleable.NewBannerView_new_banner_size, 50);
                bannerId = typedArray.getString(R.styleable.NewBannerView_ads_id);

                if (bannerId == null || bannerId.equals("")) {
                    // No unit to load: nothing is inflated, as with ads off.
                    setVisibility(View.GONE);
                    return;
                }
            } finally {

                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }

        inflate(getContext(), R.layout.layout_my_banner, this);

        nativeAdLayout = findViewById(R.id.adsContent);

        admob = new AdView(getContext());
        admob.setAdUnitId(bannerId);
        admob.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is added only after it loads, so the slot never shows an empty
                // AdView.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(admob);
            }
        });
        // The listener stays registered; initialLayoutComplete limits the work to the first layout
        // pass.
        getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    /**
     * load ads admob
     */
    private void loadAdmob() {

        AdRequest adRequest = new AdRequest.Builder().build();
        admob.loadAd(adRequest);
    }
    private boolean initialLayoutComplete = false;

    private void onGlobalLayout() {
        // Guards against later layout passes setting the size again and sending repeat requests.
        if (!initialLayoutComplete) {
            initialLayoutComplete = true;
            // At this point the Views have heights and widths.
            admob.setAdSize(getAdSize());
            loadAdmob();
        }
    }
    private AdSize getAdSize() {
        try {
            // Determine the screen width to use for the ad width.
            DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in dp. For example, 1080 px at density 2.75 gives 392 dp.
            int adWidth =(int) (widthPixels / density);

            // Get adaptive ad size and return for setting on the ad view.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);

        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the fixed 320x50 banner if the adaptive size cannot be computed.
            return AdSize.BANNER;
        }

    }
}
