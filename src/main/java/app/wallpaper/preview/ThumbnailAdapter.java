/*
 * Binds the wallpaper list to grid cells, loading each cell's image with Glide, and provides the
 * item touch listener that turns taps into preview requests. The list belongs to the adapter;
 * GalleryFragment's observer refills it in place, and positions index directly into it. A touch
 * reaches RecyclerTouchListener, which asks its GestureDetector whether it is a tap. The fragment
 * it reaches through ItemClickListener then either shows its interstitial or opens the preview.
 */
package app.wallpaper.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tormerio.videowallpapers.R;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Never null, since the constructor creates it.
     */
    public List<Wallpaper> items;
    /**
     * Used for Glide.with, so image loads follow this context's lifecycle.
     */
    public Context context;

    public ThumbnailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(
            parent.getContext()).inflate(R.layout.gallery_thumbnail, parent, false);
        return new ThumbnailViewHolder(rootView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        // For example, an empty thumbnailUrl makes the cell load previewUrl instead.
        Wallpaper video = this.items.get(position);
        RequestManager requestManager = Glide.with(this.context);

        // Falls back to the preview image when no thumbnail is set
        String url = (video.thumbnailUrl != null && !video.thumbnailUrl.isEmpty())
                ? video.thumbnailUrl : video.previewUrl;
        // Requests a Drawable that is center-cropped into the cell, with DiskCacheStrategy.ALL
        // caching both the source data and the transformed result on disk.
        RequestBuilder<Drawable> options = new RequestBuilder<>(requestManager.glide, requestManager,
                Drawable.class, requestManager.context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // DISABLE_ANIMATION makes an animated GIF show as a still image; calling into() on a
        // recycled ImageView replaces any load still pending for it.
        options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(viewHolder.thumbnail);
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    /**
     * Declares no methods; RecyclerTouchListener only works with GalleryFragment.ItemClickListener
     * instances, which it casts to.
     */
    public interface ClickListener {}

    /**
     * Item touch listener that turns a detected single tap into a selection; it never consumes the
     * event because onInterceptTouchEvent() always returns false.
     */
    public static final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public ThumbnailAdapter.ClickListener listener;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ThumbnailAdapter.ClickListener listener) {
            this.listener = listener;
            this.gestureDetector = new GestureDetector(context, new GestureListener(recyclerView, listener));
        }

        @Override
        public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Thanks to short-circuiting, touches over empty space or with no listener never reach
            // the detector, so only a gesture that starts and ends over a cell can count as a tap.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
                int i;
                if (holder != null) {
                    i = holder.getAdapterPosition();
                } else {
                    // getAdapterPosition also gives -1 while the adapter is being updated, and
                    // that value is passed on the same way.
                    i = -1;
                }
                ((GalleryFragment.ItemClickListener) listener).fragment.selectedIndex = i;
                InterstitialAd ad = ((GalleryFragment.ItemClickListener) listener).fragment.interstitialAd;
                // Shows a loaded interstitial first; the preview opens once it is done
                if (ad != null) {
                    ad.show(((GalleryFragment.ItemClickListener) listener).fragment.requireActivity());
                } else {
                    GalleryFragment.openVideoPreview(((GalleryFragment.ItemClickListener) listener).fragment, i);
                }
            }
            return false;
        }

        @Override
        public final void onTouchEvent(MotionEvent e) {

        }

        @Override
        public final void onRequestDisallowInterceptTouchEvent() {

        }
    }
}
