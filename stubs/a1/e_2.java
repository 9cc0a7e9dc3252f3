/* Stand-in for the ads SDK's start (MobileAds-style): nothing to set up, so it reports done at once. */
package a1;

import android.content.Context;

public final class e_2 {
    private e_2() {}

    public static void b(Context context, j3.b_2 callback) {
        callback.a();
    }
}
