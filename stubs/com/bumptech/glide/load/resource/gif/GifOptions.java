/* Stand-in for Glide's GifOptions: the animation option key. */
package com.bumptech.glide.load.resource.gif;

import com.bumptech.glide.load.Option;

public final class GifOptions {
    public static final Option<Boolean> DISABLE_ANIMATION = new Option<>();

    private GifOptions() {}
}
