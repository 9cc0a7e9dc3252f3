/*
 * Shows a grid of wallpaper thumbnails for one category, optionally shuffled, and opens a video
 * preview dialog when one is tapped. onCreate reads the arguments set by newInstance and gets the
 * view model. onCreateView then starts the Parse load on a shared worker thread, but only if none
 * is cached, and binds the result to the adapter through LiveData. A tap stores the item's index.
 * If an interstitial is loaded it is shown first, and InterstitialCallback opens the preview once
 * it is dismissed; otherwise the preview opens at once.
 */
package app.wallpaper.preview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tormerio.videowallpapers.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryFragment extends Fragment {
    /**
     * Zero means the full list, fetched from the server and pinned locally; any other value reads
     * the local datastore, and only a positive value also filters on "categories".
     */
    public int categoryId;
    public GalleryViewModel viewModel;
    /**
     * When true, the loaded list is put in random order once, on the worker, before it is
     * published.
     */
    public boolean shuffled = false;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Non-null only while a loaded ad is waiting to be shown; the ad callbacks set it back to null
     * when loading or showing fails, or after the ad is dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Adapter position of the last tapped cell, or -1 when it had no holder; InterstitialCallback
     * reads it after the ad closes.
     */
    public int selectedIndex;
    public ThumbnailAdapter adapter;
    /**
     * Static, so every gallery page shares the one thread and queued loads run one at a time.
     */
    static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null only when the fragment was built without newInstance, which leaves categoryId 0 and
        // shuffled false, so the full list is shown unshuffled.
        Bundle args = this.mArguments;
        if (args != null) {
            this.categoryId = args.getInt("category_id");
            this.shuffled = args.getBoolean("shuffled");
        }

        // The provider is keyed to this fragment's view model store, so later onCreateView calls
        // find the same GalleryViewModel and its cached list.
        this.viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(GalleryViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        // A fresh adapter starts with an empty list and shows nothing until the observer delivers
        // a value.
        this.adapter = new ThumbnailAdapter(requireContext());
        final Observer observer = new Observer<List<Wallpaper>>() {
            @Override
            public final void onChanged(List<Wallpaper> videos) {
                // The adapter's own list is cleared and refilled rather than replaced by the
                // published list, and then the whole grid is redrawn.
                ThumbnailAdapter adapter = GalleryFragment.this.adapter;
                List<Wallpaper> items = adapter.items;
                if (items != null) {
                    items.clear();
                    adapter.items.addAll(videos);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.items = videos;
                }
            }
        };

        GalleryViewModel viewModel = this.viewModel;
        int categoryId = this.categoryId;
        boolean shuffled = this.shuffled;
        // The query runs only once per view model (again after a failed load), so recreating the
        // view reuses the loaded list.
        if (viewModel.videos == null) {
            viewModel.videos = new MutableLiveData<>();
            // Only visible rows whose video_url starts with "http" are fetched, newest first, up
            // to 1000 rows.
            ParseQuery query = ParseQuery.getQuery("VW_Wallpapers");
            if (categoryId > 0) {
                query.whereEqualTo("categories", categoryId);
            }
            query.whereEqualTo("is_visible", Boolean.TRUE);
            query.whereStartsWith("video_url", "http");
            query.orderByDescending("createdAt");
            query.setLimit(1000);
            // The query, the pins and the shuffle run on one worker thread, in the order the pages
            // ask, so a category tab reads the pins of the full fetch before it; the list is
            // published on the main thread.
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    // Built entirely on the worker and handed to the main thread in one piece once
                    // the loop is done.
                    final ArrayList<Wallpaper> list = new ArrayList<>();
                    boolean loaded = false;
                    try {
                        // Category lists come from the local datastore; the full list is fetched and pinned
                        List results = (categoryId != 0 ? query.fromLocalDatastore() : query).find();
                        for (ParseObject object : (List<ParseObject>) results) {
                            object.getObjectId();
                            object.getInt("wallpaper_id");
                            object.getJSONArray("categories");
                            String imageUrl = object.getString("image_url");
                            String videoUrl = object.getString("video_url");
                            String thumbnailUrl = object.getString("thumbnail_url");
                            list.add(new Wallpaper(imageUrl, videoUrl, thumbnailUrl));
                        }
                        if (categoryId == 0) {
                            // Unpinning first and then pinning this fetch makes the local
                            // datastore hold exactly the latest full list; if find() throws, both
                            // steps are skipped and the previous pins stay.
                            ParseObject.unpinAll();
                            ParseObject.pinAll(results);
                        }
                        // Reached only if the fetch and, for the full list, the pinning all
                        // succeed; a ParseException from pinAll still counts as a failure even
                        // though the list is already filled.
                        loaded = true;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // On failure whatever was collected, often nothing, is still shuffled and
                    // published, so the grid shows an empty or partial list.
                    if (shuffled) {
                        Collections.shuffle(list);
                    }
                    final boolean failed = !loaded;
                    // LiveData.setValue must run on the main thread, so the result is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.videos.setValue(list);
                            // A failed load is not kept, so the page asks again when its view is
                            // made again.
                            if (failed) {
                                viewModel.videos = null;
                            }
                        }
                    });
                }
            });
        }
        // When the view model already holds a value, the new observer receives it as soon as the
        // activity is active, so a rebuilt view fills without a new query.
        viewModel.videos.observe(requireActivity(), observer);

        this.recyclerView = this.rootView.findViewById(R.id.rv_wallpapers);
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext()));

        // Preloads an ad so that the first tap can already show it.
        this.loadInterstitialAd();

        // The RecyclerView gets the animating wrapper, while data changes go through this.adapter
        // inside it.
        AnimationAdapter adapterWrapper = new ScaleInAnimationAdapter(this.adapter);
        // Each thumbnail scales in over 1000 ms.
        adapterWrapper.duration = 1000;
        this.recyclerView.setAdapter(adapterWrapper);

        // Registers the item touch listener directly in the view's listener list
        this.recyclerView.mOnItemTouchListeners.add(new ThumbnailAdapter
                .RecyclerTouchListener(requireContext(), this.recyclerView, new ItemClickListener(this)));
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled satisfies the fragment manager's check that a lifecycle override reached
        // the base class; without it that check throws.
        mCalled = true;
    }

    /**
     * Called on every view creation and again after each dismissed ad; AdLoadCallback stores the
     * result on this fragment.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(requireActivity(), getResources().getString(R.string.admob_int_id),
                adRequest, new AdLoadCallback(this));
    }

    /**
     * Static so that the touch listener and InterstitialCallback can both call it with the
     * fragment and the stored index.
     */
    public static void openVideoPreview(GalleryFragment fragment, int index) {
        Wallpaper video = fragment.adapter.items.get(index);
        Bundle bundle = new Bundle();
        bundle.putString("preview_url", video.previewUrl);
        // A new transaction on the activity's fragment manager; the dialog is added under the tag
        // "video", and commitInternal(false) commits without allowing state loss and returns the
        // back-stack id stored on the dialog.
        BackStackRecord beginTransaction =
            new BackStackRecord(fragment.requireActivity().getSupportFragmentManager());
        // A wallpaper with a null or empty video URL opens nothing, so the tap has no visible
        // effect.
        if (video.videoUrl != null && !video.videoUrl.isEmpty()) {
            bundle.putString("video_url", video.videoUrl);
            VideoPreviewDialog dialog = new VideoPreviewDialog();
            dialog.setArguments(bundle);
            dialog.mDismissed = false;
            dialog.mShownByMe = true;
            beginTransaction.doAddOp(0, dialog, "video", 1);
            dialog.mViewDestroyed = false;
            dialog.mBackStackId = beginTransaction.commitInternal(false);
        }
    }

    /**
     * Carries the fragment so that RecyclerTouchListener can reach it by casting; it is the only
     * ClickListener the touch listener can handle, since that cast would throw for any other kind.
     */
    static final class ItemClickListener implements ThumbnailAdapter.ClickListener {
        final GalleryFragment fragment;

        ItemClickListener(GalleryFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Stores the loaded ad on the fragment, or clears it on failure, and hooks up
     * InterstitialCallback so that dismissing the ad leads on to the preview.
     */
    static final class AdLoadCallback extends InterstitialAdLoadCallback {
        final GalleryFragment fragment;

        AdLoadCallback(GalleryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            this.fragment.interstitialAd = null;
        }

        @Override
        public final void onAdLoaded(Object o) {
            InterstitialAd interstitialAd = (InterstitialAd) o;
            this.fragment.interstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
        }
    }

    /**
     * Arguments must be set here so onCreate() can read them after recreation.
     */
    public static GalleryFragment newInstance(int categoryId, boolean shuffled) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putBoolean("shuffled", shuffled);
        fragment.setArguments(bundle);
        return fragment;
    }
}
