/*
 * Feeds a RecyclerView for the postpaid out-of-bundle usage screen: a usage header, an
 * out-of-bundle header, one row per out-of-bundle detail, an optional amount row and an optional
 * total row. setItems stores the data, works out the cumulative section ends in viewTypeBounds and
 * notifies the view. getItemCount and getItemViewType read those ends, onCreateViewHolder inflates
 * one binding per view type, and onBindViewHolder hands each holder its part of the stored state.
 * Nothing shows until setItems has run.
 */
package com.orange.usage.postpaid.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.TotalOobUsage;
import com.orange.myorange.obe.databinding.ListitemOobUsageHeaderBinding;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageOobItemBinding;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageOobOtherItemBinding;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageTotalOobItemBinding;
import com.orange.myorange.obe.databinding.ViewUsageOobHeaderBinding;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.viewholders.OutBundleHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.OutOfBundleOtherOobViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidOOBUsageHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidUsageOOBItemViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidUsageTotalOobViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PostpaidOOBUsageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEWTYPE_IN_BUNDLE_HEADER = 1;
    /**
     * Exclusive end positions of the five sections, in order; element 4 is the item count. Null
     * until setItems runs.
     */
    public int[] viewTypeBounds;
    public LayoutInflater inflater;
    public Context context;
    public ArrayList oobDetails;
    public UsageHeaderData usageHeader;
    public Double oobAmount;
    public PostpaidDetailsModel details;
    public TotalOobUsage totalOob;
    public boolean noOobAmount;
    public boolean isSecondaryNo = false;

    public PostpaidOOBUsageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        BaseViewHolder vh;
        // Each view type inflates its own binding into the parent without attaching it, because
        // RecyclerView adds the view itself; type 0 and any unknown type take the default
        // usage-header branch.
        switch (viewType) {
            case 1:
                ViewUsageOobHeaderBinding outOfBundleHeaderBinding = ViewUsageOobHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                vh = new OutBundleHeaderViewHolder(outOfBundleHeaderBinding.getRoot(), outOfBundleHeaderBinding);
                break;

            case 2:
                ListitemPostpaidusageOobItemBinding itemPostpaidOOBBinding = ListitemPostpaidusageOobItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new PostpaidUsageOOBItemViewHolder(context, itemPostpaidOOBBinding.getRoot(), itemPostpaidOOBBinding);
                break;

            case 3:
                ListitemPostpaidusageOobOtherItemBinding itemPostPaidOutOfBundleOther = ListitemPostpaidusageOobOtherItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new OutOfBundleOtherOobViewHolder(context, itemPostPaidOutOfBundleOther.getRoot(), itemPostPaidOutOfBundleOther);
                break;

            case 4:
                ListitemPostpaidusageTotalOobItemBinding itemPostpaidUsageTotalOOBBinding = ListitemPostpaidusageTotalOobItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new PostpaidUsageTotalOobViewHolder(context, itemPostpaidUsageTotalOOBBinding.getRoot(), itemPostpaidUsageTotalOOBBinding);
                break;

            default:
                ListitemOobUsageHeaderBinding binding = ListitemOobUsageHeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new PostpaidOOBUsageHeaderViewHolder(binding.getRoot(), binding);
                break;

        }
        return vh;
    }

    /**
     * Maps an adapter position to a detail: below the end of the detail rows, the two header rows
     * are subtracted, so with 3 details position 2 reads index 0 and position 4 reads index 2.
     */
    public final PostpaidDetailsModel getDetail(int position) {
        if (position < viewTypeBounds[2]) {
            return (PostpaidDetailsModel)
                    oobDetails.get(position - 2);
        } else {
            return (PostpaidDetailsModel)
                    oobDetails.get(position);

        }

    }

    @Override
    public int getItemCount() {
        // Returning 0 before setItems means the RecyclerView has no positions to ask about, so
        // getItemViewType never reads the null array.
        return viewTypeBounds == null ? 0 : viewTypeBounds[4];
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the first section whose end exceeds the position; the numbers returned are the
        // cases of onCreateViewHolder.
        if (position < viewTypeBounds[0])
            return 0;
        else if (position < viewTypeBounds[1])
            return VIEWTYPE_IN_BUNDLE_HEADER;
        else if (position < viewTypeBounds[2])
            return 2;
        else if (position < viewTypeBounds[3])
            return 3;
        else if (position < viewTypeBounds[4])
            return 4;
        return 0;
    }

    public void setItems(UsageHeaderData usageHeader, double oobAmt, TotalOobUsage totalOobUsage,
                         PostpaidDetailsModel details, ArrayList<PostpaidDetailsModel> oobDetails, boolean isSecondaryNo) {

        this.usageHeader = usageHeader;
        this.oobDetails = oobDetails;
        this.isSecondaryNo = isSecondaryNo;
        this.details = details;
        this.totalOob = totalOobUsage;
        this.oobAmount = oobAmt;

        boolean oobSubAmountExists = (oobDetails != null && oobDetails.size() > 0);
        // noOobAmount is true only when both the passed amount and the total are zero or negative;
        // the out-of-bundle header receives it. totalOobUsage must be non-null, because getTotal
        // is called without a check.
        noOobAmount = oobAmt <= 0.0 && totalOobUsage.getTotal() <= 0.0;
        // When the total equals the passed amount, the amount is set to 0.0, which removes its row
        // below. For example, oobAmt 12.0 with total 12.0 gives 0.0 and no amount row.
        this.oobAmount = totalOobUsage.getTotal() == oobAmt ? 0.0 : oobAmount;


        int pos = 0;
        viewTypeBounds = new int[5];
        viewTypeBounds[pos] = 1;// usage header

        // The index is incremented before the right side is evaluated, so element 1 becomes 2: the
        // usage header takes position 0 and the out-of-bundle header position 1.
        viewTypeBounds[++pos] = pos + 1; // out of bundle header
        // Example: 3 details, amount 5.0 and total 12.0 give ends 1, 2, 5, 6, 7, which puts the
        // usage header at 0, the out-of-bundle header at 1, details at 2 to 4, the amount row at 5
        // and the total row at 6.
        viewTypeBounds[pos + 1] = viewTypeBounds[pos] + (oobSubAmountExists ? oobDetails.size() : 0);// out of bundle items
        viewTypeBounds[pos + 2] = viewTypeBounds[pos + 1] + (oobAmount > 0 ? 1 : 0);
        viewTypeBounds[pos + 3] = viewTypeBounds[pos + 2] + ((totalOobUsage.getTotal() > 0) ? 1 : 0);
        // Runs after the bounds array is replaced, so the RecyclerView reads count and types from
        // the new layout.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are matched by class, not by view type, so each branch must stay paired with the
        // holder class that onCreateViewHolder creates for that type.
        if (holder instanceof PostpaidOOBUsageHeaderViewHolder) {
            // The usage header gets its data as a string-keyed map, so the key names and value
            // types here decide what that holder receives.
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("usageHeaderData", usageHeader);
            dataMap.put("isSecondaryNo", isSecondaryNo);
            ((PostpaidOOBUsageHeaderViewHolder) holder).bindData(dataMap);
        } else if (holder instanceof OutBundleHeaderViewHolder) {
            HashMap<String, Object> dataMap = new HashMap<>();
            // usageHeader must be non-null at this point, because its expiration date is read
            // directly rather than stored as a map value.
            dataMap.put("expirationDate", usageHeader.getExpirationDate());
            dataMap.put("showNoOobAmount", noOobAmount);
            ((OutBundleHeaderViewHolder) holder).bindData(dataMap);
        } else if (holder instanceof PostpaidUsageOOBItemViewHolder) {
            ((PostpaidUsageOOBItemViewHolder) holder).bindData(getDetail(position));
        } else if (holder instanceof OutOfBundleOtherOobViewHolder) {
            ((OutOfBundleOtherOobViewHolder) holder).bindData(oobAmount);
        } else if (holder instanceof PostpaidUsageTotalOobViewHolder) {
            ((PostpaidUsageTotalOobViewHolder) holder).bindData(totalOob);
        }
    }

}
