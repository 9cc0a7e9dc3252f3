/* Stand-in for Glide's base request options. This loader has no disk cache and no decode
   options, so the chained settings are accepted and change nothing. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * No crop; Glide center-crops the image.
     */
    public T centerCrop() {
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return self();
    }

    public <Y> T set(Option<Y> option, Y value) {
        return self();
    }
}
