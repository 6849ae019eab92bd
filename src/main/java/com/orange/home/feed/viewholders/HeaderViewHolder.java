package com.orange.home.feed.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.listeners.HomeFeedListener;

/**
 * Abstract parent class for all cards in the feed
 *
 * @param <T> The object used in the card
 */
public abstract class HeaderViewHolder<T> extends BaseViewHolder<T> implements View.OnClickListener {

    protected HomeFeedListener listener;

    /**
     * Every subclass gets the whole card as its click target, so each one must handle onClick,
     * even with an empty body.
     */
    public HeaderViewHolder(View itemView, HomeFeedListener listener) {
        super(itemView);
        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    @Override
    @CallSuper
    public void bindData(@Nullable T object) {}

    @Override
    public void onViewHolderRecycled() {}
}
