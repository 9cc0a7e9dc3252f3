/* Stand-in for AndroidX's ActivityCompat: permission request. */
package z;

import android.app.Activity;

public class b_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
