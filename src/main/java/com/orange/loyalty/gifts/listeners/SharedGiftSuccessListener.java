/*
 * Callback that tells the host a gift was shared successfully, so it can close the flow.
 */
package com.orange.loyalty.gifts.listeners;

public interface SharedGiftSuccessListener {

    void onSharedGiftSuccess();
}
