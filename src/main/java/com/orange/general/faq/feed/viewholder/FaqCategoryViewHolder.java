/*
 * Binds one FAQ category to the shared FAQ row layout: the category title fills the row's text
 * view, and a tap on the row hands that same category to the listener given at construction.
 */
package com.orange.general.faq.feed.viewholder;

import android.view.View;

import com.orange.general.faq.listeners.FaqCategoryListener;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.FaqCategoryModel;
import com.orange.myorange.obe.databinding.FaqitemItemBinding;

/**
 * A FAQ category row: its title; a tap goes to the listener.
 */
public class FaqCategoryViewHolder extends BaseViewHolder<FaqCategoryModel> {

    public final FaqCategoryListener listener;
    public final FaqitemItemBinding binding;

    public FaqCategoryViewHolder(View itemView, FaqCategoryListener listener, FaqitemItemBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bindData(final FaqCategoryModel category) {
        binding.ivrTitle.setText(category.getCatTitle());
        // The click listener is set again on every bind, so a recycled row always reports the
        // category it shows now.
        binding.rlFaqItem.setOnClickListener(v -> {
            // A null listener leaves the row tappable but does nothing.
            if (listener != null) {
                listener.onFaqCategoryClicked(category);
            }
        });
    }
}
