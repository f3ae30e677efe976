/*
 * Checks the ad helpers on a bare Activity where no ad ever loads. InterstitialUtil must still run
 * its close callback. The banner and native views must hide once loading gives up, or at once for
 * a pro user. AdsConstant.isNeverShow is static, so tearDown resets it after adViewsHideForPro
 * sets it.
 */
package com.tormezo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdsConstant.isNeverShow = false;
    }

    @Test
    public void interstitialCallbackRunsWithNoAd() {
        AdsUtils.init(activity);
        shadowOf(getMainLooper()).idle();
        // A one-element array, because the lambda can only capture effectively final locals.
        boolean[] closed = {false};
        InterstitialUtil.getInstance().showInterstitialAd(activity, () -> closed[0] = true);
        // Checked right after the call, so the callback must run before showInterstitialAd
        // returns.
        assertTrue(closed[0]);
    }

    @Test
    public void adViewsHideWhenNoAdLoads() {
        LinearLayout root = new LinearLayout(activity);
        NewBannerView banner = new NewBannerView(activity);
        MyNativeView nativeView = new MyNativeView(activity, null);
        root.addView(banner);
        root.addView(nativeView);
        activity.setContentView(root);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        // first layout starts the banner's load; the native view runs its three units in turn
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, nativeView.getVisibility());
    }

    @Test
    public void adViewsHideForPro() {
        AdsConstant.isNeverShow = true;
        // Hidden straight from the constructor, before any layout or looper run.
        assertEquals(View.GONE, new MySmallNativeView(activity).getVisibility());
        assertEquals(View.GONE, new NewBannerView(activity).getVisibility());
    }
}
