/*
 * Runs the sample start as a single JUnit test under Robolectric, launched from a plain main
 * method. Phone.start first fills the backend through writeSampleRows while the Media server is
 * open, then launches the activity that the manifest marks as launcher. It pumps the main looper
 * for about three seconds and finally lays out and draws the window into a bitmap. The Media
 * server stays open for the whole test because the rows' image and video URLs point at it.
 */
package com.tormerio.videowallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: writes sample rows into the local backend (scripts/backend), serves their media on
 * localhost, starts the app's launcher activity under Robolectric as a phone would, and saves a
 * screenshot of the screen to target/screenshot.png.
 */
public final class Start {
    /**
     * JUnitCore runs Phone through its RobolectricTestRunner, which sets up the Android
     * environment; each failure is printed with its stack trace.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers fix a 392 by 800 dp screen at xhdpi, which is 2 pixels per dp, hence the 784
     * by 1600 pixel capture below. NATIVE graphics mode makes drawing produce real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w392dp-h800dp-xhdpi")
    public static final class Phone {
        @Test
        public void start() throws Exception {
            try (LocalBackend.Media media = new LocalBackend.Media()) {
                writeSampleRows(media);
                Context context = RuntimeEnvironment.getApplication();
                // Taking the launch intent instead of naming a class starts whatever activity the
                // manifest declares as launcher.
                Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Class<? extends Activity> activityClass =
                        Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
                // Robolectric's setup takes the activity through create, start, post-create,
                // resume and visible.
                Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
                // Let the queries and image loads finish on their threads.
                for (int i = 0; i < 30; i++) {
                    // 30 rounds of 100 ms give the background threads about three seconds; each
                    // idle runs whatever they have posted to the main thread meanwhile.
                    Thread.sleep(100);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                View screen = activity.getWindow().getDecorView();
                // Measuring and laying out at exactly the screen's pixel size gives the decor view
                // a full frame to draw into.
                screen.measure(View.MeasureSpec.makeMeasureSpec(784, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, 784, 1600);
                Bitmap bitmap = Bitmap.createBitmap(784, 1600, Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                // The target directory must already exist, since FileOutputStream does not create
                // directories.
                File file = new File("target/screenshot.png").getAbsoluteFile();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: " + file);
            }
        }
    }

    /** Three visible categories and a hidden one; wallpapers of which two are left out of "All". */
    static void writeSampleRows(LocalBackend.Media media) throws Exception {
        // Both classes are emptied first, so repeated starts don't pile up rows.
        LocalBackend.clear("VW_Category");
        LocalBackend.clear("VW_Wallpapers");
        // Each entry is {category_id, name, is_visible}, written out of id order.
        Object[][] categories = {{2, "Nature", true}, {1, "Abstract", true}, {4, "Hidden", false}, {3, "Space", true}};
        for (Object[] c : categories) {
            LocalBackend.insert("VW_Category", new JSONObject()
                    .put("category_id", c[0]).put("name", c[1]).put("is_visible", c[2]));
        }
        String[] colours = {"E53935", "43A047", "1E88E5", "FDD835", "8E24AA", "00ACC1", "6D4C41"};
        // i % 3 + 1 puts wallpapers 1 to 7 into categories 1, 2, 3, 1, 2, 3, 1, so none falls into
        // the hidden category 4. Index 5 gets a file URL instead of an HTTP one, index 6 is
        // hidden, and only even indexes get a thumbnail_url.
        for (int i = 0; i < colours.length; i++) {
            JSONObject row = new JSONObject()
                    .put("wallpaper_id", i + 1)
                    .put("categories", new JSONArray().put(i % 3 + 1))
                    .put("image_url", media.url("/png/" + colours[i]))
                    .put("video_url", i == 5 ? "file:///sdcard/v.mp4" : media.url("/video/v" + i + ".mp4"))
                    .put("is_visible", i != 6);
            if (i % 2 == 0) {
                row.put("thumbnail_url", media.url("/png/" + colours[i]));
            }
            LocalBackend.insert("VW_Wallpapers", row);
        }
    }
}
