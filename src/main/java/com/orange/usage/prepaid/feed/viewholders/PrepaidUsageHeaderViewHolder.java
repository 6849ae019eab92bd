/*
 * Prepaid variant of the usage header row. It shows the expiration date after the localized
 * "consume before" label and always hides the out-of-bundle block inherited from the base header.
 */
package com.orange.usage.prepaid.feed.viewholders;

import android.view.View;

import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemUsageHeaderBinding;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.ui.feed.viewholders.UsageHeaderViewHolder;

public class PrepaidUsageHeaderViewHolder extends UsageHeaderViewHolder {

    public PrepaidUsageHeaderViewHolder(View itemView, ListitemUsageHeaderBinding viewBinding) {
        super(itemView, viewBinding);
    }

    @Override
    public void setExpiration(UsageHeaderData data) {
        // A single space joins the label and the date.
        String expirationDate = textViewDate.getContext().getString(R.string.home_card_usage_consume_before) + " "+ data.getExpirationDate();

        textViewDate.setText(expirationDate);

        layoutOutOfBundle.setVisibility(View.GONE);
    }
}
