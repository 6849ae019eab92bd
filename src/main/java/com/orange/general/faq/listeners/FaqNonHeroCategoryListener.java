package com.orange.general.faq.listeners;

import com.orange.models.FaqCategoryModel;

/**
 * Receives the FAQ category the user tapped in the category grids.
 */
public interface FaqNonHeroCategoryListener {
    /**
     * FaqFragment answers this by opening the category's questions.
     */
    void onNonHeroFaqCategoryClicked(FaqCategoryModel category);
}
