package com.orange.addproducts.listener;

/**
 * Clicks on the rows of the add-a-product list.
 */
public interface AddProductListener {
    /**
     * menuName is the row's key, such as "add-card", or a promotion's name.
     */
    void onProductClicked(String menuName);

    void onFeatureUnavailable();
}
