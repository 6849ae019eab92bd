/*
 * Loads a circle-cropped badge image into an ImageView with Glide, through one overload for a
 * StarsModel and one for a BadgesModel. Each overload picks a fallback drawable from the model. On
 * a load failure the listener puts that drawable into the view and returns true, so Glide does not
 * apply its own error handling. On success it returns false, so Glide sets the image itself.
 */
package com.orange.loyalty.badges.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orange.loyalty.badges.ui.CropCircleTransformation;
import com.orange.models.BadgesModel;
import com.orange.models.StarsModel;
import com.orange.myorange.obe.R;

public final class BadgeImageLoader {

    public static void loadImageIntoImageView(StarsModel starsModel, final ImageView imageView) {
        // A missing model or an empty content URL skips Glide entirely and shows the generic empty
        // badge.
        if (starsModel == null || TextUtils.isEmpty(starsModel.getContent())) {
            imageView.setImageResource(R.drawable.ic_emptybadges);
            return;
        }

        int errorResId = R.drawable.ic_emptybadges;

        // Example: a name of "Loyalty Star" lowercases to contain "loyal", so the loyalty
        // placeholder is used instead of the generic one.
        if (starsModel != null && starsModel.getName().toLowerCase().contains("loyal")) {
            errorResId = R.drawable.ic_emptyloyalty;
        }
        final int placeholderResId = errorResId;
        // The fallback is shown first so the view has an image while the request is in flight.
        imageView.setImageResource(placeholderResId);
        Glide.with(imageView.getContext())
                .load(starsModel.getContent())
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setImageResource(placeholderResId);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadImageIntoImageView(BadgesModel badgesModel, final ImageView imageView) {
        String url = "";
        // Unlike the stars overload, a null model or an empty display state returns without
        // touching the view.
        if (badgesModel == null || TextUtils.isEmpty(badgesModel.getDisplay())) {
            return;
        }

        int errorResId = 0;

        badgesModel.getName().toLowerCase().contains("loyal");
        // Category Loyalty wins over the display state and uses the normal content URL. Otherwise
        // "pending" uses the pending URL and "awarded" uses the normal one. Any other display
        // value leaves the URL empty and the fallback at 0.
        if(badgesModel != null && badgesModel.getCategory().equalsIgnoreCase("Loyalty")) {
            if (!TextUtils.isEmpty(badgesModel.getContent())) {
                url = badgesModel.getContent();
            }
            errorResId = R.drawable.ic_emptyloyalty;
        }
         else if (badgesModel.getDisplay().equalsIgnoreCase("pending")) {
            if (!TextUtils.isEmpty(badgesModel.getPendingContent())) {
                url = badgesModel.getPendingContent();
            }
            errorResId = R.drawable.default_badge_pending;
        } else if (badgesModel.getDisplay().equalsIgnoreCase("awarded")) {
            if (!TextUtils.isEmpty(badgesModel.getContent())) {
                url = badgesModel.getContent();
            }
            errorResId = R.drawable.default_badge_awarded;
        }
        final int placeholderResId = errorResId;
        Glide.with(imageView.getContext())
                .load(url)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setImageResource(placeholderResId);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .error(placeholderResId)
                .into(imageView);
    }

}
