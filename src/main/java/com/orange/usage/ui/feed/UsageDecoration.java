/*
 * Adds vertical spacing to usage list rows according to their view holder type. Section headers
 * get a card gap above them, and usage items get a divider-sized gap below.
 */
package com.orange.usage.ui.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.obe.R;
import com.orange.usage.postpaid.feed.viewholders.InBundleHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidUsageItemViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PrepaidBalanceHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.StickyHeaderSpacerViewHolder;
import com.orange.usage.prepaid.feed.viewholders.PrepaidUsageItemViewHolder;

public class UsageDecoration extends RecyclerView.ItemDecoration {

    public final int interMargin;
    public final int dividerHeight;

    public UsageDecoration(Context context) {
        super();
        // Both sizes are read once as whole pixels, so each getItemOffsets call reuses them
        // without touching resources.
        interMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_inter_margin);
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int top = 0, bottom = 0;
        // Header types receive only a top offset. For example, if cards_inter_margin resolves to
        // 16px, a header's rect becomes (0, 16, 0, 0).
        if (holder instanceof StickyHeaderSpacerViewHolder
                || holder instanceof PrepaidBalanceHeaderViewHolder
                || holder instanceof InBundleHeaderViewHolder
        ) {
            top = interMargin;
        } else if (holder instanceof PostpaidUsageItemViewHolder
                || holder instanceof PrepaidUsageItemViewHolder) {
            bottom = dividerHeight;
        }
        // Rows matching none of the listed types keep zero offsets, and left and right are always
        // zero.
        outRect.set(0, top, 0, bottom);
    }
}
