/*
 * Shows the loyalty card. bindData reads the "loyalty" badge model and the "subscription" details
 * from the map and sets the header, with a right label only when a loyalty model is present. It
 * then fills the name, image and description through SubscribersInformation. Any click on the card
 * or the header's right side calls the feed listener's onLoyaltyClicked with the stored model,
 * when one is bound.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.orange.models.BadgesModel;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemListOtyBinding;
import com.orange.myorange.obe.databinding.ListitemOtyLoyaltyBinding;
import com.orange.orangethankyou.data.SubscribersInformation;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.HashMap;

public class OtyLoyaltyViewHolder extends OTYHeaderViewHolder<HashMap<String, Object>> {

    public ImageView imageView;
    public TextView titleText, descriptionText;

    public ListitemOtyLoyaltyBinding layoutBinding;

    public OTYHomeFeedListener feedListener;
    public Context context;
    /**
     * Replaced on every bind and null when the map or the "loyalty" key is missing, so nothing
     * carries over between binds.
     */
    public BadgesModel loyalty = null;

    public OtyLoyaltyViewHolder(View view, OTYHomeFeedListener listener, Context context, ListitemOtyLoyaltyBinding layoutBinding) {
        super(view, listener, layoutBinding);
        view.setOnClickListener(this);
        this.context = context;
        this.feedListener = listener;
        this.layoutBinding = layoutBinding;
    }

    private void bindViews() {

        ItemListOtyBinding layoutContent = layoutBinding.layoutContent;
        this.titleText = layoutContent.textviewLoyaltyTitle;
        this.descriptionText = layoutContent.textviewLoyaltyDescription;
        this.imageView = layoutContent.imageview;


    }

    public final void loadImage(String url) {

        // An empty or null url leaves whatever image the view already shows; a failed load shows
        // ic_emptyloyalty.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).error(R.drawable.ic_emptyloyalty).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {

        if (this.feedListener != null) {
            // All three id branches call onLoyaltyClicked with the same model, so which view was
            // clicked does not change the result.
            int id = v.getId();
            if (id == R.id.llTitleRight) {
                if (loyalty != null) {
                    this.feedListener.onLoyaltyClicked(loyalty);
                }
            } else if (id == R.id.layoutContent) {
                if (loyalty != null) {
                    this.feedListener.onLoyaltyClicked(loyalty);
                }
            } else {
                if (loyalty != null) {
                    this.feedListener.onLoyaltyClicked(loyalty);
                }
            }
        }
    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> hashMap) {
        super.bindData(hashMap);
        bindViews();

        LoyaltySubscriberDetails loyaltySubscriberDetails = null;
        loyalty = hashMap != null ? (BadgesModel) hashMap.get("loyalty") : null;
        if (loyalty == null) {
            setHeader(context.getResources().getString(R.string.label_loyalty));
        } else {
            setHeader(context.getResources().getString(R.string.label_loyalty), context.getResources().getString(R.string.help_moreinfo_title));
        }

        loyaltySubscriberDetails = hashMap != null ? (LoyaltySubscriberDetails) hashMap.get("subscription") : null;

        // The returned map is used without a null check; its "title" key gives the name and its
        // "content" key gives the image url. loyalty may be null here.
        HashMap<String, String> data = SubscribersInformation.getSubscriberName(context, loyalty);

        String name = data.get("title");
        if (!TextUtils.isEmpty(name)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(name);
        } else titleText.setVisibility(View.GONE);

        loadImage(data.get("content"));

        String description = SubscribersInformation.getDescription(context, loyaltySubscriberDetails);

        if (!TextUtils.isEmpty(description)) {
            descriptionText.setText(description);
        } else {
            // A null or empty description falls back to the default loyalty text.
            descriptionText.setText(context.getResources().getString(R.string.label_loyalty_default_text));
        }

    }
}
