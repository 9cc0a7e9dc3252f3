/* Stand-in for Glide's RequestBuilder: downloads the URL off the main thread, decodes it and sets
   the bitmap on the ImageView on the main thread. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    private final Glide glide;
    private String url;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.glide = glide;
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    // The view's tag holds the URL last asked for, so a late result never lands on a reused view.
    public void into(final ImageView view) {
        // No main-thread check; Glide's into() throws off the main thread.
        final String url = this.url;
        view.setTag(url);
        Bitmap cached = url == null ? null : glide.memory.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(() -> {
            final Bitmap bitmap = download(url);
            if (bitmap == null) {
                return;
            }
            glide.memory.put(url, bitmap);
            main.post(() -> {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap download(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // Decoded at full size; Glide downsamples to the view.
                return BitmapFactory.decodeStream(in);
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }
}
