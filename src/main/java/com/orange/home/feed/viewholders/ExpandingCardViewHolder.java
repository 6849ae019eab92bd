package com.orange.home.feed.viewholders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.listeners.FeedScrollProgressListener;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.myorange.obe.R;
import com.orange.utils.DeviceUtils;

/**
 * View holder for feed cards that expand while scrolling down and shrink while scrolling up
 */
public abstract class ExpandingCardViewHolder<T> extends BaseViewHolder<T> implements FeedScrollProgressListener, View.OnClickListener {
     /**
     * The scale to apply at the beginning of the scroll progress: the screen width without the
     * side margins, divided by the full screen width.
     */
    public final float minScale;

     /**
     * Layout at the start of the card, containing the background for the current, due and expired usage.
     */
    public FrameLayout usageBackground;

    /**
     * Usage selector layout of the card, scaled with the scroll progress.
     */
    public FrameLayout usageSelector;


    /**
     * Header of the card, scaled with the scroll progress.
     */
    public ViewGroup scalingHeader;

    /**
     * Divider view of the card, scaled with the scroll progress.
     */
    public View dividerError;

    /**
     * Main layout of the card, whose background is set when reaching max scale.
     */
    public PercentRelativeLayout mainLayout;


    public int sideMarginStart;

    protected HomeFeedListener listener;

    /**
     * When isClickable is false, onClick is never wired to the item view, so taps on the card
     * itself are ignored.
     */
    public ExpandingCardViewHolder(View itemView, HomeFeedListener listener, boolean isClickable) {
        super(itemView);

        this.listener = listener;

        usageBackground = itemView.findViewById(R.id.layout_usage_background);
        scalingHeader = itemView.findViewById(R.id.layout_scaling_header);
        dividerError = itemView.findViewById(R.id.divider_layout_error);
        usageSelector = itemView.findViewById(R.id.layout_usage_selector);
        mainLayout = itemView.findViewById(R.id.layout_main);
        // minScale comes from the screen width: with a 1080 px screen and a 40 px start margin,
        // (1080 - 80) / 1080 gives about 0.926.
        sideMarginStart = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.feed_card_expanding_side_margin_start);
        float width = DeviceUtils.getScreenWidth(itemView.getContext());
        // The same margin is taken off both sides, so the scaled frames stay centred.
        float minWidth = width - 2 * sideMarginStart;
        minScale = minWidth / width;

        if(isClickable) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Subclasses must call super so the card keeps receiving scroll progress; the listener must
     * not be null here.
     */
    @CallSuper
    @Override
    public void bindData(@Nullable T object) {
        listener.setFeedScrollProgressListener(this);
    }

    /**
     * Unregistering on recycle stops a reused holder from being driven by a card it no longer
     * shows.
     */
    @Override
    public void onViewHolderRecycled() {
        super.onViewHolderRecycled();
        listener.removeFeedScrollProgressListener(this);
    }

    /**
     * Progress 0 gives minScale and 1 gives full width; at 0.5 with minScale 0.9 the scale is
     * 0.95.
     */
    @Override
    public void setScrollProgress(@FloatRange(from = 0, to = 1) float progress) {
        // Scale the horizontal frames of the card
        float scaleX = minScale + (1 - minScale) * progress;
        usageBackground.setScaleX(scaleX);
        scalingHeader.setScaleX(scaleX);
        usageSelector.setScaleX(scaleX);
        dividerError.setScaleX(scaleX);

        // Set the card background when reaching max scale
        if(progress == 1) {
            mainLayout.setBackgroundColor(Color.parseColor("#e7e8ea"));
        } else {
            mainLayout.setBackgroundColor(0);
        }
    }
}
