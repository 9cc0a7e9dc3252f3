/*
 * Shows the video wallpaper preferences from R.xml.video_settings, including a video picker entry
 * and a scaling mode list. Opening a video shows the interstitial when one is set, or else a
 * system chooser. The chosen path is stored under selectedVideoPath in default shared preferences,
 * where the wallpaper engine picks it up. An interstitial load is started at the end of onCreate
 * with InterstitialLoadCallback.
 */
package com.tormerio.videowallpapers.video;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import ads.InterstitialLoadCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tormerio.videowallpapers.R;

import util.PathUtils;

public class VideoSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Request code linking openVideoChooser to the check in onActivityResult.
     */
    private static final int RESULT_LOAD_VIDEO = 100;
    public ListPreference mScalingPreference;
    /**
     * Public and never assigned in this class; the click handler reads it on each click.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With readAgain false, the XML defaults are applied only the first time, so later
        // launches leave saved values untouched.
        PreferenceManager.setDefaultValues(getBaseContext(), R.xml.video_settings, false);
        addPreferencesFromResource(R.xml.video_settings);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 200);
        }

        findPreference("pref_openVideo").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // With no interstitial the chooser opens directly; otherwise the click goes to
                // interstitialAd.show and the chooser is not opened here.
                if (interstitialAd != null)
                    interstitialAd.show(VideoSettingsActivity.this);
                else
                    openVideoChooser(VideoSettingsActivity.this);
                return true;
            }
        });

        // Scaling Mode
        mScalingPreference = (ListPreference) findPreference("pref_scaling_mode");
        // An unset or empty value falls back to the first entry, so the summary below has a label
        // to show.
        if (mScalingPreference.getValue() == null || mScalingPreference.getValue().isEmpty())
            mScalingPreference.setValueIndex(0);
        mScalingPreference.setSummary(mScalingPreference.getEntry());
        // The wallpaper service parses this value with Integer.parseInt, so each entry value in
        // the XML must be an integer string. Returning true lets the framework store newValue as
        // well, which notifies shared preference listeners.
        mScalingPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                mScalingPreference.setValue(newValue.toString());
                preference.setSummary(mScalingPreference.getEntry());
                return true;
            }
        });



        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, getResources().getString(R.string.admob_int_id), adRequest, new InterstitialLoadCallback(this));
    }

    public static void openVideoChooser(VideoSettingsActivity activity) {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_video)), RESULT_LOAD_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser or another request code is ignored, and an unresolved path leaves
        // the stored one unchanged.
        if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_VIDEO) {
            String videoPath = PathUtils.getPath(this, data.getData());
            if (videoPath != null) {
                saveVideoPath(videoPath);
            }
        }
    }

    /**
     * Uses the same key as MainActivity.saveVideoPath, the key the wallpaper engine reloads on.
     */
    private void saveVideoPath(String videoPath) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("selectedVideoPath", videoPath);
        editor.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the listener is attached only while this
        // screen is in front.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set up a listener whenever a key changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
