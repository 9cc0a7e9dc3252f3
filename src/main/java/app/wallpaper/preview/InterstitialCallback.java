package app.wallpaper.preview;

import androidx.fragment.app.r_2;

/**
 * Full-screen callbacks for the current interstitial.
 */
public final class InterstitialCallback extends r_2 {
    public final GalleryFragment.AdLoadCallback owner;

    public InterstitialCallback(GalleryFragment.AdLoadCallback owner) {
        this.owner = owner;
    }

    // Drops the shown ad, loads the next one and opens the selected preview
    @Override
    public final void g() {
        // Clearing first lets the next tap open directly if the reload fails.
        this.owner.fragment.interstitialAd = null;
        this.owner.fragment.loadInterstitialAd();
        GalleryFragment.openVideoPreview(this.owner.fragment, this.owner.fragment.selectedIndex);
    }

    @Override
    public final void k() {
        // Drops the ad without opening the preview.
        this.owner.fragment.interstitialAd = null;
    }

    @Override
    public final void m() {}
}
