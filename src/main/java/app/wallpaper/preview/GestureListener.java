/*
 * Tap detection for the gallery's touch listener: a GestureDetector built with this listener
 * reports a finished single tap as handled, and RecyclerTouchListener acts only on that result.
 */
package app.wallpaper.preview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final ThumbnailAdapter.ClickListener listener;

    public GestureListener(RecyclerView recyclerView, ThumbnailAdapter.ClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * Returning true makes the detector's onTouchEvent return true for the finger-up of a tap; the
     * down event returns false because SimpleOnGestureListener's onDown does.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    // Long presses resolve the item's position but trigger no action
    @Override
    public final void onLongPress(MotionEvent e) {
        final View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null && this.listener != null) {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
            if (holder != null) {
                holder.getAdapterPosition();
            }
        }
    }
}
