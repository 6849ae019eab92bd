/*
 * Shows a campaign card with a header title only and a vertical list of gifts from the bound list.
 * Gift taps are forwarded to the feed listener's onGiftsClicked. The other gift callbacks and the
 * header click do nothing.
 */
package com.orange.orangethankyou.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.loyalty.gifts.feed.GiftsAdapter;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.models.AllPresentsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemOtyGiftsBinding;
import com.orange.orangethankyou.listeners.OTYHomeFeedClickListener;
import com.orange.orangethankyou.listeners.OTYHomeFeedListener;

import java.util.ArrayList;

public class OtyCampaignsViewHolder extends OTYHeaderViewHolder<ArrayList<AllPresentsModel>> implements GiftsListener {

    public ListitemOtyGiftsBinding layoutBinding;
    public Context context;
    public GiftsAdapter giftsAdapter;
    /**
     * The same object the base class keeps as listener, stored here for the gift click callback.
     */
    public OTYHomeFeedListener feedListener;


    public OtyCampaignsViewHolder(View itemView, OTYHomeFeedListener feedListener, Context context, ListitemOtyGiftsBinding layoutBinding) {
        super(itemView, feedListener, layoutBinding);
        this.context = context;
        this.feedListener = feedListener;
        this.layoutBinding = layoutBinding;

    }

    /**
     * The LoyaltyDecoration is added to the RecyclerView only once.
     */
    public final void setupGifts(ArrayList list) {
        // A new adapter is built on every bind, so items from an earlier bind do not carry over.
        giftsAdapter = new GiftsAdapter(context, this);
        layoutBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        layoutBinding.recyclerview.setAdapter(giftsAdapter);
        giftsAdapter.setItems(list, true);
        if (layoutBinding.recyclerview.getItemDecorationCount() == 0) {
            layoutBinding.recyclerview.addItemDecoration(new LoyaltyDecoration(context));
        }
    }


    @Override
    public void onGiftAccepted() {

    }

    @Override
    public void onGiftShared() {

    }

    @Override
    public void onCinemaTicketClicked() {

    }

    @Override
    public void onGiftClicked(AllPresentsModel giftItem) {

        // This assignment compiles without a cast, so OTYHomeFeedListener is a subtype of
        // OTYHomeFeedClickListener.
        OTYHomeFeedClickListener clickListener = feedListener;
        if (clickListener != null) {
            clickListener.onGiftsClicked(giftItem);
        }

    }


    @Override
    public void bindData(@Nullable ArrayList<AllPresentsModel> allPresentsModelArrayList) {
        super.bindData(allPresentsModelArrayList);
        // The one-argument setHeader leaves the right label and arrow as the layout or an earlier
        // bind left them.
        setHeader(context.getResources().getString(R.string.label_campaign));
        // The bound list may be null and is passed to the adapter as it is.
        setupGifts(allPresentsModelArrayList);
    }

    @Override
    public void onClick(View view) {

    }
}
