/* Stand-in for AndroidX's GridLayoutManager: only the column count, which RecyclerView lays out. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    // The app passes no count: two columns of thumbnails.
    public GridLayoutManager(Context context) {
        this.spanCount = 2;
    }
}
