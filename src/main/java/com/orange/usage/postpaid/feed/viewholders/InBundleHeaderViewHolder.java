/*
 * Header row for in-bundle usage that shows the expiration date from a UsageHeaderData in the
 * bound date text view.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.databinding.ViewUsageInHeaderBinding;
import com.orange.usage.models.UsageHeaderData;

public class InBundleHeaderViewHolder extends BaseViewHolder<UsageHeaderData>{

    public ViewUsageInHeaderBinding headerBinding;
    public InBundleHeaderViewHolder(View view, ViewUsageInHeaderBinding inBundleHeaderBinding) {
        super(view);
        headerBinding = inBundleHeaderBinding;
    }

    @Override
    public void bindData(UsageHeaderData data) {
        // The date string is shown exactly as given, and data must not be null.
        headerBinding.textviewDate.setText(data.getExpirationDate());
    }
}
