/*
 * Shows a promotion as a list row with a title, a description and an icon loaded by Glide.
 * bindData stores the promotion and then fills the three views. A click on the row passes the
 * stored promotion to the WebShopListener.
 */
package com.orange.eshoponline.feed.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orange.eshoponline.listeners.WebShopListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemDiscoveryIconBinding;

public class DiscoveryIconViewHolder extends BaseViewHolder<PromotionsModel> implements View.OnClickListener {

    public TextView titleView;
    public TextView descView;
    public ImageView iconView;

    public PromotionsModel promotion;

    public WebShopListener listener;

    /**
     * Views are taken from the generated binding, and the root view gets this holder as its click
     * handler.
     */
    public DiscoveryIconViewHolder(View v, WebShopListener listener, ListitemDiscoveryIconBinding binding) {
        super(v);
        this.listener = listener;
        titleView= binding.textviewTitle;
        descView= binding.textviewDesc;
        iconView= binding.imageviewIcon;
        v.setOnClickListener(this);
    }

    /**
     * Sets the title only when the name is non-empty, so an empty name keeps whatever text the
     * recycled view last showed.
     */
    private void bindTitle(PromotionsModel promotion) {
        if(!TextUtils.isEmpty(promotion.getName())){
            titleView.setText(promotion.getName());
        }
    }

    private void bindDescription(PromotionsModel promotion) {
        if(!TextUtils.isEmpty(promotion.getDescription())){
            descView.setText(promotion.getDescription());
        }
    }

    /**
     * Loads the image URL asynchronously into the icon, showing the circle placeholder drawable if
     * the load fails. When the image string is empty no load starts, so a recycled view keeps its
     * previous icon.
     */
    public final void bindIcon(PromotionsModel promotion){
        if(!TextUtils.isEmpty(promotion.getImage())) {
            Glide.with(iconView.getContext())
                    .load(promotion.getImage())
                    .error(R.drawable.circleplaceholder)
                    .into(iconView);
        }
    }

    /**
     * Passes the promotion set by the last bindData call to the listener, if a listener was given.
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
        bindIcon(promotion);
    }
}
