/*
 * Receives the Parse query result for visible categories and appends one gallery tab per returned
 * row to the pager adapter, after the tabs it already holds. Each row gives its category_id to a
 * new GalleryFragment and its name to the titles list, so both lists grow together and stay the
 * same length.
 */
package com.tormerio.videowallpapers;

import android.database.DataSetObserver;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.wallpaper.preview.GalleryFragment;

import java.util.List;

public final class CategoryCallback implements FindCallback {
    public final MainActivity.CategoryPagerAdapter adapter;

    public CategoryCallback(MainActivity.CategoryPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void done(Object result, Throwable error) {
        List<ParseObject> parseObjects = (List<ParseObject>) result;
        ParseException exception = (ParseException) error;

        // On a query error nothing is added, so only the tabs set up before the query remain.
        if (exception == null) {
            for (ParseObject object: parseObjects) {
                int id = object.getInt("category_id");
                String name = object.getString("name");
                adapter.fragments.add(GalleryFragment.newInstance(id, false));
                adapter.titles.add(name);
            }
            // Tell the pager that pages were added
            synchronized (adapter) {
                DataSetObserver observer = adapter.mViewPagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            adapter.mObservable.notifyChanged();
        }
    }
}
