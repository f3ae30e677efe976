// Stand-in for Google Mobile Ads' MobileAds: there is no SDK to start, and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // nothing to start: every load answers no fill
    }

    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}
