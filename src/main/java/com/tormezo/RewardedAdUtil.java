package com.tormezo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one rewarded ad in a static field. Loading tries unit 1, then unit 2, then unit 3. The
 * field is null until a load succeeds and is cleared once the ad is dismissed or fails to show.
 */
public class RewardedAdUtil {

    private static final String TAG = "xxxxx";

    public static void loadRewardedAdWithId(Context context,String id) {
        loadRewardedAd(context,id);
    }

    public static RewardedAd setRewardedAd(RewardedAd rewardedAd) {
        RewardedAdUtil.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    /**
     * True only between a successful load and the end of that ad's show.
     */
    public static boolean isRewardedAdLoaded() {
        return rewardedAd != null;
    }

    private static RewardedAd rewardedAd;
    public static void loadRewardedAd(Context context) {
        loadRewardedAd(context,"YOUR_REWARDED_AD_UNIT_ID_1");
    }
    public static void reload(Context context)
    {
        loadRewardedAd(context);
    }

    /**
     * Does nothing when no ad is loaded, and the caller gets no callback then. After dismissal or
     * a failed show, the ad is dropped and a new load starts again from unit 1.
     */
    public static void showRewardedAd(Activity activity, OnEarnedRewardListener earnedRewardListener) {
        if (rewardedAd != null) {


            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Clear the reference so it isn't shown a second time,
                    // then log the error and load a new ad.
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    setRewardedAd(null);
                    loadRewardedAdWithId(activity,"YOUR_REWARDED_AD_UNIT_ID_1");
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // A shown ad is not reused: the reference is cleared and a new one is
                    // requested.
                    setRewardedAd(null);
                    loadRewardedAdWithId(activity,"YOUR_REWARDED_AD_UNIT_ID_1");
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The listener may be null, in which case the reward is ignored.
                    if (earnedRewardListener != null) {
                        earnedRewardListener.onEarnedReward();
                    }
                }
            });
        }




    }

    public interface OnEarnedRewardListener {

        void onEarnedReward();
    }

    /**
     * id sets the position in the fallback chain; any id other than units 1 and 2 ends the chain
     * on failure.
     */
    private static void loadRewardedAd(Context context,String id) {

        RewardedAd.load(context, id,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Fall back to the next ad unit in turn.
                        if (id.equals("YOUR_REWARDED_AD_UNIT_ID_1"))
                        {
                            loadRewardedAdWithId(context,"YOUR_REWARDED_AD_UNIT_ID_2");
                        }
                        else if (id.equals("YOUR_REWARDED_AD_UNIT_ID_2"))
                        {
                            loadRewardedAdWithId(context,"YOUR_REWARDED_AD_UNIT_ID_3");
                        }
                        else {
                            // End of the chain: no ad stays loaded.
                            setRewardedAd(null);

                        }

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // Replaces any ad already held.
                        setRewardedAd(ad);
                    }
                });
    }


}
