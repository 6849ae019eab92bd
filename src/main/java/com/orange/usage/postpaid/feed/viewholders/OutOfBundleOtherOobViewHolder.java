/*
 * Shows one out-of-bundle amount, bound as a Double, as styled euro text. bindData formats the
 * number, appends a space and the euro symbol from resources, then passes the result through
 * formatAmountText. That method hands it to FormatUtils with separate amount and suffix styles.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageOobOtherItemBinding;
import com.orange.utils.FormatUtils;
import com.orange.utils.MUtility;

public class OutOfBundleOtherOobViewHolder extends BaseViewHolder<Double> {

    public Context context;
    public ListitemPostpaidusageOobOtherItemBinding itemBinding;
    public TextView amountView;
    public String currencySymbol;

    public OutOfBundleOtherOobViewHolder(Context context, View view, ListitemPostpaidusageOobOtherItemBinding itemBinding) {
        super(view);
        this.context = context;
        this.itemBinding = itemBinding;
    }

    /**
     * The unit gets the suffix style. bindData passes an empty unit because the currency symbol is
     * already part of the amount string.
     */
    public final CharSequence formatAmountText(final String amount, final String unit) {
        CharSequence amountFormatted = FormatUtils.formatAmountWithSuffix(context, amount,
                R.style.AppBaseTheme_TextView_PostPaid_Item_Amount, unit,
                R.style.AppBaseTheme_TextView_PostPaid_Item_AmountSuffix);
        return amountFormatted;
    }

    @Override
    public void bindData(Double data) {
        amountView = itemBinding.textviewItemAmount;
        currencySymbol = context.getResources().getString(R.string.euro);

        // Unboxing means a null Double fails here.
        String amount = MUtility.formatAmount(data.doubleValue());

        CharSequence amountText = formatAmountText(amount + context.getResources().getString(R.string.space) + currencySymbol, "");
        amountView.setText(amountText);
    }
}
