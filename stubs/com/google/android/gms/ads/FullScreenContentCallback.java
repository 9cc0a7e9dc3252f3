/* Stand-in for the ads SDK's full-screen callbacks, with empty defaults. */
package com.google.android.gms.ads;

/**
 * The SDK's failed-to-show callback also takes an AdError.
 */
public abstract class FullScreenContentCallback {
    /** The shown ad was dismissed. */
    public void onAdDismissedFullScreenContent() {}

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent() {}

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {}
}
