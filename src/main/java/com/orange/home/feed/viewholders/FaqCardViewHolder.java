/*
 * Shows the FAQ card on the parallax header base and forwards its click to the feed listener's FAQ
 * callback; a null listener makes the click do nothing.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.myorange.obe.databinding.ListitemHomeFaqBinding;

/**
 * View holder for the FAQ card.
 */
public class FaqCardViewHolder extends ParallaxHeaderViewHolder<Integer> {

    public FaqCardViewHolder(View itemView, HomeFeedListener listener, ListitemHomeFaqBinding binding) {
        super(itemView, listener, binding);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onFaqCardClicked();
        }
    }
}
