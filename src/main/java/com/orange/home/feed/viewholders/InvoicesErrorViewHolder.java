/*
 * Shows the invoices card in its error state. A click logs the same latest-invoice event as the
 * filled invoices card and calls the listener's invoices callback with a null list.
 */
package com.orange.home.feed.viewholders;

import android.view.View;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.InvoiceModel;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * View holder for the card supposed to display last invoice information
 */
public class InvoicesErrorViewHolder extends HeaderViewHolder<ArrayList<InvoiceModel>> {

    public InvoicesErrorViewHolder(View itemView, HomeFeedListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_Latest_Invoice");
            listener.onInvoicesClicked(null);
        }
    }

}
