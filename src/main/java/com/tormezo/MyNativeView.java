package com.tormezo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native ad slot of the home screens: the same three-unit chain as MySmallNativeView, hidden
 * for pro users, without network, or when no unit fills.
 */
public class MyNativeView extends MySmallNativeView {
    public MyNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
