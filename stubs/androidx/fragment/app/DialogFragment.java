/* Stand-in for AndroidX's DialogFragment: its view becomes the content of a Dialog that start
   (M) shows. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    public int i0;
    public int j0;
    public Dialog p0;
    public boolean q0;
    public boolean r0;
    public boolean s0;
    public int m0 = -1;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(l(), j0);
    }

    public void M() {
        p0.show();
    }

    void showDialog() {
        p0 = onCreateDialog(null);
        view = onCreateView(p0.getLayoutInflater(), null, null);
        if (view != null) {
            p0.setContentView(view);
        }
        p0.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                r0 = true;
                host.getSupportFragmentManager().destroyView(DialogFragment.this);
                q0 = true;
            }
        });
        M();
    }
}
