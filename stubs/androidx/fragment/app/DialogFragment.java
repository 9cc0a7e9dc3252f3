/* Stand-in for AndroidX's DialogFragment: its view becomes the content of a Dialog that start
   (onStart) shows. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    public int mStyle;
    public int mTheme;
    public Dialog mDialog;
    public boolean mViewDestroyed;
    public boolean mDismissed;
    public boolean mShownByMe;
    public int mBackStackId = -1;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), mTheme);
    }

    public void onStart() {
        // Shows mDialog without a null check, whereas AndroidX's DialogFragment.onStart shows the
        // dialog only when one exists.
        mDialog.show();
    }

    void showDialog() {
        mDialog = onCreateDialog(null);
        view = onCreateView(mDialog.getLayoutInflater(), null, null);
        if (view != null) {
            mDialog.setContentView(view);
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissed = true;
                host.getSupportFragmentManager().destroyView(DialogFragment.this);
                mViewDestroyed = true;
            }
        });
        onStart();
    }
}
