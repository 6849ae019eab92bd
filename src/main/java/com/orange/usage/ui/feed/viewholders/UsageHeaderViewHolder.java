/*
 * Fills the header at the top of a usage feed, setting its title, phone number, error area and
 * out-of-bundle banner from a HashMap of outputs. bindData reads the UsageHeaderData under
 * "usageHeaderData" and the optional flags "isSecondaryNo" and "showOobHeader". It then calls the
 * show methods and the subclass's setExpiration. All views are looked up from the binding's root
 * in the constructor, so the layout must contain each id or the matching field stays null.
 */
package com.orange.usage.ui.feed.viewholders;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.usage.models.UsageHeaderData;
import com.orange.utils.GetsAndSets;
import com.orange.utils.MUtility;

import java.util.HashMap;

public abstract class UsageHeaderViewHolder extends BaseViewHolder<HashMap<String, Object>> {

    public ViewBinding binding;
    public ViewGroup errorLayout;
    protected TextView textViewTitle;
    protected TextView textViewDate;
    protected RelativeLayout layoutOutOfBundle;
    public TextView msisdnView;
    public TextView oobMessageView;

    public UsageHeaderViewHolder(View view,
                                 ViewBinding binding) {
        super(view);
        this.binding = binding;
        errorLayout = binding.getRoot().findViewById(R.id.layout_usage_error);
        textViewTitle = binding.getRoot().findViewById(R.id.textview_title);
        textViewDate = binding.getRoot().findViewById(R.id.textview_date);
        layoutOutOfBundle = binding.getRoot().findViewById(R.id.layout_out_of_bundle);
        msisdnView = binding.getRoot().findViewById(R.id.textview_msisdn);
        oobMessageView = binding.getRoot().findViewById(R.id.textview_oob_message);
    }

    private void showMsisdn(UsageHeaderData data) {
        if (!TextUtils.isEmpty(data.getMsisdn())) {
            String formattedMsisdn = MUtility.formatPhoneNumber(data.getMsisdn());
            msisdnView.setText(formattedMsisdn);
            msisdnView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the number's space in the layout, so the header
            // does not shift when no MSISDN is present.
            msisdnView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindPlanType(UsageHeaderData data) {
        // The plan type is taken from the GetsAndSets singleton, not from the passed data.
        GetsAndSets.getInstance();
        String planType = GetsAndSets.getPlanType();
        textViewTitle.setText(planType);
    }

    private void showPlanTitle(String planTitle) {
        textViewTitle.setText(planTitle);
    }

    public abstract void setExpiration(UsageHeaderData data);

    // The error layout shows only when the data carries an error
    public final void showError(UsageHeaderData data){
        errorLayout.setVisibility(data.showError() ? View.VISIBLE : View.GONE);
    }

    public final void showOutOfBundle(boolean shouldShow) {
        layoutOutOfBundle.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // The message is set from the msg_oob resource, parsed as HTML, whether or not the banner
        // is shown.
        oobMessageView.setText(Html.fromHtml(oobMessageView.getContext().getResources()
                .getString(R.string.msg_oob)));
    }

    @Override
    public void bindData(HashMap<String, Object> output) {
        UsageHeaderData data = (UsageHeaderData) output.get("usageHeaderData");
        // A missing "isSecondaryNo" key counts as false. Only secondary numbers show the plan name
        // from data, and all others show the global plan type.
        boolean isSecondaryNo = output.containsKey("isSecondaryNo") && (boolean) output.get("isSecondaryNo");
        if (isSecondaryNo) {
            showPlanTitle(data.getPlan());
        } else {
            bindPlanType(data);
        }
        showMsisdn(data);
        setExpiration(data);
        showError(data);
        // When "showOobHeader" is absent, the banner keeps whatever visibility it already had,
        // which on a reused holder may come from an earlier bind.
        if (output.containsKey("showOobHeader")) {
            showOutOfBundle((boolean) output.get("showOobHeader"));
        }
    }

}
