package com.v3d.equalcore;

import android.content.Context;

import java.io.File;

/**
 * Reads how many bytes the app's WebView keeps in its cache folder, the size of the content it
 * has loaded.
 */
public class WebViewCacheReader {

    /**
     * Every folder here that exists is added to the total.
     */
    private static final String[] CACHE_FOLDERS = {"WebView", "org.chromium.android_webview"};

    public final Context context;

    public WebViewCacheReader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the WebView has no cache folder.
     */
    public Integer getContentLength() {
        Long total = null;
        for (String folder : CACHE_FOLDERS) {
            File dir = new File(context.getCacheDir(), folder);
            if (dir.isDirectory()) {
                // total stays null until a folder is found. An existing empty folder gives 0,
                // while no folder at all gives null.
                total = (total == null ? 0 : total) + sizeOf(dir);
            }
        }
        // The total is clamped rather than wrapped: 3 GB reads 2147483647.
        return total == null ? null : (int) Math.min(total, Integer.MAX_VALUE);
    }

    private long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles can return null on an I/O error; that entry then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
