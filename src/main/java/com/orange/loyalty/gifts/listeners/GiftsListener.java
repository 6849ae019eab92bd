/*
 * Callbacks a gift list host receives when a gift or cinema ticket is tapped, or a gift is
 * accepted or shared.
 */
package com.orange.loyalty.gifts.listeners;

import com.orange.models.AllPresentsModel;

public interface GiftsListener {

    void onGiftClicked(AllPresentsModel gift);
    void onCinemaTicketClicked();
    void onGiftAccepted();
    void onGiftShared();
}
