/*
 * Hosts the main screen, which onCreate builds: a tabbed pager of galleries, a navigation drawer,
 * a bottom banner ad sized to the screen, and a rating prompt. The pager starts with one
 * all-videos tab and grows when the background category query returns through CategoryCallback.
 * Picking a video from the options menu first checks read permission. It then goes through the
 * content picker launcher registered in the constructor, saves the chosen file path to default
 * shared preferences, and asks the system to apply the video wallpaper service, which reads that
 * same preference key.
 */
package com.tormerio.videowallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.wallpaper.preview.GalleryFragment;

import java.util.ArrayList;

import util.PathUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds pages in two parallel lists indexed together: fragments.get(i) is page i and
     * titles.get(i) is its tab label, so every add to one list needs a matching add to the other.
     * Position 0 is the all tab added in onCreate.
     */
    public final class CategoryPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<GalleryFragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public GalleryFragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }

    /**
     * Index of the all tab; onBackPressed returns here before leaving the activity.
     */
    public static final int INITIAL_INDEX = 0;

    public DrawerLayout drawerLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FrameLayout adContainer;
    public AdView adView;

    public ActivityResultLauncher activityResultLauncher;

    /**
     * Registration happens in the constructor because activity result launchers must be registered
     * before the activity is started; each key takes a fresh number from the shared counter so it
     * does not collide with other registrations.
     */
    public MainActivity() {
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                // A cancelled picker delivers a null Uri; it is passed on as is, and nothing is
                // saved or applied when the resolved path is null.
                Uri uri = (Uri) result;
                String path = PathUtils.getPath(MainActivity.this, uri);
                if (path != null) {
                    // The path is saved first so the wallpaper service finds it in preferences
                    // when the system applies it.
                    MainActivity.this.saveVideoPath(path);
                    MainActivity.this.setVideoAsLiveWallpaper();
                }
            }
        };

        // Register the video picker with the activity's result registry
        activityResultLauncher = mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(),
                this, contract, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.view_pager);
        // The all tab (category 0, second argument true) is added before the adapter is attached,
        // so the pager has a page right away; category tabs are appended later by the callback.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(GalleryFragment.newInstance(0, true));
        adapter.titles.add(getString(R.string.tab_all));
        viewPager.setAdapter(adapter);

        // The query runs off the main thread; rows with is_visible true come back sorted by
        // category_id, so tabs appear in that order after the all tab.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("VW_Category");
        query.whereEqualTo("is_visible", true);
        query.orderByAscending("category_id");
        query.findInBackground(new CategoryCallback(adapter));

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        // Add the toggle as a drawer listener
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(toggle);
        // Starts the arrow at the drawer's current state: 1.0 when open, 0 when closed.
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen() ? 1.0f : 0f);

        DrawerArrowDrawable indicator = toggle.mSlider;
        // The description names the action the button will perform: close when the drawer is open,
        // open otherwise.
        int contentDescRes = toggle.mDrawerLayout.isDrawerOpen() ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" +
                    " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggle.mActivityImpl.setActionBarUpIndicator(indicator, contentDescRes);

        navigationView.setNavigationItemSelectedListener(this);

        try {
            MobileAds.initialize(this, new EmptyCallback());
        } catch (Exception ex) {}

        // The banner is created in code and added to its container; its unit id and size are both
        // set before loadAd below.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_ban_id));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Ad width in dp, taken from the full screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to dp by dividing by density and truncating: 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);


        AdSize adSize;
        Resources resources = (getApplicationContext() == null ? this : getApplicationContext()).getResources();
        // -1 marks an unknown screen height; the fixed size AdSize.BANNER is used then.
        int maxHeight = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            if (displayMetrics != null && resources.getConfiguration() != null) {
                // Screen height in dp, rounded: 2340 px at density 2.75 gives 851.
                maxHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            }
        }

        if (maxHeight == -1) {
            adSize = AdSize.BANNER;
        } else {
            // The banner may take at most 15% of the screen height, capped at 90 dp: for 851 dp
            // that is min(90, 128) = 90.
            int maxBannerHeight = Math.min(90, Math.round(0.15f * maxHeight));
            int adHeight;
            // Heights follow width bands: the widest screens scale the 728x90 ratio, mid widths
            // the 468x60 ratio and narrow ones the 320x50 ratio, with fixed heights of 81 and 68
            // between bands. For 392 dp the last branch gives round(392 / 320 * 50) = 61.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0f * 90.0f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0f * 60.0f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0f * 50.0f);
            }

            // The height is clamped to at most maxBannerHeight and at least 50, so a 392 dp wide
            // screen gets 392 x 61, while an 800 dp tablet gets round(98.9) = 99, cut to 90.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxBannerHeight), 50));
        }

        adSize.isAnchoredAdaptive = true;

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(this);
        ratingBuilder.threshold = 3f;
        ratingBuilder.session = 3;
        // Points the store link at this app's own package through the market scheme.
        ratingBuilder.playstoreUrl = "market://details?id=" + getPackageName();
        ratingBuilder.ratingDialogFormListener = new RateDialogListener();

        RatingDialog ratingDialog = new RatingDialog(this, ratingBuilder);
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then returns from any category tab to the all tab, and
        // leaves the activity only from the all tab.
        if (drawerLayout.isDrawerOpen())
            drawerLayout.closeDrawers();
        else if (viewPager.getCurrentItem() > INITIAL_INDEX)
            viewPager.setCurrentItem(INITIAL_INDEX);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The picker opens directly only when read access is already granted; otherwise
        // permissions are requested with code 112, and onRequestPermissionsResult opens the picker
        // if they are granted.
        if (item.getItemId() == R.id.action_open_video) {
            // Android 13 and later check READ_MEDIA_VIDEO; older versions check
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 112);
                    return true;
                }
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissions, 112);
                return true;
            }

            openVideoPicker();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; on Android 13 and later that is READ_MEDIA_VIDEO, the
        // first entry of the requested array.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openVideoPicker();
        }
    }

    public void openVideoPicker() {
        // The MIME filter limits the picker to video; the chosen Uri reaches the callback built in
        // the constructor.
        activityResultLauncher.launch("video/*");
    }

    /**
     * Asks the system to preview and set this app's video wallpaper service. The component class
     * name is built from getPackageName(), so it resolves only while the application id matches
     * the service's Java package. If the direct intent throws, the generic live wallpaper chooser
     * opens instead, and a toast is shown when even that has no handler.
     */
    private void setVideoAsLiveWallpaper() {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(this, getPackageName() + ".video.VideoWallpaperService"));
            intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, "Your phone not support live wallpaper", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes under selectedVideoPath, the key the wallpaper engine listens for, so a running
     * engine reloads its video when the value changes; commit writes synchronously before
     * returning.
     */
    private void saveVideoPath(String videoPath) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("selectedVideoPath", videoPath);
        editor.commit();
    }
}
