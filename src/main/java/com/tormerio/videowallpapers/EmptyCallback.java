package com.tormerio.videowallpapers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed in onCreate where no completion work is needed; onInitializationComplete() does nothing.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
    }
}
