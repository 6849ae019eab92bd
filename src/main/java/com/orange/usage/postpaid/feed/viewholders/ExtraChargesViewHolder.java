/*
 * Turns taps on a list row's two layouts, invoice purchases and out-of-bundle usage, into calls on
 * an ExtraChargesClickListener. The constructor stores everything the listener needs and makes
 * this holder the click handler for both layouts. bindData does nothing, so the row depends only
 * on the values passed at construction.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemExtraChargesBinding;
import com.orange.usage.listeners.ExtraChargesClickListener;
import com.orange.usage.models.UsageHeaderData;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class ExtraChargesViewHolder extends BaseViewHolder implements View.OnClickListener{

    /**
     * Declared raw but filled from the constructor's list of PostpaidDetailsModel, and passed on
     * unchanged to onOutOfBundleUsage.
     */
    public ArrayList postpaidDetailsList;
    public UserProfileModel userProfile;
    public RelativeLayout oobUsageLayout, invoicePurchasesLayout;
    public Context context;
    public ExtraChargesClickListener clickListener;
    public ListitemExtraChargesBinding binding;
    public UsageHeaderData usageHeaderData;
    public PostpaidDetailsModel postpaidDetails;

    public ExtraChargesViewHolder(View view, Context context, ExtraChargesClickListener clickListener, UserProfileModel userProfile, UsageHeaderData usageHeaderData, ArrayList<PostpaidDetailsModel> postpaidDetailsList, PostpaidDetailsModel postpaidDetailsModel, ListitemExtraChargesBinding binding1) {
        super(view);
        this.context = context;
        this.clickListener = clickListener;
        this.postpaidDetailsList = postpaidDetailsList;
        this.usageHeaderData = usageHeaderData;
        this.userProfile = userProfile;
        this.postpaidDetails = postpaidDetailsModel;
        binding = binding1;
        bindViews();
    }

    /**
     * Must run after binding is assigned in the constructor, because it reads both layouts from
     * it. Both layouts share this holder as their listener, so onClick tells them apart by view
     * id.
     */
    private void bindViews() {
        oobUsageLayout = binding.layoutOobUsage;
        invoicePurchasesLayout = binding.layoutInvoicePurchases;
        invoicePurchasesLayout.setOnClickListener(this);
        oobUsageLayout.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A null listener makes either tap do nothing, and the tracking event is sent only when a
        // listener exists. The invoice path calls getMsisdn on usageHeaderData, so that value must
        // be non-null by the time of the tap.
        if (id == R.id.layout_invoice_purchases) {
            if(clickListener != null) {
                TrackingHelper.trackEvent("Usage_Invoice_Purchases");
                clickListener.onInvoicePurchases(this.usageHeaderData.getMsisdn());
            }
        } else if (id == R.id.layout_oob_usage) {
            if (clickListener != null) {
                // Hands over the four values exactly as they were stored at construction.
                clickListener.onOutOfBundleUsage(this.userProfile, this.usageHeaderData, this.postpaidDetailsList, this.postpaidDetails);
            }
        }
    }
}
