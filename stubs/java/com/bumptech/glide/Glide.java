/*
 * Stand-in for the Glide image library (not served here as a jar): with(...) gives a request
 * manager whose requests fetch the image bytes over HTTP (OkHttp), keep them in a disk cache under
 * the app's cache dir and the decoded bitmap in a memory cache, decode with BitmapFactory and set
 * the bitmap on the target ImageView on the main thread. Bytes that don't decode leave the view as
 * it was.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import androidx.fragment.app.Fragment;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Glide {
    /**
     * Holds 64 bitmaps of any size, since LruCache counts each entry as one; Glide bounds its
     * memory cache in bytes.
     */
    static final LruCache<String, Bitmap> MEMORY = new LruCache<>(64);
    static final OkHttpClient HTTP = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }

    public static final class RequestManager {
        final Context context;

        RequestManager(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public RequestBuilder load(String url) {
            return new RequestBuilder(this, url);
        }

        /** Drops the view's pending request, so its bytes are not set on the view, and clears the image. */
        public void clear(ImageView view) {
            view.setTag(null);
            view.setImageDrawable(null);
        }
    }

    public static final class RequestBuilder {
        private final RequestManager manager;
        private final String url;
        private int width;
        private int height;
        private ImageView.ScaleType scaleType;

        RequestBuilder(RequestManager manager, String url) {
            this.manager = manager;
            this.url = url;
        }

        public RequestBuilder centerInside() {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
            return this;
        }

        public RequestBuilder centerCrop() {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        /**
         * No effect here; in Glide it turns off the transition animation.
         */
        public RequestBuilder dontAnimate() {
            return this;
        }

        /**
         * No effect here; in Glide it keeps decoded bitmaps out of hardware memory.
         */
        public RequestBuilder disallowHardwareConfig() {
            return this;
        }

        public RequestBuilder override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        private String key() {
            return url + "#" + width + "x" + height;
        }

        public void into(ImageView view) {
            view.setTag(url);
            if (scaleType != null) view.setScaleType(scaleType);
            Bitmap cached = MEMORY.get(key());
            if (cached != null) {
                view.setImageBitmap(cached);
                return;
            }
            File disk = new File(new File(manager.context.getCacheDir(), "image_manager_disk_cache"), digest(url));
            // The disk copy is read and decoded on the calling thread, where Glide does this off
            // the main thread.
            if (disk.isFile()) {
                try {
                    deliver(view, Files.readAllBytes(disk.toPath()));
                    return;
                } catch (IOException ignored) {
                }
            }
            // Glide also loads file paths and content URIs, but this stub fetches only http and
            // https URLs.
            if (url == null || !(url.startsWith("http:") || url.startsWith("https:"))) return;
            HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (response) {
                        if (!response.isSuccessful()) return;
                        byte[] bytes = response.body().bytes();
                        disk.getParentFile().mkdirs();
                        Files.write(disk.toPath(), bytes);
                        MAIN.post(() -> deliver(view, bytes));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        }

        private void deliver(ImageView view, byte[] bytes) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) return;
            // Scales to exactly width by height, ignoring aspect ratio, where Glide keeps the
            // ratio when it downsamples.
            if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            MEMORY.put(key(), bitmap);
            if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
        }
    }

    static String digest(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
