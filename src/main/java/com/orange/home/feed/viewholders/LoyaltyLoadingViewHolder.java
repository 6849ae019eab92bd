/*
 * Placeholder loyalty card shown while loading: binding only runs the base behaviour and clicks
 * are ignored.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import androidx.annotation.Nullable;

import com.orange.home.listeners.HomeFeedListener;

public class LoyaltyLoadingViewHolder extends HeaderViewHolder<Integer> {

    public LoyaltyLoadingViewHolder(View itemView, HomeFeedListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bindData(@Nullable Integer object) {
        super.bindData(object);
    }

    /**
     * Empty, so taps on the loading card have no effect.
     */
    @Override
    public void onClick(View view) {

    }

}
