/* Stand-in for Material's NavigationView: the drawer's panel; it holds its item listener. */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    /** Item listener; the app's listener defines no method, so none is declared. */
    public interface OnNavigationItemSelectedListener {
    }

    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touches on the open panel stay off the content beneath
        setClickable(true);
    }

    /**
     * The listener is only stored and never called here; Material calls it when an item is
     * selected.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
