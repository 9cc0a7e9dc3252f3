package com.tormerio.videowallpapers;

import android.app.Application;

import com.parse.Parse;

/**
 * Points the Parse client at the server named in the app's settings (strings.xml).
 */
public class WallpaperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so every Parse query goes to this server.
        Parse.initialize(getString(R.string.parse_app_id), getString(R.string.parse_server_url));
    }
}
