/*
 * Base holder for feed headers with a parallax image: the constructor registers it as a scroll
 * listener, each bind resets the image and registers it again, and recycling unregisters it. Each
 * scroll event moves the image content. The constructor calls the listener without a null check,
 * so it needs a non-null HomeFeedListener, and each layout needs a ParallaxImageView with id
 * imageview.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.listeners.FeedScrollListener;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public abstract class ParallaxHeaderViewHolder<T> extends BaseViewHolder<T> implements FeedScrollListener, View.OnClickListener {

    public ParallaxImageView imageView;

    protected HomeFeedListener listener;

    public ParallaxHeaderViewHolder(View itemView, HomeFeedListener feedListener, ViewBinding binding) {
        super(itemView);

        listener = feedListener;

        imageView = binding.getRoot().findViewById(R.id.imageview);
        feedListener.addScrollListener(this);
        itemView.setOnClickListener(this);
    }

    @CallSuper
    @Override
    public void bindData(@Nullable T data) {
        imageView.setStartState();

        if (listener != null) {
            // Registers again because onViewHolderRecycled removed this holder from the listener.
            listener.addScrollListener(this);
        }
    }

    @Override
    public void onFeedScrolled(int dy) {
        // The scroll distance is not used; each call moves the image by its own rule.
        imageView.scrollContent();
    }

    @Override
    public void onViewHolderRecycled() {
        if (listener != null) {
            listener.removeScrollListener(this);
        }
    }
}
