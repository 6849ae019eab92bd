/*
 * Header row showing the next invoice date from the stored "nextInvoiceDate" setting. The
 * formatted date is inserted into the invoices_header string at the "{{date}}" placeholder. When
 * the setting is missing or not positive, the text is cleared. The bound data argument is ignored.
 */
package com.orange.invoices.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemInvoicesHeaderBinding;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

public class InvoicesHeaderViewHolder extends BaseViewHolder<Void> {
    public ListitemInvoicesHeaderBinding binding;

    public InvoicesHeaderViewHolder(View itemView, ListitemInvoicesHeaderBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    @Override
    public void bindData(Void data) {
        // Defaults to 0 when the setting was never stored, which the check below treats as "no
        // date".
        long nextInvoiceDate = MUtility.getSetting(binding.textview.getContext(), "nextInvoiceDate", 0L);

        if (nextInvoiceDate > 0) {

            String formatInvoiceDate = DateUtils.formatNextInvoiceBillDate(nextInvoiceDate);

            String invoiceText = binding.textview.getContext().getString(R.string.invoices_header);
            // Replaces every occurrence of the placeholder. A resource string without it is shown
            // unchanged.
            invoiceText = invoiceText.replace("{{date}}", formatInvoiceDate);

            binding.textview.setText(invoiceText);
        } else {
            binding.textview.setText(null);
        }
    }
}
