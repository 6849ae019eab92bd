package com.orange.eshoponline.listeners;

import com.orange.models.PromotionsModel;

/**
 * Interface to manage eshop shortcut
 **/
public interface WebShopListener {
    /**
     * Called with the promotion the user tapped; the fragment implementation ignores a null model.
     */
    void onEshopSectionSelected(PromotionsModel model);
}
