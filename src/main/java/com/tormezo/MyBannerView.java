package com.tormezo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner slot under its former name (NewBannerView still logs under it); same behaviour.
 */
public class MyBannerView extends NewBannerView {
    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
