/*
 * Routes both the store button and the card's onClick into openStore, which logs the e-shop event
 * and asks the feed listener to open the store. With a null listener nothing is logged or
 * forwarded.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.myorange.obe.databinding.ListitemHomeWebshopBinding;
import com.orange.utils.TrackingHelper;

/**
 * View holder for the card supposed to display e-shop offers
 */
public class EshopViewHolder extends ParallaxHeaderViewHolder<Integer> {

    public EshopViewHolder(View itemView, HomeFeedListener listener, ListitemHomeWebshopBinding binding) {
        super(itemView, listener, binding);

        binding.buttonStore.setOnClickListener(this::onStoreButtonClicked);
    }

    public final void openStore() {
        if (listener != null) {
            TrackingHelper.trackEvent("Open_Web_Eshop");
            listener.onStoreClicked();
        }
    }

    public final void onStoreButtonClicked(View view) {
        openStore();
    }

    @Override
    public void onClick(View view) {
        // This event is logged even when the listener is null, so card clicks record it and
        // store-button clicks do not.
        TrackingHelper.trackEvent("Dashboard_Store");
        openStore();
    }

}
