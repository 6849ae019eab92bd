package com.orange.tariff.listeners;

/**
 * Implemented by the host activity of the product screens so the fragments can hand back navigation to it.
 */
public interface BackPressedListener {
    /**
     * Hands the back press to the host activity.
     */
    void backPressed();

    /**
     * Asks the host to open the flow for adding a product.
     */
    void onAddProductClicked();
}
