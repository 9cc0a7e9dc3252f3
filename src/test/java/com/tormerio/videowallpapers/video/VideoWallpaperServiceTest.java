/*
 * Tests VideoWallpaperService's wallpaper engine under Robolectric, with MediaPlayer shadowed by
 * Player so the scaling mode can be read back. engine() creates the service, makes its engine,
 * runs onCreate and reports a new surface, after which the player is expected to be started and
 * looping, with its volume set by pref_sound and its scaling by pref_scaling_mode. The tests then
 * commit preference changes, toggle visibility, destroy and recreate the surface or destroy the
 * engine, and send double taps. After each step they check the player's state or the activity that
 * was started.
 */
package com.tormerio.videowallpapers.video;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoWallpaperServiceTest.Player.class)
public class VideoWallpaperServiceTest {
    /** ShadowMediaPlayer does not record the scaling mode. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        /**
         * Holds the last mode passed to setVideoScalingMode; it stays 0 until the engine calls it.
         */
        int scaling;

        @Implementation
        protected void setVideoScalingMode(int mode) {
            scaling = mode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences the engine reads; commits made here are what the
     * live-change checks react to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private VideoWallpaperService.VideoEngine engine() {
        // Reports every data source as a 1000 ms clip with no preparation delay, so the shadow
        // player can prepare and start any path or descriptor the engine gives it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Describes asset descriptors as "fd@" plus their start offset, which lets the first test
        // identify empty.mp4 by its offset alone.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
        // The result of onCreateEngine is cast, so this fails unless the engine is a VideoEngine.
        VideoWallpaperService.VideoEngine e = (VideoWallpaperService.VideoEngine)
                Robolectric.buildService(VideoWallpaperService.class).create().get().onCreateEngine();
        // No wallpaper connection attaches the engine here, so onCreate and the surface-created
        // report are sent by hand.
        e.onCreate(e.getSurfaceHolder());
        surface(e, true);
        return e;
    }

    /** As WallpaperService.Engine.updateSurface reports it to the holder's callbacks. */
    private static void surface(VideoWallpaperService.VideoEngine e, boolean created) {
        // The holder is the framework's BaseSurfaceHolder; each callback registered on it, the
        // engine's among them, gets the same created or destroyed report.
        BaseSurfaceHolder h = (BaseSurfaceHolder) e.getSurfaceHolder();
        assertNotNull(h.getSurface());
        for (SurfaceHolder.Callback c : h.getCallbacks()) {
            if (created) c.surfaceCreated(h);
            else c.surfaceDestroyed(h);
        }
    }

    private static Player player(VideoWallpaperService.VideoEngine e) {
        // Returns the Player shadow of the engine's current MediaPlayer; @Config makes
        // Shadow.extract yield Player here. mMediaPlayer is null after the surface is destroyed,
        // so call this only while a surface is up.
        return Shadow.extract(e.mMediaPlayer);
    }

    /**
     * One tap is a DOWN at time t and an UP 50 ms later, both at (10, 10) with down time t; tap(t)
     * followed by tap(t + 150) gives two taps 150 ms apart.
     */
    private void tap(VideoWallpaperService.VideoEngine e, long t) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            e.onTouchEvent(MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, 10, 10, 0));
    }

    @Test
    public void emptyAssetWhenNoneStoredThenStoredPathReloads() throws Exception {
        VideoWallpaperService.VideoEngine e = engine();
        Player p = player(e);
        // empty.mp4 is the asset played when no path is stored; its start offset gives the
        // expected "fd@offset" source, which shows the player was handed that asset's descriptor.
        long offset = app.getAssets().openFd("empty.mp4").getStartOffset();
        assertEquals(DataSource.toDataSource("fd@" + offset), p.getDataSource());
        assertEquals(State.STARTED, p.getState());
        assertTrue(e.mMediaPlayer.isLooping());
        // Volume is 0 on both channels because pref_sound is unset, and the scaling is
        // SCALE_TO_FIT because pref_scaling_mode is unset.
        assertEquals(0f, p.getLeftVolume(), 0);
        assertEquals(0f, p.getRightVolume(), 0);
        assertEquals(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT, p.scaling);

        // Committing a path switches the running player at once. The check goes through the same
        // shadow p, so the engine reuses its MediaPlayer rather than making a new one.
        prefs.edit().putString("selectedVideoPath", "/sdcard/b.mp4").commit();
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(new File("/sdcard/b.mp4"))), p.getDataSource());
        assertEquals(State.STARTED, p.getState());
        assertTrue(e.mMediaPlayer.isLooping());
    }

    @Test
    public void storedSettingsLiveChangesVisibilityAndRelease() {
        // Sound on gives volume 1 and "2" gives SCALE_TO_FIT_WITH_CROPPING. Committing "1" later
        // switches back to SCALE_TO_FIT on the same player, with no new surface.
        prefs.edit().putString("selectedVideoPath", "/sdcard/a.mp4").putBoolean("pref_sound", true)
                .putString("pref_scaling_mode", "2").commit();
        VideoWallpaperService.VideoEngine e = engine();
        Player p = player(e);
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(new File("/sdcard/a.mp4"))), p.getDataSource());
        assertTrue(e.mMediaPlayer.isLooping());
        assertEquals(1f, p.getLeftVolume(), 0);
        assertEquals(1f, p.getRightVolume(), 0);
        assertEquals(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, p.scaling);
        prefs.edit().putString("pref_scaling_mode", "1").commit();
        assertEquals(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT, p.scaling);

        // Hiding the wallpaper pauses the player and showing it starts the same player again.
        e.onVisibilityChanged(false);
        assertEquals(State.PAUSED, p.getState());
        e.onVisibilityChanged(true);
        assertEquals(State.STARTED, p.getState());

        // Destroying the surface releases the player, leaving it in END, and nulls the field.
        // Recreating the surface makes a new player, p2, which onDestroy then releases the same
        // way.
        surface(e, false);
        assertEquals(State.END, p.getState());
        assertNull(e.mMediaPlayer);
        surface(e, true);
        Player p2 = player(e);
        e.onDestroy();
        assertEquals(State.END, p2.getState());
        assertNull(e.mMediaPlayer);
    }

    @Test
    public void doubleTapOpensSettingsWhileEnabled() {
        VideoWallpaperService.VideoEngine e = engine();
        // mWindowFlags must lack FLAG_NOT_TOUCHABLE, so the engine's window receives touches.
        assertEquals(0, (int) ReflectionHelpers.getField(e, "mWindowFlags") & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        long t = SystemClock.uptimeMillis();
        tap(e, t);
        tap(e, t + 150);
        // The double tap starts VideoSettingsActivity from the application context with exactly
        // SINGLE_TOP and NEW_TASK set; Android requires NEW_TASK when an activity is started from
        // a non-activity context.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoSettingsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());

        // With pref_settingsOnDblClick false, the same double tap a second later starts nothing.
        prefs.edit().putBoolean("pref_settingsOnDblClick", false).commit();
        tap(e, t + 1000);
        tap(e, t + 1150);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
