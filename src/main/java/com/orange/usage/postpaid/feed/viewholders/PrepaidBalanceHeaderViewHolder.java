/*
 * Shows a prepaid balance in the usage header, formatting the model with
 * UsageUtils.formatPrepaidBalance and looking up the amount view from the binding on every bind.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.databinding.IncludeUsageBalanceHeaderBinding;
import com.orange.usage.utils.UsageUtils;

public class PrepaidBalanceHeaderViewHolder extends BaseViewHolder<PrepaidDetailsModel> {

    public TextView amountView;

    public IncludeUsageBalanceHeaderBinding binding;

    public PrepaidBalanceHeaderViewHolder(View itemView, IncludeUsageBalanceHeaderBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    @Override
    public void bindData(PrepaidDetailsModel model) {
        amountView = binding.textviewHeaderAmount;
        // Formatting uses the view's own context for resources.
        amountView.setText(UsageUtils.formatPrepaidBalance(amountView.getContext(), model));
    }
}
