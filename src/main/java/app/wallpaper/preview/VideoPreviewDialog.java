/*
 * Shows a full-screen dialog that previews a video. It loads a still image from one URL while a
 * background task copies the video from another URL into app-private storage. It then plays the
 * local copy muted and looping, and hides the image once frames render. The URLs are read from the
 * fragment arguments in onCreate, before onCreateView starts both loads. The task writes videoUri
 * before making the set-wallpaper button visible, and the button's click handler stores that path
 * in default shared preferences and asks the system to install this app's video wallpaper service,
 * falling back to the live wallpaper chooser.
 */
package app.wallpaper.preview;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormerio.videowallpapers.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public class VideoPreviewDialog extends DialogFragment {
    /**
     * Read from the arguments in onCreate and stay null when no arguments were given; previewUrl
     * feeds the image load and videoUrl the download.
     */
    public String previewUrl, videoUrl;
    /**
     * Assigned on the UI thread in onPostExecute to the local file's path; the click handler
     * stores its path for the wallpaper.
     */
    public Uri videoUri;
    public View rootView;
    public ImageView placeholderImage;
    public VideoView videoView;
    public ProgressBar progressBar;
    public Button setWallpaperButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886359");
        }
        // The fields are assigned directly here, in onCreate, so they are in place before
        // onCreateDialog builds the dialog with this theme.
        this.mStyle = 0;
        this.mTheme = R.style.FullScreenDialog;
        if (this.mArguments != null) {
            previewUrl = this.mArguments.getString("preview_url");
            videoUrl = this.mArguments.getString("video_url");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_dialog, container, false);
        placeholderImage = rootView.findViewById(R.id.placeholder);
        videoView = rootView.findViewById(R.id.videoview);
        progressBar = rootView.findViewById(R.id.pBar);
        setWallpaperButton = rootView.findViewById(R.id.btnSetWallpaper);
        setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // commit writes synchronously, so the path and scaling mode are saved before
                    // the wallpaper activity is started.
                    SharedPreferences.Editor editor = PreferenceManager
                            .getDefaultSharedPreferences(requireActivity()).edit();
                    editor.putString("selectedVideoPath", videoUri.getPath());
                    editor.putString("pref_scaling_mode", "2");
                    editor.commit();
                    // Any exception here, whether the system lacks this action or videoUri is
                    // still null, drops to the general live wallpaper chooser instead.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(requireActivity(),
                                    requireActivity().getPackageName() + ".video.VideoWallpaperService"));
                    intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                    requireActivity().startActivity(intent);
                } catch (Exception ex) {
                    try {
                        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        requireActivity().startActivity(intent);
                    } catch (ActivityNotFoundException exx) {
                        Toast.makeText(requireActivity(), "Your phone not support live wallpaper",
                                Toast.LENGTH_SHORT).show();
                        exx.printStackTrace();
                    }
                }

            }
        });
        RequestManager requestManager = Glide.with(requireContext());
        // The request is built by hand on the RequestManager; caching every variant on disk lets a
        // later open of the same preview reuse the image.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(previewUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(placeholderImage);

        // The background copy starts at once; the progress bar is shown first on the UI thread by
        // onPreExecute.
        new DownloadVideoTask().execute(videoUrl);

        // The video URI is only set in onPostExecute, which runs after onCreateView returns, so
        // this listener is always registered before preparation.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0, 0);
                    // Cropping to fill the view matches "pref_scaling_mode" stored as "2" for the
                    // wallpaper.
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // The first rendered frame replaces the placeholder; returning true
                            // marks the event as handled. If anything above throws, the catch
                            // leaves the placeholder showing.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                placeholderImage.setVisibility(View.GONE);
                                return true;
                            }
                            return false;
                        }
                    });
                    mediaPlayer.start();

                } catch (Exception e) {
                }
            }
        });
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set after start because the window size is applied only once the dialog is shown.
        this.mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog content is set, as it must be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * An inner class, so it reaches the fragment's views and context directly; URL in, progress
     * text out, local file name as result.
     */
    public final class DownloadVideoTask extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        /**
         * Runs off the UI thread. Always returns the file name, even if the download failed, so
         * onPostExecute still points the player at the path; a partial file from a failed copy
         * is deleted, so the next open downloads it again.
         */
        @Override
        public final String doInBackground(String... urls) {
            Uri uri = Uri.parse(urls[0]);
            // The whole URL's hash goes before its last path segment, so each URL has its own file.
            String fileName = Integer.toHexString(urls[0].hashCode()) + "-" + uri.getLastPathSegment();
            try {
                File file = new File(requireContext().getFilesDir(), fileName);
                if (!file.exists()) {
                    URL url = new URL(urls[0]);
                    // This connection is used only to read the length; the bytes come from the
                    // second stream that openStream opens.
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // getting file length
                    int lengthOfFile = connection.getContentLength();

                    BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Data is copied in 1024-byte chunks through an 8192-byte input buffer until
                    // read returns -1 at end of stream.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    try (input; FileOutputStream output = requireContext().openFileOutput(fileName,
                            Context.MODE_PRIVATE)) {
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            output.write(data, 0, count);
                        }
                        output.flush();
                        output.close();
                        input.close();
                    } catch (Exception e) {
                        // A failed copy leaves no partial file behind.
                        file.delete();
                        throw e;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileName;

        }

        public final void onProgressUpdate(String... progress) {
            // progress is not displayed
        }

        @Override
        public final void onPostExecute(String fileName) {
            // requireContext throws once the fragment is detached, as when the dialog is closed
            // during the download; the catch then drops the result.
            try {
                // Built from the same files directory the download wrote to; the parsed URI has no
                // scheme, so getPath returns this plain path.
                videoUri = Uri.parse(requireContext().getFilesDir().getAbsolutePath() + "/" + fileName);
                videoView.setVideoURI(videoUri);
                progressBar.setVisibility(View.GONE);
                // The button appears only after a video URI is set, and only when the file is there.
                if (new File(videoUri.getPath()).exists()) {
                    setWallpaperButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
            }
        }
    }
}
