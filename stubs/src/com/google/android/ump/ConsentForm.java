// Stand-in for Google UMP's ConsentForm: no form is ever required, so only its listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
