/* Stand-in for AndroidX's AppCompatActivity: a plain Activity with a result registry, a fragment
   manager and a delegate that installs a Toolbar as the action bar. */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final Delegate delegate = new Delegate();

    public Delegate getDelegate() {
        return delegate;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroyViews();
        super.onDestroy();
    }

    public final class Delegate {
        // The theme has no action bar, so the framework accepts the toolbar as one.
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
