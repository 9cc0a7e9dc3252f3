/* Stand-in for AndroidX's ViewPager: shows the current page's fragment view, rebuilds when its
   adapter reports a change and tells listeners (the tabs) of page and adapter changes. */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the current page's view and swaps it on each change, with none of the swiping,
 * neighbouring pages or scroll animation that AndroidX's ViewPager has.
 */
public class ViewPager extends FrameLayout {
    public interface PageListener {
        void onPageSelected(int position);

        void onAdapterChanged(ViewPager pager);
    }

    private final List<PageListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private FragmentPagerAdapter adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.mViewPagerObserver = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
        }
        populate();
        for (PageListener listener : new ArrayList<>(listeners)) {
            listener.onAdapterChanged(this);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        item = Math.max(0, Math.min(item, count - 1));
        if (item != current) {
            current = item;
            populate();
            for (PageListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(current);
            }
        }
    }

    public void addPageListener(PageListener listener) {
        listeners.add(listener);
    }

    /** Puts the current page's view in place of the previous one. */
    private void populate() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        current = Math.min(current, count - 1);
        View page = adapter.pageView(current, this);
        if (page != null) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
