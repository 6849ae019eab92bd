/*
 * Shows one invoice row with its date, amount and status text and icon. bindData stores the
 * invoice, resolves the views from the binding, then fills or clears them. A tap hands the stored
 * invoice to the click listener and then sends an "overview" tracking event valued at the
 * invoice's first outstanding amount.
 */
package com.orange.invoices.feed.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.invoices.listeners.InvoiceClickListener;
import com.orange.models.InvoiceModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemInvoiceBinding;
import com.orange.utils.MUtility;
import com.orange.utils.NumberUtils;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

public class InvoiceViewHolder extends BaseViewHolder<InvoiceModel> implements View.OnClickListener {
    public InvoiceClickListener clickListener;
    /**
     * Set by the latest bindData and read by onClick. It is null if the row was bound with null.
     */
    public InvoiceModel invoice;
    public TextView dateView;
    public TextView amountView;
    public TextView statusView;
    public ImageView statusImage;
    public ListitemInvoiceBinding binding;

    public InvoiceViewHolder(View itemView, InvoiceClickListener clickListener, ListitemInvoiceBinding binding) {
        super(itemView);

        this.clickListener = clickListener;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    /**
     * Must run before any bind* method, since they write through these fields. bindData calls it
     * first on every bind.
     */
    private void bindViews() {
        dateView = binding.textviewInvoiceDate;
        amountView = binding.textviewInvoiceAmount;
        statusView = binding.textviewInvoiceStatus;
        statusImage = binding.imageviewStatus;
    }

    /**
     * Returns the first outstanding amount only when it is positive. A null model, a null or empty
     * list, and a first value of zero, a negative number or NaN all give 0. Example: [12.5, 3]
     * gives 12.5; [-4] gives 0.
     */
    public final float getFirstOutstandingAmount(InvoiceModel invoiceModel) {
        if (invoiceModel == null) {
            return 0;
        }
        if (invoiceModel.getOutstandingAmount() == null) {
            return 0;
        }
        if (invoiceModel.getOutstandingAmount().size() <= 0) {
            return 0;
        }
        if (!(invoiceModel.getOutstandingAmount().getFirst().floatValue() > 0.0F)) {
            return 0;
        }
        return invoiceModel.getOutstandingAmount().getFirst().floatValue();
    }

    public final void bindAmount() {
        CharSequence amount = NumberUtils.formatEuroAmount(amountView.getContext(), invoice.getBillAmount(), R.style.AppBaseTheme_TextView_Invoices_Item_Amount, R.style.AppBaseTheme_TextView_Invoices_Item_Amount_Sign);
        amountView.setText(amount);
    }

    public final void bindDate() {
        // The bill date is held as a numeric string. parseLong throws NumberFormatException on
        // anything else. The pattern gives day, full month name and year.
        String date = MUtility.formatDate(Long.parseLong(invoice.getBillDate()), "dd MMMM yyyy");
        dateView.setText(date);
    }

    public final void bindStatus() {
        statusView.setText(invoice.getStatus().getName());
        // The status supplies both the label and a drawable resource id, resolved against the
        // image view's context.
        Drawable drawable = ContextCompat.getDrawable(statusImage.getContext(), invoice.getStatus().getImage());
        statusImage.setImageDrawable(drawable);
    }

    public final void trackInvoiceView(float value) {
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put("event_cat", "invoice payment");
        contextData.put("event_action", "overview");
        contextData.put("event_value", value);
        TrackingHelper.trackView(contextData, "overview");
    }

    @Override
    public void onClick(View v) {
        // Tracking is sent only when a listener exists, and only after the click has been
        // delivered.
        if (clickListener != null) {
            clickListener.onInvoiceClicked(invoice);
            trackInvoiceView(getFirstOutstandingAmount(invoice));
        }
    }

    @Override
    public void bindData(InvoiceModel data) {
        this.invoice = data;

        bindViews();

        // Clearing matters because holders are reused, so a null bind must not leave the previous
        // invoice's text visible.
        if (data == null) {
            // no invoice: clear all fields
            dateView.setText(null);
            amountView.setText(null);
            statusView.setText(null);
            statusImage.setImageDrawable(null);
        } else {
            bindDate();
            bindAmount();
            bindStatus();
        }
    }
}
