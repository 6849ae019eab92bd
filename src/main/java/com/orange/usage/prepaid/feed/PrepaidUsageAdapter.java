/*
 * Feeds a RecyclerView with a usage header at position 0, a balance header at position 1 and one
 * row per prepaid detail model after them. setItems stores all three data sources and refreshes
 * the whole list. getItemViewType maps positions to types 0, 1 and 2, and onCreateViewHolder
 * builds the matching holder for each type. onBindViewHolder then dispatches by holder class to
 * hand each holder its own data.
 */
package com.orange.usage.prepaid.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.ui.views.PrepaidUsageItemLayout;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.databinding.IncludeUsageBalanceHeaderBinding;
import com.orange.myorange.obe.databinding.ListitemUsageHeaderBinding;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.viewholders.PrepaidBalanceHeaderViewHolder;
import com.orange.usage.prepaid.feed.viewholders.PrepaidUsageHeaderViewHolder;
import com.orange.usage.prepaid.feed.viewholders.PrepaidUsageItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PrepaidUsageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEWTYPE_BALANCE_HEADER = 1;

    public Context context;
    public ArrayList items;
    public final LayoutInflater inflater;
    public UsageHeaderData headerData;
    public PrepaidDetailsModel balanceModel;

    public PrepaidUsageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // The usage header and the balance header occupy the first two positions
    public final PrepaidDetailsModel getItem(int position) {
        // Position 2 is the first list entry, so with three models position 4 reads index 2.
        return (PrepaidDetailsModel) items.get(position - 2);
    }

    @Override
    public int getItemCount() {
        // With no list set, not even the headers show; a set but empty list still shows both
        // headers, as a count of 2.
        return items != null ? items.size() + 2 : 0;
    }

    public void setItems(UsageHeaderData headerData, PrepaidDetailsModel balanceModel, ArrayList<PrepaidDetailsModel> items) {
        this.headerData = headerData;
        this.balanceModel = balanceModel;
        // The list is kept by reference, so changes the caller makes to it after this call affect
        // what later binds read.
        this.items = items;
        // A full refresh is used because both headers and every row can change at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof PrepaidUsageHeaderViewHolder) {
            HashMap<String, Object> data = new HashMap<>();
            // The usage header reads its data from a map under the key "usageHeaderData".
            data.put("usageHeaderData", headerData);
            ((PrepaidUsageHeaderViewHolder)holder).bindData(data);
        } else if (holder instanceof PrepaidBalanceHeaderViewHolder) {
            ((PrepaidBalanceHeaderViewHolder)holder).bindData(balanceModel);
        } else if (holder instanceof PrepaidUsageItemViewHolder) {
            ((PrepaidUsageItemViewHolder) holder).bindData(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return VIEWTYPE_BALANCE_HEADER;
            default:
                // Every position from 2 up is a usage row, which matches the offset in getItem.
                return 2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case VIEWTYPE_BALANCE_HEADER:
                IncludeUsageBalanceHeaderBinding balanceHeaderBinding = IncludeUsageBalanceHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PrepaidBalanceHeaderViewHolder(balanceHeaderBinding.getRoot(), balanceHeaderBinding);
                break;
            case 2:
                // Item rows are built in code with the adapter's context rather than inflated into
                // parent, unlike both header types.
                PrepaidUsageItemLayout layout = new PrepaidUsageItemLayout(context);
                holder = new PrepaidUsageItemViewHolder(layout);
                break;
            case 0:
            // Any unknown view type falls back to the usage header.
            default:
                ListitemUsageHeaderBinding headerBinding = ListitemUsageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PrepaidUsageHeaderViewHolder(headerBinding.getRoot(), headerBinding);
        }

        return holder;
    }
}
