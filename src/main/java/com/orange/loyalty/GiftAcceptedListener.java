/*
 * Callback that receives an accepted voucher together with its mystery offer.
 */
package com.orange.loyalty;

import com.orange.models.MysteryOfferModel;
import com.orange.models.VoucherModel;

/**
 * Gift accepted event callback interface.
 */
public interface GiftAcceptedListener {
    void onGiftAccepted(VoucherModel acceptedVoucher, MysteryOfferModel acceptedOffer);
}
