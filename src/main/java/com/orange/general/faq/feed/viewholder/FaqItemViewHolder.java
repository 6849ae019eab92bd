/*
 * Binds one FAQ question to the shared FAQ row layout: the question title fills the text view, and
 * a tap on the row hands that same item to the listener given at construction.
 */
package com.orange.general.faq.feed.viewholder;

import android.view.View;

import com.orange.general.faq.listeners.FaqItemListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.FaqCatItemsModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;

/**
 * A FAQ question row: its title; a tap goes to the listener.
 */
public class FaqItemViewHolder extends BaseViewHolder<FaqCatItemsModel> {

    public final FaqItemListener listener;
    public final FaqitemItemBinding binding;

    public FaqItemViewHolder(View itemView, FaqItemListener listener, FaqitemItemBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bindData(final FaqCatItemsModel item) {
        binding.ivrTitle.setText(item.getCatItemTitle());
        // The click listener is set again on every bind, so a recycled row always reports the item
        // it shows now.
        binding.rlFaqItem.setOnClickListener(v -> {
            // A null listener leaves the row tappable but does nothing.
            if (listener != null) {
                listener.onFaqItemClicked(item);
            }
        });
    }
}
