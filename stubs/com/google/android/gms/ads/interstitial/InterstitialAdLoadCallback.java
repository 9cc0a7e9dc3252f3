/* Stand-in for the ads SDK's interstitial load callbacks, with empty defaults. It extends the
   full-screen callbacks, as the app has one class serve as both. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * In the SDK this extends AdLoadCallback, not FullScreenContentCallback.
 */
public abstract class InterstitialAdLoadCallback extends FullScreenContentCallback {
    /** Loading failed. */
    public void onAdFailedToLoad(LoadAdError error) {}

    /** An ad loaded. */
    public void onAdLoaded(Object ad) {}
}
