/* Stand-in for Glide's disk-cache strategy. */
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    protected DiskCacheStrategy() {}
}
