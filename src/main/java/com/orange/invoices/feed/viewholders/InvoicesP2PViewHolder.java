/*
 * Promise-to-pay row. A tap anywhere on the row is forwarded to onInvoicePromiseToPayClicked when
 * a click listener exists. Binding resolves the action text view and underlines it. No data is
 * bound, so the row's other content comes from the layout alone.
 */
package com.orange.invoices.feed.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.invoices.listeners.InvoiceClickListener;
import com.orange.myorange.obe.databinding.LayoutInvoiceP2pEntryBinding;

public class InvoicesP2PViewHolder extends BaseViewHolder<Void> implements View.OnClickListener {

    public InvoiceClickListener clickListener;
    public TextView promiseToPayView;
    public LayoutInvoiceP2pEntryBinding binding;

    public InvoicesP2PViewHolder(View itemView, InvoiceClickListener clickListener, LayoutInvoiceP2pEntryBinding binding) {
        super(itemView);
        this.clickListener = clickListener;
        this.binding = binding;

        // The whole item view is the click target, not only the underlined text.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onInvoicePromiseToPayClicked();
        }
    }

    @Override
    public void bindData(Void data) {
        promiseToPayView = binding.textviewInvoicesPaymentsAction;
        // OR keeps the existing paint flags and adds underline. Binding the same recycled holder
        // again leaves the flags unchanged.
        promiseToPayView.setPaintFlags(promiseToPayView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
