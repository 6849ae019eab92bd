package com.orange.loyalty.orangebox.listener;

import com.orange.models.MyPresentsModel;

/**
 * Called once an Orange Box offer is accepted, with the accepted present and its voucher.
 */
public interface OrangeBoxOfferAcceptedListener {
    /**
     * Called only when the accept answer could be turned into a present.
     */
    void onOrangeBoxOfferAccepted(MyPresentsModel model);
}
