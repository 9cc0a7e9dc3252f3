/* Stand-in for the AndroidX helper that gives a fragment's default view-model creation extras. */
package d3;

import androidx.fragment.app.Fragment;

public class a_2 {
    public static a1.a_2 e(Fragment fragment) {
        return new a1.a_2();
    }
}
