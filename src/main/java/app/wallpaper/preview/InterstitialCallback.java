/*
 * Handles the closing of an interstitial that AdLoadCallback loaded for a gallery page. Dismissal
 * and a failed show both clear the stored ad; only dismissal also loads the next ad and opens the
 * preview for the tapped item.
 */
package app.wallpaper.preview;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final GalleryFragment.AdLoadCallback owner;

    public InterstitialCallback(GalleryFragment.AdLoadCallback owner) {
        this.owner = owner;
    }

    // Drops the shown ad, loads the next one and opens the selected preview
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the ad before reloading means any tap made while the new ad loads goes straight
        // to the preview.
        this.owner.fragment.interstitialAd = null;
        this.owner.fragment.loadInterstitialAd();
        GalleryFragment.openVideoPreview(this.owner.fragment, this.owner.fragment.selectedIndex);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.owner.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {}
}
