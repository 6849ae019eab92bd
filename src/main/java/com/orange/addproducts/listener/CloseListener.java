package com.orange.addproducts.listener;

/**
 * Called when the confirm-request sheet is closed.
 */
public interface CloseListener {
    /**
     * Called once the user closes the confirm-request sheet.
     */
    void onCloseConfirmRequest();
}
