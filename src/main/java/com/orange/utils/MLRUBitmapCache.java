package com.orange.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the Volley image loader: bitmaps by URL, up to an eighth of the VM memory.
 */
public class MLRUBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public MLRUBitmapCache() {
        this(defaultSizeKb());
    }

    public MLRUBitmapCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    public static int defaultSizeKb() {
        // The budget is in kilobytes. For example, 256 MB of VM memory gives 262144 KB / 8 = 32768
        // KB.
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Must use the same unit as the budget, kilobytes. A bitmap under 1 KB counts as 0.
        return value.getRowBytes() * value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
