/*
 * Exercises MainActivity under Robolectric: category tabs from the backend, picking one's own
 * video, the navigation drawer and back key, the banner size per screen, and the rating prompt.
 * categories fills VW_Category once for the whole class. tabs reaches the tab strip's first child,
 * whose children are the tab views, and titles joins their texts. Each test starts its own
 * activity through TestSupport.startMain; the launcher test also builds one from the launch
 * intent.
 */
package com.tormerio.videowallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toolbar;

import com.parse.Parse;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.tormerio.videowallpapers.TestSupport.idleUntil;
import static com.tormerio.videowallpapers.TestSupport.startMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void categories() throws Exception {
        LocalBackend.clear("VW_Category");
        // Each entry is {category_id, name, is_visible}. Insertion order differs from the expected
        // tab order, and the hidden row must not become a tab.
        Object[][] rows = {{10, "Space", true}, {2, "Nature", true}, {4, "Hidden", false}, {1, "Abstract", true}};
        for (Object[] r : rows) {
            LocalBackend.insert("VW_Category", new JSONObject().put("category_id", r[0]).put("name", r[1])
                    .put("is_visible", r[2]));
        }
    }

    static ViewGroup tabs(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
    }

    static String titles(Activity a) {
        List<CharSequence> t = new ArrayList<>();
        for (int i = 0; i < tabs(a).getChildCount(); i++) {
            t.add(((TextView) tabs(a).getChildAt(i)).getText());
        }
        return t.toString();
    }

    /**
     * The launch intent must start an activity under WallpaperApplication with the app name as
     * toolbar title, and the tabs must read All and then the three visible categories.
     */
    @Test
    public void launcherStartsMainScreenWithCategoryTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WallpaperApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertSame(app, a.getApplication());
        assertEquals(app.getString(R.string.app_name), ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        idleUntil("category tabs", () -> tabs(a).getChildCount() > 1);
        assertEquals("[All, Abstract, Nature, Space]", titles(a));

        // Nothing listens on port 1 of loopback, so this activity's category query fails. Joining
        // each thread whose class lies in com.parse lets that failure arrive, and idling the
        // looper runs its callback, leaving only the All tab.
        Parse.initialize(app.getString(R.string.parse_app_id), "http://127.0.0.1:1/parse/");
        MainActivity b = startMain().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.parse.")) t.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[All]", titles(b));
    }

    /**
     * The first menu click is denied, so no picker opens; the second is granted and opens one.
     * Three picks follow: an unknown content Uri gives no path and no wallpaper request, a Uri
     * whose stubbed cursor has a _data column gives that path, and a file Uri gives its own path.
     */
    @Test
    public void ownVideoAsksPermissionThenPicksAndSetsWallpaper() {
        MainActivity a = startMain().get();
        ShadowActivity sa = shadowOf(a);
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        String pkg = a.getPackageName();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("_data"));
        cursor.setResults(new Object[][]{{"/sdcard/Movies/b.mp4"}});
        shadowOf(a.getContentResolver()).setCursor(Uri.parse("content://videos.test/7"), cursor);

        int no = PackageManager.PERMISSION_DENIED;
        for (int grant : new int[]{no, PackageManager.PERMISSION_GRANTED}) {
            assertTrue(menu.performIdentifierAction(R.id.action_open_video, 0));
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            assertEquals(112, req.requestCode);
            assertEquals(Manifest.permission.READ_MEDIA_VIDEO, req.requestedPermissions[0]);
            // Robolectric delivers the permission answer as the result of the request intent,
            // carrying the names and results under the platform's extra keys.
            sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant, no}));
            if (grant == no) assertNull(sa.getNextStartedActivity());
        }
        // Each pair is a picked Uri and the path that must end up in selectedVideoPath, or null
        // where none may be stored.
        String[][] cases = {{"content://nowhere/1", null}, {"content://videos.test/7", "/sdcard/Movies/b.mp4"},
                {"file:///sdcard/a.mp4", "/sdcard/a.mp4"}};
        for (String[] c : cases) {
            Intent picker = sa.getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            assertEquals("video/*", picker.getType());
            sa.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(c[0])));
            assertEquals(c[1], prefs.getString("selectedVideoPath", null));
            Intent next = sa.getNextStartedActivity();
            if (c[1] == null) {
                assertNull(next);
            } else {
                assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.getAction());
                assertEquals(new ComponentName(pkg, pkg + ".video.VideoWallpaperService"),
                        next.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            }
            // Granting the permission beforehand makes the next menu click open the picker at
            // once, which the next round reads; the picker from the last click is left unread.
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
            menu.performIdentifierAction(R.id.action_open_video, 0);
        }
    }

    /**
     * The navigation button is found as the toolbar child that is an ImageButton. Back first
     * closes an open drawer while keeping the third tab, then returns to the first tab, and only a
     * back on the first tab finishes the activity.
     */
    @Test
    public void toggleOpensDrawerAndBackClosesThenGoesToFirstTabThenLeaves() {
        MainActivity a = startMain().get();
        // More than two tabs must exist before tab index 2 can be clicked.
        idleUntil("category tabs", () -> tabs(a).getChildCount() > 2);
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        View nav = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) nav = toolbar.getChildAt(i);
        }
        nav.performClick();
        assertTrue(a.drawerLayout.isDrawerOpen());
        nav.performClick();
        assertFalse(a.drawerLayout.isDrawerOpen());

        tabs(a).getChildAt(2).performClick();
        nav.performClick();
        a.onBackPressed();
        assertFalse(a.drawerLayout.isDrawerOpen());
        assertEquals(2, a.viewPager.getCurrentItem());
        a.onBackPressed();
        assertEquals(0, a.viewPager.getCurrentItem());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Each case changes the qualifiers, starts a fresh activity and compares the size of adView's
     * first child in dp, rounding pixels divided by density. At xhdpi, density 2, a height of 122
     * pixels rounds to the expected 61 dp.
     */
    @Test
    public void bannerSizeFollowsScreen() {
        // qualifiers, expected width and height in dp
        Object[][] cases = {{"w392dp-h731dp-xhdpi", 392, 61}, {"w800dp-h1280dp", 800, 90},
                {"w700dp-h500dp", 700, 75}, {"w640dp-h1000dp", 640, 81}, {"w600dp-h900dp", 600, 77},
                {"w480dp-h800dp", 480, 68}, {"w360dp-h300dp", 360, 50}};
        for (Object[] c : cases) {
            RuntimeEnvironment.setQualifiers((String) c[0]);
            MainActivity a = startMain().get();
            ViewGroup container = a.findViewById(R.id.ad_view_container);
            // The banner view must be the container's first child.
            assertSame(a.adView, container.getChildAt(0));
            float density = a.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams box = a.adView.getChildAt(0).getLayoutParams();
            assertEquals((String) c[0], List.of(c[1], c[2]), List.of(Math.round(box.width / density),
                    Math.round(box.height / density)));
        }
    }

    /**
     * Six starts, with the prompt's preferences cleared before the fourth, so the prompt shows
     * only on starts 3 and 6, because counting begins again after the clear. At start 3 a rating
     * of 2 closes the dialog without a store intent; at start 6 a rating of 3 opens the app's
     * store page.
     */
    @Test
    public void ratingPromptOnThirdStartOpensStoreForThreeStarsOrMore() {
        Application app = RuntimeEnvironment.getApplication();
        for (int start = 1; start <= 6; start++) {
            if (start == 4) app.getSharedPreferences("rating_dialog", 0).edit().clear().commit();
            startMain();
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("start " + start, start % 3 == 0, d != null && d.isShowing());
            if (start % 3 != 0) continue;
            // Inside the dialog content's first layout, child 1 is the rating bar and child 2 is
            // the view clicked to submit.
            ViewGroup layout = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            ((RatingBar) layout.getChildAt(1)).setRating(start == 3 ? 2 : 3);
            layout.getChildAt(2).performClick();
            assertFalse(d.isShowing());
            Intent store = shadowOf(app).getNextStartedActivity();
            if (start == 3) {
                assertNull(store);
            } else {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            }
        }
    }
}
