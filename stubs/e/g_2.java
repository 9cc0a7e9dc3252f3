/* Stand-in for AndroidX's AppCompatActivity: a plain Activity with a result registry, a fragment
   manager and a delegate that installs a Toolbar as the action bar. */
package e;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.x_2;

import java.util.concurrent.atomic.AtomicInteger;

public class g_2 extends Activity {
    public final ActivityResultRegistry t = new ActivityResultRegistry(this);
    public final AtomicInteger s = new AtomicInteger();
    private final x_2 fragmentManager = new x_2(this);
    private final Delegate delegate = new Delegate();

    public Delegate t() {
        return delegate;
    }

    public x_2 o() {
        return fragmentManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!t.dispatchResult(requestCode, resultCode, data)) {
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
        public void v(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
