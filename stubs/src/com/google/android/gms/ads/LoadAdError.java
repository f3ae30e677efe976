// Stand-in for Google Mobile Ads' LoadAdError. Every load ends with one: no ad is ever served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Answers a load as the SDK does when nothing fills it: on the main thread, after the call returns. */
    public static void postNoFill(OnLoadFailed callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface OnLoadFailed {
        void onAdFailedToLoad(LoadAdError error);
    }
}
