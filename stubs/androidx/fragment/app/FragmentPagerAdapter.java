/* Stand-in for AndroidX's FragmentPagerAdapter: pages are fragments whose views its fragment
   manager creates; mViewPagerObserver is the pager's observer, mObservable other observers (the
   tabs). */
package androidx.fragment.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    public final DataSetObservable mObservable = new DataSetObservable();
    public DataSetObserver mViewPagerObserver;
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /** The page's view, created the first time the page is shown. */
    public View pageView(int position, ViewGroup container) {
        return manager.viewOf(getItem(position), container);
    }
}
