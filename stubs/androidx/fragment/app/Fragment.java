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

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    public Bundle r;
    public boolean O;
    AppCompatActivity host;
    View view;
    private ViewModelStore store;

    public void D(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void A() {
        O = true;
    }

    public void Z(Bundle args) {
        r = args;
    }

    public ViewModelStore j() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    public ViewModelProvider.Factory m() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public Context l() {
        return host;
    }

    public AppCompatActivity g() {
        return host;
    }

    public Resources v() {
        return host.getResources();
    }
}
