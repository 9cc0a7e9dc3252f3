/* Stand-in for Glide's RequestManager: the loader and context that requests start from. */
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide glide;
    public final Context context;
    // The same two values under their short names.
    public final Glide l_2;
    public final Context m;

    RequestManager(Glide glide, Context context) {
        this.glide = this.l_2 = glide;
        this.context = this.m = context;
    }
}
