/*
 * Plays a looping video as a live wallpaper. Each VideoEngine registers for default shared
 * preference changes when it is built, and once its surface exists it reads the settings into the
 * service-level fields, which every engine of this service shares, and creates a MediaPlayer that
 * draws to that surface. Visibility pauses and resumes playback, and destroying the surface or the
 * engine releases the player. A change to selectedVideoPath or pref_scaling_mode is applied to the
 * running player, and a double tap can open VideoSettingsActivity.
 */
package com.tormerio.videowallpapers.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class VideoWallpaperService extends WallpaperService {

    /**
     * Hold the last values read from preferences; the defaults here apply until start() reads the
     * stored ones.
     */
    public boolean settingsOnDoubleTap = true;
    public boolean soundEnabled = false;
    public int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    /**
     * An empty path makes initVideoDataSource play the bundled empty.mp4 asset instead of a file.
     */
    public String videoPath = "";
    public SharedPreferences mPreferences;

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{

        public Context context;

        public DoubleTapListener(Context context){
            this.context = context;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // The shared flag is read at tap time, so toggling the preference takes effect without
            // rebuilding the detector.
            if (settingsOnDoubleTap) {
                Intent intent = new Intent(context, VideoSettingsActivity.class);
                // NEW_TASK is needed because the context is the application context, not an
                // activity; SINGLE_TOP reuses the settings screen if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }

    }

    public final class VideoEngine extends Engine implements
            SurfaceHolder.Callback, SharedPreferences.OnSharedPreferenceChangeListener {

        public MediaPlayer mMediaPlayer = null;
        public SurfaceHolder mSurfaceHolder = null;
        public GestureDetector gestureDetector;

        public VideoEngine() {
            super();
            // Registered here so path changes reach the engine even before a surface exists;
            // initVideoDataSource returns early while there is no player.
            mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            mPreferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // Without this the engine gets no onTouchEvent calls and double taps are never
            // detected.
            setTouchEventsEnabled(true);

            // SurfaceHolder surface callback
            surfaceHolder.addCallback(this);

            gestureDetector = new GestureDetector(getApplicationContext(), new DoubleTapListener(getApplicationContext()));
        }

        /**
         * The player is released and the preference listener removed before the engine goes away.
         */
        @Override
        public void onDestroy() {
            mPreferences.unregisterOnSharedPreferenceChangeListener(this);
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            super.onDestroy();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (!visible) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is stored first because start() hands mSurfaceHolder's surface to the
            // player.
            mSurfaceHolder = holder;
            onSurfaceCreated(holder);
            start();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            onSurfaceDestroyed(holder);
            // The player is dropped along with its surface, so the next surfaceCreated builds a
            // new one through start().
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Log.e("MyApp", "onSharedPreferenceChanged with Key = " + key);
            // Only these three keys are handled; pref_sound is read in start() alone, so a sound
            // change reaches the player the next time a surface is created.
            if (key.equals("pref_settingsOnDblClick")) {
                settingsOnDoubleTap = sharedPreferences.getBoolean("pref_settingsOnDblClick", true);
            } else if (key.equals("pref_scaling_mode")) {
                scalingMode = Integer.parseInt(sharedPreferences.getString("pref_scaling_mode", String.valueOf(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)));
                if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer.setVideoScalingMode(scalingMode);
                    } catch (final Exception e) {}
                }
            } else if (key.equals("selectedVideoPath")) {
                videoPath = sharedPreferences.getString("selectedVideoPath", "");
                Log.e("MyApp", "Selected Video Path = " + videoPath);
                // Reloads the player with the new source, or does nothing if no player exists yet.
                initVideoDataSource();
            }
        }

        private void start() {
            Log.e("MyApp", "start()");
            mPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            if (mPreferences != null) {
                settingsOnDoubleTap = mPreferences.getBoolean("pref_settingsOnDblClick", true);
                scalingMode = Integer.parseInt(mPreferences.getString("pref_scaling_mode", String.valueOf(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)));
                soundEnabled = mPreferences.getBoolean("pref_sound", false);
                videoPath = mPreferences.getString("selectedVideoPath", "");
            }

            // When mMediaPlayer is null, a new player is created here.
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } else {
                mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setSurface(mSurfaceHolder.getSurface());

            // initVideoDataSource handles IOException itself; argument and state errors from the
            // player are caught here.
            try {
                initVideoDataSource();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebuilds playback on the current player. Stop and reset return it to the idle state,
         * where a new data source may be set; then looping, scaling, volume, prepare and start
         * follow in that order. Called from start() and whenever selectedVideoPath changes.
         */
        public void initVideoDataSource() {
            Log.e("MyApp", "initVideoDataSource()");
            if (mMediaPlayer == null) {
                return;
            }

            try {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.setLooping(true);
                if (videoPath.isEmpty()) {
                    // The asset lives inside the APK, so offset and length select its bytes within
                    // the descriptor.
                    // The player keeps its own copy of the descriptor, so ours is closed after.
                    try (AssetFileDescriptor assetAfd = getAssets().openFd("empty.mp4")) {
                        mMediaPlayer.setDataSource(assetAfd.getFileDescriptor(), assetAfd.getStartOffset(), assetAfd.getLength());
                    }
                } else {
                    // A stored path is turned into a file Uri and opened through the application
                    // context.
                    Uri data = Uri.fromFile(new File(videoPath));
                    mMediaPlayer.setDataSource(getApplicationContext(), data);
                }

                if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer.setVideoScalingMode(scalingMode);
                    } catch (final Exception e) {}
                }

                if (mMediaPlayer != null) {
                    // Volume 0 mutes both channels when pref_sound is off; 1 plays at full level.
                    float volume = soundEnabled ? 1f : 0f;
                    mMediaPlayer.setVolume(volume, volume);
                }

                // prepare blocks until the source is ready, so start can follow at once.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
