/*
 * Binds the advantage card of the home feed. Each bind sets localized header labels and reads the
 * loyalty, subscriber, error-flag, offer and box details from the map entry under "OrangeBoxData".
 * When box details exist, it then styles the description and loads the box image. Fields are
 * filled during bindData and kept on the holder, so onClick reports whatever feed data the latest
 * bind stored. A later map without that entry leaves the earlier values in place.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.orange.models.BadgesModel;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.models.OrangeBoxModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemAdvantageBinding;
import com.orange.myorange.obe.databinding.ListitemOtyAdvantageBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;
import com.orange.orangethankyou.models.OTYHomeFeedData;

import java.util.ArrayList;
import java.util.HashMap;

public class OtyOrangeBoxViewHolder extends OTYHeaderViewHolder<HashMap<String, Object>> {

    public ArrayList offers;
    public OrangeBoxModel orangeBox;
    public OTYHomeFeedData feedData;
    public BadgesModel badges;
    public LoyaltySubscriberDetails subscriberDetails;
    public Boolean errorInAdvantages;
    public TextView advantageDesc;
    public ImageView advantageImage;
    public ListitemOtyAdvantageBinding binding;
    public Context context;

    public OtyOrangeBoxViewHolder(View itemView, OTYHomeFeedListener listener, Context context, ListitemOtyAdvantageBinding binding) {
        super(itemView, listener, binding);
        // The whole row is the click target, routed to onClick below.
        itemView.setOnClickListener(this);
        this.context = context;
        this.binding = binding;
    }

    /**
     * Must run before applyOverlay and loadImage, which use the two views it caches from the
     * nested advantage binding.
     */
    private void bindViews() {
        ItemAdvantageBinding itemBinding = binding.itemAdvantage;
        advantageImage = itemBinding.ivAdvantage;
        advantageDesc = itemBinding.tvAdvantageDesc;
    }

    public final void loadImage(String orangeBoxImg) {
        // Glide loads the URL asynchronously; when the load fails, the default advantage drawable
        // is shown instead.
        Glide.with(advantageImage.getContext()).load(orangeBoxImg).error(R.drawable.ic_default_advantage).into(advantageImage);
    }

    public final void applyOverlay(String overlayColor, String overlayText) {
        // An empty or null text keeps whatever the description already shows.
        if (!TextUtils.isEmpty(overlayText)) {
            advantageDesc.setText(overlayText);
        }
        // A color string that cannot be parsed throws, gets printed and leaves the text color
        // unchanged.
        try {
            advantageDesc.setTextColor(Color.parseColor(overlayColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // feedData is null if no bind has yet supplied a non-null "OrangeBoxData" entry.
            listener.onOrangeAdvantage(context, feedData);
        }
    }

    @Override
    public void bindData(@Nullable HashMap<String, Object> data) {
        super.bindData(data);
        bindViews();
        setHeader(context.getResources().getString(R.string.label_advantage), context.getResources().getString(R.string.label_see_more));

        if (data != null && data.containsKey("OrangeBoxData")) {
            feedData = (OTYHomeFeedData) data.get("OrangeBoxData");
            if (feedData != null) {
                badges = feedData.getLoyalty();
                subscriberDetails = feedData.getSubscriberDetails();
                errorInAdvantages = feedData.getApiError().isErrorInAdvantages();
                offers = feedData.getOrangeBoxOffers();
                orangeBox = feedData.getOrangeBoxDetails();
            }
        }
        if(orangeBox != null){
            applyOverlay(orangeBox.getOverlayColor(), orangeBox.getOverlayText());
            loadImage(orangeBox.getOrangeBoxImg());
        }
    }
}
