/*
 * Adds bottom spacing under each row of the invoices list according to its view type. Header and
 * promise-to-pay rows get small padding, invoice rows get a divider gap, and the last row gets the
 * larger shadow gap instead. The three pixel sizes are read once from resources in the
 * constructor.
 */
package com.orange.invoices.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;

public class InvoicesDecoration extends RecyclerView.ItemDecoration {
    public final int paddingSmall;
    public final int divider;
    public final int invoicesShadow;

    public InvoicesDecoration(Context context) {
        paddingSmall = context.getResources().getDimensionPixelSize(R.dimen.padding_small);
        divider = context.getResources().getDimensionPixelSize(R.dimen.divider);
        invoicesShadow = context.getResources().getDimensionPixelSize(R.dimen.invoices_shadow);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Relies on the adapter's view type numbering: 0 header, 1 promise-to-pay, 2 invoice.
        int viewType = adapter.getItemViewType(position);

        int bottom;

        switch (viewType) {
            case 0: // header
                // padding under the header
                bottom = paddingSmall;
                break;

            case 1: // promise to pay
                // padding under the promise to pay
                bottom = paddingSmall;
                break;
            default:
            case 2: // invoice
                // default divider or invoices shadow
                bottom = position == adapter.getItemCount() - 1
                        ? invoicesShadow
                        : divider;
        }

        // Only the bottom edge is offset; left, top and right stay zero.
        outRect.set(0, 0, 0, bottom);
    }
}
