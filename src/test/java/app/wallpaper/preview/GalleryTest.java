/*
 * Checks which wallpaper rows the gallery pages show and which URLs they load, against the local
 * backend or a stub HTTP server. row writes one VW_Wallpapers row, page fetches a tab's
 * GalleryFragment from MainActivity's pager adapter, and videos gathers the video URLs that an
 * adapter holds. The tests that use the backend clear the class before filling it, so rows from
 * earlier tests don't leak into the counts.
 */
package app.wallpaper.preview;

import static com.tormerio.videowallpapers.TestSupport.idleUntil;
import static org.junit.Assert.*;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.parse.Parse;
import com.parse.ParseObject;
import com.sun.net.httpserver.HttpServer;
import com.tormerio.videowallpapers.CategoryCallback;
import com.tormerio.videowallpapers.LocalBackend;
import com.tormerio.videowallpapers.MainActivity;
import com.tormerio.videowallpapers.TestSupport;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w392dp-h800dp")
public class GalleryTest {
    static final String W = "VW_Wallpapers";

    /**
     * A null thumb leaves thumbnail_url out of the row, while an empty string stores it as empty.
     * cats become the categories array in the order given.
     */
    static void row(String video, Object thumb, String image, boolean visible, int... cats) throws Exception {
        JSONArray c = new JSONArray();
        for (int i : cats) c.put(i);
        JSONObject r = new JSONObject().put("video_url", video).put("image_url", image)
                .put("is_visible", visible).put("categories", c);
        if (thumb != null) r.put("thumbnail_url", thumb);
        LocalBackend.insert(W, r);
    }

    static GalleryFragment page(MainActivity a, int i) {
        return ((MainActivity.CategoryPagerAdapter) a.viewPager.getAdapter()).getItem(i);
    }

    static Set<String> videos(GalleryFragment f) {
        return f.adapter.items.stream().map(w -> w.videoUrl).collect(Collectors.toSet());
    }

    /**
     * Of five rows, d is hidden and the last has a file URL whose path merely contains "http", so
     * three cells remain. The hits check shows that a, which has a thumbnail, loads it instead of
     * its image, that b with no thumbnail and c with an empty one fall back to their image, and
     * that no video and no other image is fetched.
     */
    @Test
    public void allTabShowsVisibleHttpRowsWithThumbnailOrImage() throws Exception {
        try (LocalBackend.Media m = new LocalBackend.Media()) {
            LocalBackend.clear(W);
            row(m.url("/video/a.mp4"), m.url("/png/AA0000"), m.url("/png/AA0001"), true, 1);
            row(m.url("/video/b.mp4"), null, m.url("/png/BB0000"), true, 1);
            row(m.url("/video/c.mp4"), "", m.url("/png/CC0000"), true, 1);
            row(m.url("/video/d.mp4"), null, m.url("/png/DD0000"), false, 1);
            row("file:///http.mp4", null, m.url("/png/EE0000"), true, 1);
            GalleryFragment all = page(TestSupport.startMain().get(), 0);
            RecyclerView rv = all.recyclerView;
            // Waiting until all three cells hold a drawable makes sure the image loads are
            // finished before hits is read.
            idleUntil("cells", () -> rv.getChildCount() == 3
                    && ((ImageView) rv.getChildAt(0)).getDrawable() != null
                    && ((ImageView) rv.getChildAt(1)).getDrawable() != null
                    && ((ImageView) rv.getChildAt(2)).getDrawable() != null);
            assertEquals(Set.of(m.url("/video/a.mp4"), m.url("/video/b.mp4"), m.url("/video/c.mp4")), videos(all));
            assertEquals(Set.of("/png/AA0000", "/png/BB0000", "/png/CC0000"), m.hits.keySet());
        }
    }

    /**
     * The stub holds every reply until the latch opens, so the items must still be empty right
     * after startMain returns. That shows starting the activity did not wait for the query. Only a
     * path ending in the wallpaper class gets a row; the other classes get an empty result.
     */
    @Test
    public void allTabQueriesOffTheMainThread() throws Exception {
        CountDownLatch reply = new CountDownLatch(1);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the held requests wait side by side instead of queueing behind one
        // another on a single thread.
        s.setExecutor(Executors.newCachedThreadPool());
        s.createContext("/", x -> {
            try {
                reply.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] b = (x.getRequestURI().getPath().endsWith(W) ? "{\"results\":[{\"video_url\":\"http://v/1.mp4\"}]}"
                    : "{\"results\":[]}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        try {
            // Points the Parse client at the stub for this test, so every query this activity
            // makes arrives at the handler above.
            Parse.initialize("app", "http://127.0.0.1:" + s.getAddress().getPort() + "/parse");
            GalleryFragment all = page(TestSupport.startMain().get(), 0);
            assertTrue(all.adapter.items.isEmpty());
            reply.countDown();
            idleUntil("rows", () -> all.adapter.items.size() == 1);
        } finally {
            s.stop(0);
        }
    }

    /**
     * After two starts, the category tab for id 7 must list only h and g, newest first. The first
     * start loads an old row in category 7, the server is then refilled, and the second start's
     * All page must hold all 101 visible rows (g, h, i and 98 fillers), more than a Parse query's
     * default limit of 100. The old row no longer shows, i has category 70 rather than 7, and j is
     * hidden.
     */
    @Test
    public void categoryTabReadsNewestMatchingPinsOfLastAllLoad() throws Exception {
        LocalBackend.clear(W);
        row("http://old/7.mp4", null, "", true, 7);
        TestSupport.startMain();
        LocalBackend.clear(W);
        row("http://g/7.mp4", null, "", true, 7);
        row("http://h/7-8.mp4", null, "", true, 8, 7);
        row("http://i/70.mp4", null, "", true, 70, 8);
        row("http://j/7.mp4", null, "", false, 7);
        for (int i = 0; i < 98; i++) row("http://f/" + i + ".mp4", null, "", true, 8);
        MainActivity a = TestSupport.startMain().get();
        idleUntil("all", () -> page(a, 0).adapter.items.size() == 101);
        MainActivity.CategoryPagerAdapter pages = (MainActivity.CategoryPagerAdapter) a.viewPager.getAdapter();
        // Handing a category list straight to CategoryCallback adds a Seven tab for id 7 without a
        // server round trip; it becomes the last page.
        new CategoryCallback(pages).done(List.of(new ParseObject("VW_Category",
                new JSONObject().put("category_id", 7).put("name", "Seven"))), null);
        int tab = pages.getCount() - 1;
        a.viewPager.setCurrentItem(tab);
        idleUntil("category", () -> !page(a, tab).adapter.items.isEmpty());
        // h was inserted after g, so h coming first shows newest-first order. h lists 7 second in
        // its categories, so a match can sit at any position.
        assertEquals(List.of("http://h/7-8.mp4", "http://g/7.mp4"), page(a, tab).adapter.items.stream()
                .map(w -> w.videoUrl).collect(Collectors.toList()));
    }
}
