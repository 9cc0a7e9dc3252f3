/* Stand-in for the ads SDK's interstitial: always loads a blank ad, and showing it reports shown
   and then dismissed at once. No network. */
package o3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

public final class a_2 {
    private r_2 callback;

    /** Reports the loaded ad through loadCallback.l, posted to the main looper. */
    public static void a(Context context, String adUnitId, f3.e_2 request, final r_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.l(new a_2()));
    }

    public void b(r_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.m();
            callback.g();
        }
    }
}
