/* Stand-in for AndroidX's Fragment: arguments, a view-model store, a host activity and the
   create / create-view / view-destroyed steps its FragmentManager runs. */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    public Bundle mArguments;
    public boolean mCalled;
    AppCompatActivity host;
    View view;
    private ViewModelStore store;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return new CreationExtras();
    }

    public Context requireContext() {
        // Returns host even when it is null, unlike AndroidX's Fragment.requireContext, which
        // throws IllegalStateException when the fragment is not attached.
        return host;
    }

    public AppCompatActivity requireActivity() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }
}
