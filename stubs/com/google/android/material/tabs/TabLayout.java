/* Stand-in for Material's TabLayout: one TextView tab per pager page, titled by the adapter,
   rebuilt when the adapter changes; a click selects the page, the selected tab is marked. */
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView implements ViewPager.PageListener {
    public static final int MODE_SCROLLABLE = 0;

    private final LinearLayout strip;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private int mode = 1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addPageListener(this);
        onAdapterChanged(pager);
    }

    /** Scrollable tabs take their text's width; otherwise they share the width. */
    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode != MODE_SCROLLABLE);
        rebuild();
    }

    @Override
    public void onAdapterChanged(ViewPager pager) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
        }
        adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        rebuild();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab is shown only by bold type and full opacity; Material's TabLayout
            // also draws a selection indicator under it.
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1f : 0.7f);
        }
    }

    private void rebuild() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // Tab text is fixed white here, not taken from tabTextColor or the theme as in
            // Material's TabLayout.
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(position);
                }
            });
            strip.addView(tab, mode == MODE_SCROLLABLE
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        onPageSelected(pager == null ? 0 : pager.getCurrentItem());
    }
}
