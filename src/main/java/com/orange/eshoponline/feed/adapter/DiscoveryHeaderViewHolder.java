/*
 * Shows a promotion's name and description as a text-only list row. The adapter calls bindData,
 * which stores the promotion, fills both text views, and supplies the item a click reports to the
 * WebShopListener.
 */
package com.orange.eshoponline.feed.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orange.eshoponline.listeners.WebShopListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.databinding.ListitemDiscoveryHeaderBinding;

public class DiscoveryHeaderViewHolder extends BaseViewHolder<PromotionsModel> implements View.OnClickListener {
    public TextView titleView;
    public TextView descView;
    public PromotionsModel promotion;

    public WebShopListener listener;

    /**
     * The text views come from the generated binding, and the whole row view is made clickable
     * with this holder as its handler.
     */
    public DiscoveryHeaderViewHolder(View v, WebShopListener listener, ListitemDiscoveryHeaderBinding binding) {
        super(v);
        this.listener = listener;
        titleView = binding.textviewTitle;
        descView = binding.textviewDesc;
        v.setOnClickListener(this);
    }

    /**
     * An empty or null name leaves the view's existing text, which for a recycled holder is the
     * previous item's title. The same applies to the description below.
     */
    public final void bindTitle(PromotionsModel promotion) {
        if(!TextUtils.isEmpty(promotion.getName())){
            titleView.setText(promotion.getName());
        }
    }

    public final void bindDescription(PromotionsModel promotion) {
        if(!TextUtils.isEmpty(promotion.getDescription())){
            descView.setText(promotion.getDescription());
        }
    }

    /**
     * Reports the promotion from the most recent bindData call, which is null if the row has not
     * yet been bound. Clicks are ignored when no listener was given.
     */
    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onEshopSectionSelected(promotion);
        }
    }

    @Override
    public void bindData(PromotionsModel data) {
        promotion = data;
        bindTitle(promotion);
        bindDescription(promotion);
    }
}
