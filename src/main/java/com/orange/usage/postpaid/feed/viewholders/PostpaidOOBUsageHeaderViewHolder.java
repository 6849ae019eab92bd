/*
 * Header row for the out-of-bundle usage screen, showing a plan title and a formatted phone
 * number. It is bound from a map with the optional keys usageHeaderData and isSecondaryNo. For a
 * secondary number the title is the plan from the header data; otherwise it is the plan type read
 * from GetsAndSets. Without header data, nothing is bound.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ListitemOobUsageHeaderBinding;
import com.orange.usage.models.UsageHeaderData;
import com.orange.utils.GetsAndSets;
import com.orange.utils.MUtility;

import java.util.HashMap;

public class PostpaidOOBUsageHeaderViewHolder extends BaseViewHolder<HashMap<String,Object>> {
    public TextView msisdnView;
    protected TextView textViewTitle;
    public ListitemOobUsageHeaderBinding headerBinding;

    public PostpaidOOBUsageHeaderViewHolder(View view, ListitemOobUsageHeaderBinding headerBinding) {
        super(view);
        this.headerBinding = headerBinding;
    }

    /**
     * Relies on msisdnView having been set by bindData. A null or empty number hides the view with
     * INVISIBLE, which keeps its space, and this method never sets it back to VISIBLE.
     */
    public final void bindMsisdn(UsageHeaderData data) {
        if(!TextUtils.isEmpty(data.getMsisdn())) {
            String msisdnString = MUtility.formatPhoneNumber(data.getMsisdn());
            msisdnView.setText(msisdnString);
        } else {
            msisdnView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The data argument is not read. The title comes from the shared plan type, fetched after
     * getInstance is called.
     */
    public final void bindPlanType(UsageHeaderData data) {
        GetsAndSets.getInstance();
        String plan = GetsAndSets.getPlanType();
        textViewTitle.setText(plan);
    }

    public final void bindPlan(String plan) {
        textViewTitle.setText(plan);
    }

    @Override
    public void bindData(HashMap<String,Object> data) {

        // The views are fetched on every bind, so the bind helpers above work only after this
        // point.
        textViewTitle = headerBinding.textviewTitle;
        msisdnView = headerBinding.textviewMsisdn;

        UsageHeaderData usageHeaderData = null;
        boolean isSecondaryNo = false;

        if(data.containsKey("usageHeaderData")) {
            usageHeaderData = (UsageHeaderData) data.get("usageHeaderData");
        }

        if(data.containsKey("isSecondaryNo")) {
            isSecondaryNo = (boolean)data.get("isSecondaryNo");
        }

        if (usageHeaderData != null) {
            if (isSecondaryNo) {
                bindPlan(usageHeaderData.getPlan());
            } else {
                bindPlanType(usageHeaderData);
            }
            bindMsisdn(usageHeaderData);
        }
    }
}
