package ads;

import com.tormerio.videowallpapers.video.VideoSettingsActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The settings screen's interstitial: holds the loaded ad in the activity and, once the ad is
 * dismissed, opens the video chooser. Failing to load or to show clears the ad, so that the next
 * click opens the chooser at once.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The activity is held so the callbacks can set its interstitialAd field and open its chooser.
     */
    public final VideoSettingsActivity activity;

    public InterstitialLoadCallback(VideoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
        // Registering this object on the ad routes dismissal and show failure back to the methods
        // below.
        activity.interstitialAd.setFullScreenContentCallback(this);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The chooser opens only after the user closes the ad, not when it is shown.
        VideoSettingsActivity.openVideoChooser(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        activity.interstitialAd = null;
    }
}
