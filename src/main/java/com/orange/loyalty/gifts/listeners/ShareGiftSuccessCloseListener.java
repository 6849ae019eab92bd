/*
 * Callback run when the user closes the gift-shared success window.
 */
package com.orange.loyalty.gifts.listeners;

public interface ShareGiftSuccessCloseListener {

    void closeSuccessWindow();
}
