/*
 * Callback that receives the family contact picked to receive a shared gift.
 */
package com.orange.loyalty.gifts.listeners;

import com.orange.models.FamilyMemContactModel;

public interface ShareGiftListener {

    void onGiftShared(FamilyMemContactModel familyMemContactModel);
}
