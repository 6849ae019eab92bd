package com.orange.general.faq.listeners;

import com.orange.models.FaqCategoryModel;

/**
 * Receives the FAQ category the user tapped in the category list.
 */
public interface FaqCategoryListener {
    /**
     * Called on each tap with the category its row is bound to.
     */
    void onFaqCategoryClicked(FaqCategoryModel category);
}
