/*
 * Binds the row showing the total out-of-bundle charge: an optional description and the total as a
 * euro amount in the larger total styles. Views and the euro symbol are looked up from the binding
 * and the constructor context on each bind, and clicks do nothing.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.TotalOobUsage;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageTotalOobItemBinding;
import com.orange.utils.FormatUtils;
import com.orange.utils.MUtility;

public class PostpaidUsageTotalOobViewHolder extends BaseViewHolder<TotalOobUsage> implements View.OnClickListener {

    //Total Amount
    public TextView amountView;
    public TextView descriptionView;
    public Context context;

    public ListitemPostpaidusageTotalOobItemBinding binding;

    public String euroSymbol;

    public PostpaidUsageTotalOobViewHolder(Context context, View itemView, ListitemPostpaidusageTotalOobItemBinding binding) {
        super(itemView);
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void bindData(TotalOobUsage model) {
        amountView = binding.textviewItemAmount;
        descriptionView = binding.textviewTotalamoutdesc;
        euroSymbol = context.getResources().getString(R.string.euro);
        // A null or empty description leaves the description view's text untouched.
        if (!TextUtils.isEmpty(model.getDescription())) {
            descriptionView.setText(model.getDescription());
        }
        // The total is formatted by MUtility, followed by the space resource and the euro symbol,
        // with no suffix.
        CharSequence formatted = formatSuffixedAmount(MUtility.formatAmount(model.getTotal())
                + context.getResources().getString(R.string.space) + euroSymbol, "");
        amountView.setText(formatted);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Same pattern as the item row, but using the OobTotal and big suffix styles and the stored
     * context.
     */
    private CharSequence formatSuffixedAmount(String baseAmount, String suffix) {
        return FormatUtils.formatAmountWithSuffix(
                context,
                baseAmount,
                R.style.AppBaseTheme_TextView_PostPaid_Item_OobTotal,
                suffix,
                R.style.AppBaseTheme_TextView_PostPaid_Item_AmountSuffixBig);
    }
}
