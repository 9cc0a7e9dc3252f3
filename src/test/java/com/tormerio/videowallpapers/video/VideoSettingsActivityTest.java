package com.tormerio.videowallpapers.video;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.tormerio.videowallpapers.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingsActivityTest {
    /**
     * These are the application's default preferences, the store these checks read
     * selectedVideoPath and pref_scaling_mode from. Robolectric gives each test a fresh
     * application, so no test sees another test's values.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Builds the activity from an explicit intent and runs setup(), which takes it through create,
     * start and resume, so the permission request and ad loading done on opening have already
     * happened when this returns.
     */
    private static VideoSettingsActivity open() {
        return Robolectric.buildActivity(VideoSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoSettingsActivity.class)).setup().get();
    }

    /**
     * Clicks a list row by position, passing no row view and the position as the id; in these
     * tests row 0 picks the video and row 1 is the scaling preference.
     */
    private static void clickRow(VideoSettingsActivity a, int row) {
        a.getListView().performItemClick(null, row, row);
    }

    private static Intent chooser(ShadowActivity s) {
        ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
        assertEquals(100, r.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        Intent pick = r.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        return r.intent;
    }

    @Test
    public void openVideoShowsAdThenChooserAndStoresPickedPath() {
        VideoSettingsActivity a = open();
        ShadowActivity s = shadowOf(a);
        // Opening without the permission granted requests READ_EXTERNAL_STORAGE under code 200;
        // the third test grants it first and sees no request.
        assertEquals(200, s.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, s.getLastRequestedPermission().requestedPermissions);
        s.getNextStartedActivity();
        assertNotNull("interstitial loaded", a.interstitialAd);
        // Keeps the callback stored in the ad, then swaps in a wrapper that records the show and,
        // on dismissal, checks that nothing has been started yet before handing over to the kept
        // callback.
        FullScreenContentCallback cb = ReflectionHelpers.getField(a.interstitialAd, "callback");
        boolean[] shown = {false};
        a.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() { shown[0] = true; }
            // Nothing may be queued at dismissal, which proves the chooser waits for the ad to
            // close; forwarding afterwards lets the captured handler go on to the chooser.
            @Override public void onAdDismissedFullScreenContent() { assertNull("chooser before dismissal", s.peekNextStartedActivity()); cb.onAdDismissedFullScreenContent(); }
        });
        // Within this one click the ad has shown and been dismissed and the chooser has been
        // queued, as the next two lines check.
        clickRow(a, 0);
        assertTrue(shown[0]);
        Intent c = chooser(s);
        // After the chooser, the queue holds one more for-result start, carrying the permission
        // request's code 200, and then nothing.
        assertEquals(200, s.getNextStartedActivityForResult().requestCode);
        assertNull(s.getNextStartedActivityForResult());

        // A cancelled result stores nothing, even though it carries a Uri.
        s.receiveResult(c, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("file:///sdcard/a.mp4")));
        assertFalse(prefs.contains("selectedVideoPath"));
        s.receiveResult(c, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/b.mp4")));
        assertEquals("/sdcard/b.mp4", prefs.getString("selectedVideoPath", null));
    }

    @Test
    public void noAdOpensChooserAtOnce() {
        VideoSettingsActivity a = open();
        // Drives the handler kept in the ad's callback field directly, in place of the ad SDK's
        // reports: a failed show, then a fresh load, then a failed load.
        InterstitialAdLoadCallback cb = ReflectionHelpers.getField(a.interstitialAd, "callback");
        cb.onAdFailedToShowFullScreenContent();
        assertNull("failed show clears the ad", a.interstitialAd);
        // Feeding in a new ad before the failed load makes the next null check depend on
        // onAdFailedToLoad, not on the earlier failed show.
        cb.onAdLoaded(new InterstitialAd());
        cb.onAdFailedToLoad(new LoadAdError());
        assertNull("failed load clears the ad", a.interstitialAd);
        // With no ad, the click must start the chooser directly; chooser() fails if it was not
        // started.
        clickRow(a, 0);
        chooser(shadowOf(a));
    }

    @Test
    public void permissionAndScalingSummary() {
        // Granting the permission up front means opening must not request it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoSettingsActivity a = open();
        assertNull(shadowOf(a).getLastRequestedPermission());
        // With pref_scaling_mode unset the summary reads Fit; a stored "2" reads Crop below.
        assertEquals("Fit", a.mScalingPreference.getSummary());

        prefs.edit().putString("pref_scaling_mode", "2").commit();
        // Reopens the activity so the new instance reads the value committed on the line before.
        a = open();
        ListPreference p = a.mScalingPreference;
        assertEquals("Crop", p.getSummary());
        // Row 1 opens the scaling choices as an AlertDialog; idling the main looper lets the
        // dialog finish showing before item 0 is clicked.
        clickRow(a, 1);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        d.getListView().performItemClick(null, 0, 0);
        // The dialog closes asynchronously, so the test waits for it. Picking item 0 stores "1"
        // and turns the summary back to Fit.
        idleUntil("dialog closed", () -> !d.isShowing());
        assertEquals("Fit", p.getSummary());
        assertEquals("1", prefs.getString("pref_scaling_mode", null));
    }
}
