/*
 * Shows a promotion as an image card with a title and description. bindData first stores the
 * promotion and then fills the views. The private bind methods read that stored field, and a click
 * on the card reports it to the WebShopListener.
 */
package com.orange.eshoponline.feed.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orange.eshoponline.listeners.WebShopListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemWebshop1Binding;

public class WebShopViewHolder extends BaseViewHolder<PromotionsModel> implements View.OnClickListener {

    public ImageView imageView;
    public TextView titleView;
    public TextView descView;

    public PromotionsModel promotion;

    public WebShopListener listener;

    /**
     * The image and text views come from the generated binding, and the root view gets this holder
     * as its click handler.
     */
    public WebShopViewHolder(View v, WebShopListener listener, ListitemWebshop1Binding binding) {
        super(v);
        this.listener = listener;
        imageView= binding.imageviewEshop;;
        titleView= binding.textviewTitle;;
        descView= binding.textviewDesc;;

        v.setOnClickListener(this);
    }

    /**
     * Reads the stored promotion, so it must run after bindData has set the field. The same
     * placeholder drawable is shown while loading and if the load fails. DiskCacheStrategy.SOURCE
     * makes Glide keep the original downloaded data in its disk cache.
     */
    private void bindImage() {
        Glide.with(imageView.getContext())
                .load(promotion.getImage())
                .error(R.drawable.placeholder_discovery)
                .placeholder(R.drawable.placeholder_discovery)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    private void bindTitle(){
        if(!TextUtils.isEmpty(promotion.getName())){
            titleView.setText(promotion.getName());
        }
    }

    /**
     * Like the title, an empty description leaves the recycled view's previous text in place.
     */
    public final void bindDescription() {
        if(!TextUtils.isEmpty(promotion.getDescription())){
            descView.setText(promotion.getDescription());
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEshopSectionSelected(promotion);
        }
    }

    /**
     * The field is assigned before the bind calls because bindTitle, bindDescription and bindImage
     * all read it rather than taking a parameter.
     */
    @Override
    public void bindData(PromotionsModel data) {
        promotion = data;
        bindTitle();
        bindDescription();
        bindImage();
    }
}
