/* Stand-in for the ads SDK's MobileAds start: nothing to set up, so it reports done at once. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, with no InitializationStatus as the SDK passes.
        listener.onInitializationComplete();
    }
}
