/*
 * Drives taps on the second grid cell of the All page and checks the interstitial, the preview
 * dialog, the video download into the app's files directory and the Set Wallpaper button. start
 * writes two visible rows served by Media and waits until both cells are laid out and an ad is
 * loaded; stop closes the server after each test. touch sends events at the cell's centre, tap
 * pairs a down and an up with one down time, and preview waits for a dialog whose button is
 * visible. videoFile names where the downloaded copy is expected.
 */
package app.wallpaper.preview;

import static com.tormerio.videowallpapers.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;
import com.tormerio.videowallpapers.LocalBackend;
import com.tormerio.videowallpapers.MainActivity;
import com.tormerio.videowallpapers.R;
import com.tormerio.videowallpapers.TestSupport;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w392dp-h800dp")
public class PreviewTest {
    LocalBackend.Media m;
    MainActivity a;
    GalleryFragment f;

    @Before
    public void start() throws Exception {
        m = new LocalBackend.Media();
        LocalBackend.clear("VW_Wallpapers");
        for (String n : new String[] {"p", "q"}) {
            // n.length() is 1 for both names, so both rows share the image path /png/000001.
            LocalBackend.insert("VW_Wallpapers", new JSONObject().put("is_visible", true)
                    .put("video_url", m.url("/video/" + n + ".mp4")).put("image_url", m.url("/png/00000" + n.length())));
        }
        a = TestSupport.startMain().get();
        f = ((MainActivity.CategoryPagerAdapter) a.viewPager.getAdapter()).getItem(0);
        // Waiting for the ad as well means a tap goes through the interstitial unless a test
        // clears it first.
        idleUntil("grid and ad", () -> f.recyclerView.getChildCount() == 2 && f.interstitialAd != null);
    }

    @After
    public void stop() {
        m.close();
    }

    /**
     * down is the gesture's start time, and dy shifts the point vertically from the cell's centre.
     * Child 1 is the second cell.
     */
    void touch(long down, int action, float dy) {
        View c = f.recyclerView.getChildAt(1);
        f.recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                c.getLeft() + c.getWidth() / 2f, c.getTop() + c.getHeight() / 2f + dy, 0));
    }

    void tap() {
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 0);
        touch(t, MotionEvent.ACTION_UP, 0);
    }

    Dialog preview() {
        idleUntil("preview", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnSetWallpaper).getVisibility() == View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    String videoPath() {
        return Uri.parse(f.adapter.items.get(1).videoUrl).getPath();
    }

    File videoFile() {
        String url = f.adapter.items.get(1).videoUrl;
        // The name is the hex of the URL's String.hashCode, a dash, and the last path segment; a
        // URL ending in /video/q.mp4 gives a name ending in -q.mp4.
        return new File(a.getFilesDir(), Integer.toHexString(url.hashCode()) + "-" + Uri.parse(url).getLastPathSegment());
    }

    /**
     * Showing the ad must put a fresh ad in its place. The dialog must then play the local copy,
     * with the progress bar gone, and the server must have served the video.
     */
    @Test
    public void tapShowsAdThenPreviewOfDownloadedVideo() {
        Object ad = f.interstitialAd;
        tap();
        Dialog d = preview();
        assertTrue(f.interstitialAd != null && f.interstitialAd != ad);
        assertEquals(videoFile().getPath(), shadowOf((VideoView) d.findViewById(R.id.videoview)).getVideoURIString());
        assertEquals(View.GONE, d.findViewById(R.id.pBar).getVisibility());
        assertTrue(m.hits.get(videoPath()) > 0 && videoFile().length() > 0);
    }

    /**
     * A 150 pixel drag and a press held for two seconds must both leave no dialog; only the plain
     * tap opens a preview. With the ad cleared, the preview opens directly and no new ad appears.
     * The one-byte file written beforehand is reused, so the server never sees a request for the
     * video.
     */
    @Test
    public void onlyATapSelectsAndWithoutAdOpensAtOnceReusingKeptFile() throws Exception {
        f.interstitialAd = null;
        try (FileOutputStream out = new FileOutputStream(videoFile())) {
            out.write(1);
        }
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 0);
        touch(t, MotionEvent.ACTION_MOVE, 150);
        touch(t, MotionEvent.ACTION_UP, 150);
        t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 0);
        // Two seconds of looper time between down and up turn the press into a long press rather
        // than a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(t, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
        tap();
        Dialog d = preview();
        assertNull(f.interstitialAd);
        assertNull(m.hits.get(videoPath()));
        assertEquals(videoFile().getPath(), shadowOf((VideoView) d.findViewById(R.id.videoview)).getVideoURIString());
    }

    @Test
    public void droppedDownloadKeepsNoFileAndNoButton() throws Exception {
        // Each request gets its headers and 10 of 1000 bytes, then the connection is reset.
        ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        // The loop ends when accept or a read throws, which happens once s is closed in the
        // finally block.
        new Thread(() -> {
            while (true) {
                try (Socket c = s.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    // Reads and drops the request line and headers up to the blank line that ends
                    // them.
                    while (!r.readLine().isEmpty()) { }
                    c.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".getBytes());
                    // The pause lets the client take in the 10 bytes before the connection is torn
                    // down.
                    Thread.sleep(200);
                    // Linger on with a zero timeout makes the close at the end of the try abort
                    // the connection instead of ending it normally.
                    c.setSoLinger(true, 0);
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
        try {
            String url = "http://127.0.0.1:" + s.getLocalPort() + "/video/p.mp4";
            // Swaps in a Wallpaper whose video comes from this socket and which has no thumbnail,
            // keeping the same preview image.
            f.adapter.items.set(1, new Wallpaper(f.adapter.items.get(1).previewUrl, url, null));
            tap();
            // The progress bar going away marks the end of the failed download. No partial file
            // may remain, and the button must not be shown.
            idleUntil("download", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.pBar).getVisibility() == View.GONE);
            assertFalse(videoFile().exists());
            assertNotEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btnSetWallpaper).getVisibility());
        } finally {
            s.close();
        }
    }

    /**
     * The click must store the downloaded path and a scaling mode of "2" in the default
     * preferences, then ask the system to change the live wallpaper to the app's
     * VideoWallpaperService.
     */
    @Test
    public void setWallpaperStoresVideoAndAsksForOwnService() {
        tap();
        preview().findViewById(R.id.btnSetWallpaper).performClick();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals(videoFile().getPath(), p.getString("selectedVideoPath", null));
        assertEquals("2", p.getString("pref_scaling_mode", null));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        assertEquals(new ComponentName(a, a.getPackageName() + ".video.VideoWallpaperService"),
                i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /**
     * Collecting every AsyncTask in held keeps the download from running, so the click comes
     * before any file exists. It must then open the general live wallpaper chooser and store no
     * path. A size of 1 shows that exactly one task was queued.
     */
    @Test
    public void setWallpaperBeforeDownloadEndsOpensChooser() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        tap();
        idleUntil("dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("selectedVideoPath"));
        assertEquals(1, held.size());
    }
}
