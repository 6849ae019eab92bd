/*
 * Shows a loyalty campaign card for an OTYModel. bindData first looks up the child views from the
 * binding and sets a black shadow background as the baseline. It then calls bindCampaign, which
 * sets the description text, tints the inner layout with the campaign colour and loads the
 * campaign's app image with Glide. Once that image is ready, the app image view replaces the
 * default one. bindViews has to run before bindCampaign, because the view fields stay null until
 * it does.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.ui.views.ParallaxImageView;
import com.orange.models.CampaignModel;
import com.orange.models.OTYModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeOtyBinding;
import com.orange.utils.TrackingHelper;

// Displays the OTY campaign as a card
public class LoyaltyViewHolderCampaign
        extends ParallaxHeaderViewHolder<OTYModel> {

    /**
     * Supplied by the constructor; bindViews copies its child views into the fields below on every
     * bindData.
     */
    public ListitemHomeOtyBinding viewBinding;
    public boolean loyaltyFlag;
    public RelativeLayout backgroundLayout;
    public RelativeLayout backgroundDrawableLayout;
    public TextView loyaltyDescriptionView;
    public ParallaxImageView defaultImageView;
    public ParallaxImageView appImageView;
    public Context viewContext;

    public LoyaltyViewHolderCampaign(View itemView, HomeFeedListener listener, Context homeContext, ListitemHomeOtyBinding viewBinding) {
        super(itemView, listener, viewBinding);
        this.loyaltyFlag = false;
        this.viewContext = homeContext;
        this.viewBinding = viewBinding;
    }

    /**
     * Fills the view fields from the binding; it runs on every bindData, so the fields always
     * point at this holder's current binding.
     */
    private void bindViews() {

        loyaltyDescriptionView = viewBinding.textviewLoyaltyDescription;
        backgroundLayout = viewBinding.layoutBackground;
        backgroundDrawableLayout = viewBinding.layoutBackgroundDrawable;
        defaultImageView = viewBinding.imageview;
        appImageView = viewBinding.imageview1;
    }

    /**
     * Builds a new rectangle filled with the given colour on each call, so cards never share one
     * mutable drawable.
     */
    public GradientDrawable createRoundedBackground(int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);

        // GradientDrawable takes the radius in pixels, so the visible rounding depends on screen
        // density.
        drawable.setCornerRadius(20);

        return drawable;
    }

    /**
     * The description falls back to a string resource; with a campaign title T and sentence
     * resource S it becomes "T, S". A null campaign keeps only the fallback text and the default
     * image.
     */
    public final void bindCampaign(final Context context, CampaignModel campaign) {

        String loyaltyDescriptionText = context.getResources().getString(R.string.home_card_loyalty_gift_title_single);
        String sentenceText = context.getResources().getString(R.string.home_card_loyalty_gift_title_single_sentence);

        // Reset on every bind, because a recycled holder may still show the app image from an
        // earlier item.
        defaultImageView.setVisibility(View.VISIBLE);
        appImageView.setVisibility(View.GONE);

        if (campaign != null) {
            if (!TextUtils.isEmpty(campaign.getTitle())) {
                loyaltyDescriptionText = campaign.getTitle() + ", " + sentenceText;
            }

            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". Any other text throws
            // IllegalArgumentException, which falls back to the black shadow on the outer layout,
            // while a valid colour goes on the inner layout.
            if (!TextUtils.isEmpty(campaign.getBackground())) {
                try {
                    String backgroundStr = campaign.getBackground();
                    int background = Color.parseColor(backgroundStr);
                    backgroundDrawableLayout.setBackground(createRoundedBackground(background));
                } catch (IllegalArgumentException e) {
                    backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
                }
            } else {
                backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
            }

            // Both callbacks return false, so Glide still applies its own default handling: on
            // success the drawable goes into appImageView, and on failure the default image simply
            // stays visible.
            if (!TextUtils.isEmpty(campaign.getAppImg())) {
                Glide.with(appImageView.getContext()).
                        load(campaign.getAppImg()).
                        listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // The swap happens only once the image has arrived, so the card
                                // never shows an empty app image view.
                                appImageView.setVisibility(View.VISIBLE);
                                defaultImageView.setVisibility(View.GONE);
                                return false;
                            }
                        }).
                        into(appImageView);

            } else {
                defaultImageView.setVisibility(View.VISIBLE);
                appImageView.setVisibility(View.GONE);
                backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
            }
        }
        // Set last, so the title-based text chosen above is the one that ends up shown.
        loyaltyDescriptionView.setText(loyaltyDescriptionText);
    }

    /**
     * Tracks the banner tap and reports it with true; with no listener, nothing is tracked either.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_OTY_Banner");
            listener.onLoyaltyClicked(true);
        }
    }

    @Override
    public void bindData(final OTYModel otyModel) {
        // The superclass binds first; bindViews must come before bindCampaign, which dereferences
        // the view fields.
        super.bindData(otyModel);
        bindViews();

        otyModel.getGiftCount();
        // Sets a baseline background that bindCampaign may override on the inner layout.
        backgroundLayout.setBackgroundResource(R.drawable.shadow_rect_black);
        bindCampaign(loyaltyDescriptionView.getContext(), otyModel.getCampaign());
        // Sets the model's offers to null after binding, so later readers of this same OTYModel
        // see no offers.
        otyModel.setOffers(null);

    }
}
