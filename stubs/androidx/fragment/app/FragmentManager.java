/* Stand-in for AndroidX's FragmentManager: attaches fragments to its activity, creates each
   fragment's view once, puts it into a container or shows a dialog fragment. */
package androidx.fragment.app;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final AppCompatActivity activity;
    final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    void attach(Fragment fragment) {
        if (fragment.host == null) {
            fragment.host = activity;
            fragments.add(fragment);
            fragment.onCreate(null);
        }
    }

    /** The fragment's view, created on first use. */
    View viewOf(Fragment fragment, ViewGroup container) {
        attach(fragment);
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        }
        return fragment.view;
    }

    /** Runs a committed add; container 0 holds no view, so a dialog fragment becomes a dialog. */
    void add(Fragment fragment, int containerId) {
        if (containerId == 0) {
            attach(fragment);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).showDialog();
            }
            return;
        }
        ViewGroup container = activity.findViewById(containerId);
        View view = viewOf(fragment, container);
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    void destroyView(Fragment fragment) {
        if (fragment.view != null) {
            fragment.mCalled = false;
            // Nothing checks mCalled afterwards; AndroidX throws when onDestroyView skips its
            // super call.
            fragment.onDestroyView();
            fragment.view = null;
        }
    }

    /** The activity is going away. */
    public void destroyViews() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            destroyView(fragment);
        }
    }
}
