package com.orange.home.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the image of a next-best-action offer into its view.
 */
public class NbaImageLoader {

    public static void loadImageIntoImageView(String url, ImageView imageView) {
        // The request is tied to the view's context, so Glide follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
