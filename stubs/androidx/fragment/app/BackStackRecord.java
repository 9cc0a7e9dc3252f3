/* Stand-in for AndroidX's BackStackRecord: a transaction of add operations, run on the main
   looper after commit (as the real commit does). */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    private final FragmentManager manager;
    private final List<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The tag and op are ignored, and every operation becomes an add.
     */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {containerId, fragment});
    }

    /** Commits; returns -1, as nothing is put on a back stack. */
    public int commitInternal(boolean allowStateLoss) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object[] op : ops) {
                    manager.add((Fragment) op[1], (Integer) op[0]);
                }
            }
        });
        return -1;
    }
}
