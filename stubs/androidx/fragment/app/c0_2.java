/* Stand-in for AndroidX's FragmentPagerAdapter: pages are fragments whose views its fragment
   manager creates; `b` is the pager's observer, `a` other observers (the tabs). */
package androidx.fragment.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class c0_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;
    private final FragmentManager manager;

    public c0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int c();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /** The page's view, created the first time the page is shown. */
    public View pageView(int position, ViewGroup container) {
        return manager.viewOf(getItem(position), container);
    }
}
