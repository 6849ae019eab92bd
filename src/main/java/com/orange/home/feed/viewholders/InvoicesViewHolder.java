/*
 * Fills the invoice card from a list whose first entry is the invoice shown. bindData stores the
 * list, then bindInvoice works out that invoice's status, maps it to a label and a colour, and
 * writes its amount and date. The next entries, up to five of them, are then scanned, and the
 * first one that is overdue or due shows the unpaid-invoices notice. The stored list goes back to
 * the listener on click.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.home.listeners.HomeFeedListener;
import com.orange.models.InvoiceModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeInvoicesBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.NumberUtils;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * View holder for the card supposed to display last invoice information
 */
public class InvoicesViewHolder extends HeaderViewHolder<ArrayList<InvoiceModel>> {

    public TextView amountView;
    public TextView dateView;
    public TextView statusView;
    public TextView oobMessageView;
    public RelativeLayout unpaidLayout;
    /**
     * Last list passed to bindData, possibly null, and passed on unchanged on click.
     */
    public ArrayList invoices;
    public ListitemHomeInvoicesBinding binding;
    /**
     * Holds the colour resource id of the last shown status, not a resolved colour value.
     */
    public int statusColor;

    public InvoicesViewHolder(View itemView, HomeFeedListener listener, ListitemHomeInvoicesBinding binding) {
        super(itemView, listener);
        this.binding = binding;
    }

    /**
     * Runs on every bindData, before any of these view fields is read.
     */
    private void bindViews(){
        amountView = binding.textviewInvoiceAmount;
        dateView = binding.textviewInvoiceDate;
        statusView = binding.textviewInvoiceStatus;
        unpaidLayout = binding.rlUnpaidInvoices;
        oobMessageView = binding.layoutOobMsg.textviewOobMessage;
    }

    /**
     * Maps a status to its label string resource. -1 marks a status with no label and is the value
     * bindInvoice checks before showing anything. Both overdue variants share one label.
     */
    public final int getStatusText(MobistarConstants.InvoiceStatus invoiceStatus) {

        int statusTextId = -1;

        switch (invoiceStatus) {
            case AMOUNT_OVERDUE:
            case OVERDUE:
                statusTextId = R.string.home_card_invoices_overdue;
                break;
            case DUE:
                statusTextId = R.string.home_card_invoices_due;
                break;
            case DIRECTDEBIT:
                statusTextId = R.string.home_card_invoices_direct_debit;
                break;
            case PAID:
                statusTextId = R.string.home_card_invoices_paid;
                break;
            case CREDIT:
                statusTextId = R.string.home_card_invoices_credit;
                break;
        }

        return statusTextId;
    }

    public final void bindInvoice(ArrayList invoices) {
        Context context = amountView.getContext();

        InvoiceModel invoice = null;
        InvoiceModel invoice2 = null;
        InvoiceModel invoice3 = null;
        InvoiceModel invoice4 = null;
        InvoiceModel invoice5 = null;
        InvoiceModel invoice6 = null;

        // Fills the slots in order until the list runs out. With three invoices, get(3) throws,
        // the catch swallows it, and invoice4 to invoice6 stay null.
        try {
            invoice = (InvoiceModel) invoices.get(0);
            invoice2 = (InvoiceModel) invoices.get(1);
            invoice3 = (InvoiceModel) invoices.get(2);
            invoice4 = (InvoiceModel) invoices.get(3);
            invoice5 = (InvoiceModel) invoices.get(4);
            invoice6 = (InvoiceModel) invoices.get(5);
        } catch (Exception ex) {
        }

        final InvoiceModel[] otherInvoices = new InvoiceModel[]{invoice2, invoice3, invoice4, invoice5, invoice6};

        // The status is worked out against the stored HEADER_DATE setting, which falls back to
        // today's date as a string.
        MobistarConstants.InvoiceStatus invoiceStatus = MUtility.getInvoiceStatus(invoice, MUtility.getSetting(context, "HEADER_DATE", MUtility.getTodaysDate() + ""));

        int statusTextId = getStatusText(invoiceStatus);
        if (statusTextId != -1) {
            // Only display if the status is known

            if (invoiceStatus.equals(MobistarConstants.InvoiceStatus.OVERDUE) || invoiceStatus.equals(MobistarConstants.InvoiceStatus.DUE) || invoiceStatus.equals(MobistarConstants.InvoiceStatus.AMOUNT_OVERDUE)) {
                // Overdue, amount-overdue and due share the overdue colour; due differs only by
                // its label.
                statusColor = R.color.textcolor_home_card_invoice_status_overdue;
            } else if (invoiceStatus.equals(MobistarConstants.InvoiceStatus.DIRECTDEBIT)) {
                statusColor = R.color.textcolor_home_card_invoice_status_domiciliation;
            } else if (invoiceStatus.equals(MobistarConstants.InvoiceStatus.PAID) || invoiceStatus.equals(MobistarConstants.InvoiceStatus.CREDIT)) {
                statusColor = R.color.textcolor_home_card_invoice_status_paid;
            } else {
                statusColor = R.color.black;
            }

            statusView.setText(statusTextId);

            statusView.setTextColor(ContextCompat.getColor(context, statusColor));

            CharSequence amount = NumberUtils.formatEuroAmount(amountView.getContext(), invoice.getBillAmount(), R.style.AppBaseTheme_TextView_Home_Card_Invoices_Value, R.style.AppBaseTheme_TextView_Invoices_Item_Amount_Sign);
            amountView.setText(amount);

            // The bill date is held as a numeric string, parsed to a long and formatted as
            // day/month/year.
            String date = MUtility.formatDate(Long.parseLong(invoice.getBillDate()), "dd/MM/yyyy");
            dateView.setText(date);
        }

        // Check for some unpaid invoices to notify the user about
        unpaidLayout.setVisibility(View.GONE);
        // Checks at most the five invoices after the first; an entry whose check throws is skipped
        // and the loop moves on.
        for (int i = 0; i < otherInvoices.length; i++) {
            try {
                InvoiceModel invoiceToCheck = otherInvoices[i];
                MobistarConstants.InvoiceStatus otherInvoiceStatus = MUtility.getInvoiceStatus(invoiceToCheck, MUtility.getSetting(context, "HEADER_DATE", MUtility.getTodaysDate() + ""));
                // Only OVERDUE and DUE count here, unlike the colour rule for the first invoice,
                // so an older AMOUNT_OVERDUE invoice does not show the notice.
                if (getStatusText(otherInvoiceStatus) != -1 && (otherInvoiceStatus.equals(MobistarConstants.InvoiceStatus.OVERDUE) || otherInvoiceStatus.equals(MobistarConstants.InvoiceStatus.DUE))) {
                    // The unpaid notice is hidden before the loop and shown only on a match.
                    unpaidLayout.setVisibility(View.VISIBLE);
                    oobMessageView.setText(Html.fromHtml(oobMessageView.getContext().getResources().getString(R.string.msg_unpaid_invoices)));
                    // Returning on the first match sets the message once; with no match the notice
                    // stays hidden.
                    return;
                }
            } catch (Exception ex) {
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_Latest_Invoice");
            listener.onInvoicesClicked(invoices);
        }
    }

    @Override
    public void bindData(ArrayList<InvoiceModel> object) {
        super.bindData(object);
        bindViews();

        invoices = object;

        // A null or empty list skips bindInvoice and puts the load-failure text in the date view,
        // leaving the other fields as a previous bind left them.
        if (invoices != null && !invoices.isEmpty())
            bindInvoice(invoices);
        else
            dateView.setText(R.string.general_webcontent_fail_error);
    }
}
