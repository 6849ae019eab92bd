package com.orange.general.faq.listeners;

import com.orange.models.FaqCatItemsModel;

/**
 * Receives the FAQ question the user tapped.
 */
public interface FaqItemListener {
    /**
     * Called on each tap with the question its row is bound to.
     */
    void onFaqItemClicked(FaqCatItemsModel item);
}
