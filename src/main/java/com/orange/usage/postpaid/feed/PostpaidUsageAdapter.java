/*
 * Feeds a RecyclerView for the postpaid usage screen. It shows a usage header, then an in-bundle
 * header and one row per in-bundle detail only when details exist, then a single extra-charges row
 * that is always last. Either setItems overload stores the data, works out showOobHeader and the
 * cumulative section ends in viewTypeBounds, and then notifies the view; getItemCount,
 * getItemViewType and getDetail read those ends. The usage-header and extra-charges holders get
 * the listener and data through their constructors, while onBindViewHolder binds the usage header,
 * in-bundle header and detail rows.
 */
package com.orange.usage.postpaid.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.data.CalculateOob;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.databinding.ListitemExtraChargesBinding;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageItemBinding;
import com.orange.myorange.obe.databinding.ListitemUsageHeaderBinding;
import com.orange.myorange.obe.databinding.ViewUsageInHeaderBinding;
import com.orange.usage.listeners.ExtraChargesClickListener;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.postpaid.feed.viewholders.ExtraChargesViewHolder;
import com.orange.usage.postpaid.feed.viewholders.InBundleHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidUsageHeaderViewHolder;
import com.orange.usage.postpaid.feed.viewholders.PostpaidUsageItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class PostpaidUsageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEWTYPE_IN_BUNDLE_HEADER = 1;
    public static final int VIEWTYPE_EXTRA_CHARGES = 3;
    /**
     * Exclusive end positions of the four sections, in order; element 3 is the item count. Null
     * until a setItems call.
     */
    public int[] viewTypeBounds;
    public boolean isSecondaryNo = false;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Raw lists; entries are cast to PostpaidDetailsModel when read.
     */
    public ArrayList oobDetails, extraCharges;
    public UsageHeaderData usageHeader;
    public PostpaidDetailsModel subscriptionDetails;
    public ExtraChargesClickListener listener;
    public UserProfileModel userProfile;
    public boolean showOobHeader = false;

    public PostpaidUsageAdapter(Context context, ExtraChargesClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        BaseViewHolder vh;
        switch (viewType) {
            case 1:
                ViewUsageInHeaderBinding itemPostpaidInBinding = ViewUsageInHeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new InBundleHeaderViewHolder(itemPostpaidInBinding.getRoot(), itemPostpaidInBinding);
                break;

            case 2:
                ListitemPostpaidusageItemBinding layoutPostpaidItemBinding = ListitemPostpaidusageItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                vh = new PostpaidUsageItemViewHolder(context, layoutPostpaidItemBinding.getRoot(), layoutPostpaidItemBinding);
                break;
            case VIEWTYPE_EXTRA_CHARGES:
                ListitemExtraChargesBinding itemExtraChargesBinding = ListitemExtraChargesBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                // Receives the listener, profile, header, charges and subscription details as the
                // field references current at creation. onBindViewHolder has no branch for this
                // holder, so these arguments are all it is given.
                vh = new ExtraChargesViewHolder(itemExtraChargesBinding.getRoot(), context, listener, userProfile, usageHeader, extraCharges, subscriptionDetails, itemExtraChargesBinding);
                break;
            default:
                ListitemUsageHeaderBinding binding = ListitemUsageHeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

                // Also takes the listener and data through its constructor; at bind time it
                // additionally gets the map built in onBindViewHolder.
                vh = new PostpaidUsageHeaderViewHolder(binding.getRoot(), listener,
                        usageHeader, extraCharges, subscriptionDetails, binding);
        }
        return vh;

    }


    /**
     * Subtracts the two header rows that come before the details, so position 2 reads index 0.
     * Details exist only together with the in-bundle header, which keeps this offset correct.
     */
    private PostpaidDetailsModel getDetail(int position) {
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
        // Returning 0 before setItems keeps the RecyclerView from calling getItemViewType on a
        // null array.
        return viewTypeBounds == null ? 0 : viewTypeBounds[3];
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Extra charges holders are not pooled, so each data change creates one with current data.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(VIEWTYPE_EXTRA_CHARGES, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the first section whose end exceeds the position: 0 usage header, 1 in-bundle
        // header, 2 detail, 3 extra charges. With no details, sections 1 and 2 are empty and
        // position 1 is extra charges.
        if (position < viewTypeBounds[0])
            return 0;
        else if (position < viewTypeBounds[1])
            return VIEWTYPE_IN_BUNDLE_HEADER;
        else if (position < viewTypeBounds[2])
            return 2;
        else if (position < viewTypeBounds[3])
            return VIEWTYPE_EXTRA_CHARGES;
        return 0;

    }

    /**
     * This overload records the user profile that new extra-charges holders receive; isSecondaryNo
     * keeps whatever value it already had.
     */
    public void setItems(UserProfileModel usrProfile, UsageHeaderData usageHeader,
                         PostpaidDetailsModel subscriptionDetails,
                         ArrayList<PostpaidDetailsModel> oobDetails,
                         ArrayList<PostpaidDetailsModel> extraCharges) {

        this.userProfile = usrProfile;
        this.usageHeader = usageHeader;
        this.oobDetails = oobDetails;
        this.extraCharges = extraCharges;
        this.subscriptionDetails = subscriptionDetails;

        boolean oobSubAmountExists = oobDetails != null && oobDetails.size() > 0 ? true : false;

        double globalSubAmt = CalculateOob.globalSubscriptionAmt(subscriptionDetails);

        // showOobHeader is false only when the global amount is exactly 0 and the extra-charge
        // list is non-null and empty; a null list leaves the header shown.
        if (globalSubAmt == 0 && (extraCharges != null && extraCharges.size() == 0)) {
            showOobHeader = false;
        } else {
            showOobHeader = true;
        }

        int pos = 0;
        viewTypeBounds = new int[4];
        viewTypeBounds[pos] = 1;// usage header
        // pos is incremented before the right side is evaluated, so this is 1 + 1 = 2 when details
        // exist and 1 otherwise.
        viewTypeBounds[++pos] = pos + (oobSubAmountExists ? 1 : 0); // in bundle header, only when there are items
        viewTypeBounds[pos + 1] = viewTypeBounds[pos] + (oobSubAmountExists ? oobDetails.size() : 0);// in bundle items
        // Example: 2 details give ends 1, 2, 4, 5, so the header is at 0, the in-bundle header at
        // 1, details at 2 and 3, and extra charges at 4; no details give 1, 1, 1, 2.
        viewTypeBounds[pos + 2] = viewTypeBounds[pos + 1] + (1);// show extra charges always
        notifyDataSetChanged();
    }

    /**
     * Builds the same layout as the other overload, but sets isSecondaryNo and leaves userProfile
     * as it was, which is null if the profile overload never ran.
     */
    public void setItems(boolean isSecondaryNo, UsageHeaderData usageHeader,
                         PostpaidDetailsModel subscriptionDetails,
                         ArrayList<PostpaidDetailsModel> oobDetails,
                         ArrayList<PostpaidDetailsModel> extraCharges) {

        this.isSecondaryNo = isSecondaryNo;
        this.usageHeader = usageHeader;
        this.oobDetails = oobDetails;
        this.extraCharges = extraCharges;
        this.subscriptionDetails = subscriptionDetails;

        boolean oobSubAmountExists = oobDetails != null && oobDetails.size() > 0 ? true : false;

        double globalSubAmt = CalculateOob.globalSubscriptionAmt(subscriptionDetails);

        if (globalSubAmt == 0 && (extraCharges != null && extraCharges.size() == 0)) {
            showOobHeader = false;
        } else {
            showOobHeader = true;
        }

        int pos = 0;
        viewTypeBounds = new int[4];
        viewTypeBounds[pos] = 1;// usage header
        viewTypeBounds[++pos] = pos + (oobSubAmountExists ? 1 : 0); // in bundle header, only when there are items
        viewTypeBounds[pos + 1] = viewTypeBounds[pos] + (oobSubAmountExists ? oobDetails.size() : 0);// in bundle items
        viewTypeBounds[pos + 2] = viewTypeBounds[pos + 1] + (1);// show extra charges always
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The header map carries the flags computed in setItems along with the header data.
        if (holder instanceof PostpaidUsageHeaderViewHolder) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("usageHeaderData", usageHeader);
            dataMap.put("isSecondaryNo", isSecondaryNo);
            dataMap.put("showOobHeader", showOobHeader);

            ((PostpaidUsageHeaderViewHolder) holder).bindData(dataMap);
        } else if (holder instanceof InBundleHeaderViewHolder) {
            ((InBundleHeaderViewHolder) holder).bindData(usageHeader);
        } else if (holder instanceof PostpaidUsageItemViewHolder) {
            ((PostpaidUsageItemViewHolder) holder).bindData(getDetail(position));
        }
    }

}
