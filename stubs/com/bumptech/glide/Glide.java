/* Stand-in for Glide: the shared image loader, holding its download threads and a small in-memory
   cache of decoded bitmaps. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;
    /**
     * Counts bitmaps; Glide sizes its cache in bytes.
     */
    final LruCache<String, Bitmap> memory = new LruCache<>(64);
    final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private Glide() {}

    public static synchronized RequestManager with(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return new RequestManager(instance, context);
    }
}
