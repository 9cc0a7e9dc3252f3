/* Stand-in for AndroidX's FragmentManagerImpl: the activity's fragment manager. */
package androidx.fragment.app;

import e.g_2;

public class x_2 extends FragmentManager {
    public x_2(g_2 activity) {
        super(activity);
    }
}
