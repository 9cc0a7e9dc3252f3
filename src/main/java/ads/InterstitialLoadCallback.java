package ads;

import com.tormerio.videowallpapers.video.VideoSettingsActivity;

import f3.j_2;

/**
 * The settings screen's interstitial: holds the loaded ad in the activity and, once the ad is
 * dismissed, opens the video chooser. Failing to load or to show clears the ad, so that the next
 * click opens the chooser at once.
 */
public final class InterstitialLoadCallback extends androidx.fragment.app.r_2 {
    public final VideoSettingsActivity activity;

    public InterstitialLoadCallback(VideoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(j_2 loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void l(Object ad) {
        activity.interstitialAd = (o3.a_2) ad;
        activity.interstitialAd.b(this);
    }

    @Override
    public void g() {
        VideoSettingsActivity.openVideoChooser(activity);
    }

    @Override
    public void k() {
        activity.interstitialAd = null;
    }
}
