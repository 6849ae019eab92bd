/*
 * Supplies a RecyclerView with a header row, then a promise-to-pay row for postpaid subscriptions,
 * then one row per invoice. getHeaderCount drives both the item count and the mapping from adapter
 * position to invoice index. Until setInvoices is called, only the header row is shown. View types
 * 0, 1 and 2 select the header, promise-to-pay and invoice holders.
 */
package com.orange.invoices.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.enums.Subscription;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.invoices.feed.viewholders.InvoiceViewHolder;
import com.orange.invoices.feed.viewholders.InvoicesHeaderViewHolder;
import com.orange.invoices.feed.viewholders.InvoicesP2PViewHolder;
import com.orange.invoices.listeners.InvoiceClickListener;
import com.orange.models.InvoiceModel;
import com.orange.myorange.obe.databinding.LayoutInvoiceP2pEntryBinding;
import com.orange.myorange.obe.databinding.ListitemInvoiceBinding;
import com.orange.myorange.obe.databinding.ListitemInvoicesHeaderBinding;

import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_PROMISETOPAY = 1;

    public final LayoutInflater inflater;
    public InvoiceClickListener clickListener;
    /**
     * Raw list, null until setInvoices. Null means "not loaded" and yields a header-only list.
     * Elements are cast to InvoiceModel when bound.
     */
    public List invoices;
    public Subscription subscription;

    public InvoicesAdapter(Context context, Subscription subscription, InvoiceClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.subscription = subscription;
        this.clickListener = clickListener;
    }

    /**
     * Number of rows before the first invoice: 1, or 2 for postpaid. Example: postpaid with 3
     * invoices gives 5 items, and positions 2 to 4 show invoices 0 to 2.
     */
    private int getHeaderCount() {
        int count = 1; // 1=header
        if (isPostpaid()) {
            count++; // postpaid=promise to pay
        }
        return count;
    }

    public final boolean isPostpaid() {
        // Because of this check, even a postpaid subscription shows no promise-to-pay row before
        // invoices are set, keeping getItemCount's single header row consistent.
        if (invoices == null) return false;
        return subscription == Subscription.POSTPAID;
    }

    @Override
    public int getItemCount() {
        // null gives 1. An empty list gives 1, or 2 when postpaid, so the header rows remain
        // visible with no invoices.
        return invoices == null ? 1 : getHeaderCount() + invoices.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPostpaid()) {
            if (position == 0) {
                return VIEWTYPE_HEADER;
            }
            if (position == 1) {
                return VIEWTYPE_PROMISETOPAY;
            }
        } else if (!isPostpaid() && position == 0) {
            // Not postpaid: position 0 uses the header layout and invoices start at
            // position 1, matching the header count of 1.
            return VIEWTYPE_HEADER;
        }
        // Invoice row type. It is reached for every position past the header rows, for example
        // position 1 when not postpaid.
        return 2;
    }

    public void setInvoices(List<InvoiceModel> invoices) {
        this.invoices = invoices;
        // Rebinds every row, because the header count can change along with the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof InvoicesHeaderViewHolder) {
            ((InvoicesHeaderViewHolder) holder).bindData(null);
        }
        if (holder instanceof InvoicesP2PViewHolder) {
            ((InvoicesP2PViewHolder) holder).bindData(null);
        }
        // Converts position to list index by subtracting the header rows. Example: not postpaid,
        // position 1 maps to invoice 0.
        if (holder instanceof InvoiceViewHolder) {
            ((InvoiceViewHolder) holder).bindData((InvoiceModel) invoices.get(position - getHeaderCount()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseViewHolder holder;
        switch (viewType) {
            // Any unexpected view type falls through to the header layout.
            default:
            case VIEWTYPE_HEADER: {
                ListitemInvoicesHeaderBinding binding = ListitemInvoicesHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new InvoicesHeaderViewHolder(binding.getRoot(), binding);
                break;
            }
            case VIEWTYPE_PROMISETOPAY: {
                LayoutInvoiceP2pEntryBinding binding = LayoutInvoiceP2pEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new InvoicesP2PViewHolder(binding.getRoot(), clickListener, binding);
                break;
            }
            case 2: {
                ListitemInvoiceBinding binding = ListitemInvoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new InvoiceViewHolder(binding.getRoot(), clickListener, binding);
                break;
            }
        }

        return holder;
    }
}
