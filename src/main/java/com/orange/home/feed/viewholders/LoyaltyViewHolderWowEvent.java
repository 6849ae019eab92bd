/*
 * Shows an OTYModel's offers as an event card. bindData looks up the views, sets a black shadow
 * background and passes the model's offers to bindOffers. bindOffers scans the
 * "ExclusiveAdvantage" entries for an "Alternative_description" text and an "app_img" URL. It sets
 * the text, then loads the image as a bitmap, rounds its corners and uses it as the inner layout's
 * background. If there is no URL or the load fails, the default image is shown over the black
 * shadow.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.ui.views.ParallaxImageView;
import com.orange.models.OTYModel;
import com.orange.models.OtyCharacteristic;
import com.orange.models.OtyOtCharacteristics;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeOtyWowEventBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

// Displays the OTY wow event offer as a card
public class LoyaltyViewHolderWowEvent
        extends ParallaxHeaderViewHolder<OTYModel> {

    /**
     * Supplied by the constructor; bindViews copies its child views into the fields below on every
     * bindData.
     */
    public ListitemHomeOtyWowEventBinding viewBinding;
    public RelativeLayout backgroundLayout;
    public RelativeLayout backgroundDrawableLayout;
    public TextView descriptionView;
    public ParallaxImageView defaultImageView;

    public LoyaltyViewHolderWowEvent(View itemView, HomeFeedListener listener, ListitemHomeOtyWowEventBinding viewBinding) {
        super(itemView, listener, viewBinding);
        this.viewBinding = viewBinding;
    }

    private void bindViews() {

        descriptionView = viewBinding.textviewLoyaltyDescription;
        backgroundLayout = viewBinding.layoutBackground;
        backgroundDrawableLayout = viewBinding.layoutBackgroundDrawable;
        defaultImageView = viewBinding.imageview;
    }

    /**
     * The list is raw, and each element is cast to OtyOtCharacteristics, so other element types
     * throw ClassCastException. For a null or empty list the method changes nothing, and the
     * description and default image keep whatever state they had before.
     */
    public final void bindOffers(final Context context, ArrayList otyOffers) {

        if (otyOffers != null && otyOffers.size() > 0) {

            // Hidden until the image outcome is known; the failure and no-URL branches show it
            // again.
            defaultImageView.setVisibility(View.GONE);

            String description = null;
            String imageUrl = null;

            // Later matches overwrite earlier ones, and each characteristic contributes only its
            // first list value. For example, with two "ExclusiveAdvantage" entries that each carry
            // "app_img", the second URL is used.
            for (int i = 0; i < otyOffers.size(); i++) {

                OtyOtCharacteristics otyOtCharacteristics = (OtyOtCharacteristics) otyOffers.get(i);
                // Find characteristics
                if ("ExclusiveAdvantage".equals(otyOtCharacteristics.getCharName())) {

                    ArrayList<OtyCharacteristic> otyCharacteristics = otyOtCharacteristics.getCharacteristics();
                    if (otyCharacteristics != null && otyCharacteristics.size() > 0) {
                        for (OtyCharacteristic otyCharacteristic : otyCharacteristics) {

                            // Find offer description or app image
                            if ("Alternative_description".equals(otyCharacteristic.getCharName())) {
                                if (otyCharacteristic.getListValues() != null && otyCharacteristic.getListValues().size() > 0) {
                                    description = otyCharacteristic.getListValues().get(0);
                                }
                            } else if ("app_img".equals(otyCharacteristic.getCharName())) {
                                if (otyCharacteristic.getListValues() != null && otyCharacteristic.getListValues().size() > 0) {
                                    imageUrl = otyCharacteristic.getListValues().get(0);
                                }
                            }
                        }
                    }
                }
            }

            // Explicitly cleared when there is no description, so a recycled holder does not keep
            // the previous offer's text.
            if (!TextUtils.isEmpty(description)) {
                descriptionView.setText(description);
            } else {
                descriptionView.setText("");
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                // The load is keyed to backgroundLayout's context; DiskCacheStrategy.ALL keeps
                // both the source and the decoded result on disk.
                Glide.with(backgroundLayout.getContext())
                        .load(imageUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget() {

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // Restores the same fallback as the no-URL branch: black shadow
                                // plus the default image.
                                backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
                                defaultImageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                Bitmap bitmap = (Bitmap) resource;
                                // MUtility.getRoundedCornerBitmap is called with 15. The outer
                                // layout switches to a transparent shadow so the rounded bitmap on
                                // the inner layout shows through.
                                Bitmap bitmapRadius = MUtility.getRoundedCornerBitmap(bitmap, 15);
                                // Uses the context passed into bindOffers, which bindData takes
                                // from descriptionView.
                                BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmapRadius);
                                backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_transparent);
                                backgroundDrawableLayout.setBackground(bd);
                                defaultImageView.setVisibility(View.GONE);
                            }
                        });
            } else {
                backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
                defaultImageView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Tracks the same banner event as the campaign card but reports a different callback.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_OTY_Banner");
            listener.onLoyaltyWowEventClicked();
        }
    }

    @Override
    public void bindData(final OTYModel otyModel) {
        super.bindData(otyModel);
        bindViews();

        otyModel.getGiftCount();
        backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
        // Offers come straight from the model; note that the campaign card's bindData sets them to
        // null after it binds.
        bindOffers(descriptionView.getContext(), otyModel.getOffers());
    }
}
