package com.orange.home.feed.viewholders;

import android.view.View;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.InvoiceModel;

import java.util.ArrayList;

/**
 * View holder for the card supposed to display last invoice information
 */
public class InvoiceLoadingViewHolder extends HeaderViewHolder<ArrayList<InvoiceModel>> {

    /**
     * A placeholder card while invoices load, so taps are deliberately ignored.
     */
    public InvoiceLoadingViewHolder(View itemView, HomeFeedListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onClick(View view) {

    }

}
