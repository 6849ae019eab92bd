/*
 * Binds one postpaid usage detail row to its list item. bindData stores the model, then runs
 * bindViews first, because it assigns the TextViews and localized labels that every later step
 * reads. The steps then fill the name, the consumed text, the amount, the last update and the
 * expiry from that shared model. Out-of-bundle items show a euro subscription price in the amount
 * view, while others show their balance quantity with a unit and a label. bindConsumed can write
 * "0" into the model's balance amount, so the model is changed as well as read.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PostpaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageOobItemBinding;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.FormatUtils;
import com.orange.utils.MUtility;
import com.orange.utils.NumberUtils;

public class PostpaidUsageOOBItemViewHolder extends BaseViewHolder<PostpaidDetailsModel> {

    public TextView nameView;
    public TextView amountView;
    public TextView updateView;
    public TextView expiresView;
    public TextView consumedAmountView;
    public TextView usedView;
    public TextView throttledUsedAmountView;

    public Context context;
    public String smsLabel;
    public String mmsLabel;
    public PostpaidDetailsModel detailsModel;
    public String euroSymbol;
    public String openAmountLabel;
    public String consumedAmountLabel;
    public String balanceDefinitionId;
    public String purchaseUnit;
    public String purchasesUnit;

    public ListitemPostpaidusageOobItemBinding binding;

    public PostpaidUsageOOBItemViewHolder(Context context, View itemView, ListitemPostpaidusageOobItemBinding binding) {
        super(itemView);
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void bindData(final PostpaidDetailsModel detailsModel) {
        // Kept in a field because every bind step reads it instead of taking a parameter.
        this.detailsModel = detailsModel;
        bindViews();
        bindName();
        bindConsumed();
        bindAmount();
        bindLastUpdate();
        bindExpiry();
    }

    /**
     * Builds the amount text styled with the item amount style, followed by the suffix in the
     * suffix style.
     */
    private CharSequence formatSuffixedAmount(String baseAmount, String suffix) {
        return FormatUtils.formatAmountWithSuffix(
                getViewContext(),
                baseAmount,
                R.style.AppBaseTheme_TextView_PostPaid_Item_Amount,
                suffix,
                R.style.AppBaseTheme_TextView_PostPaid_Item_AmountSuffix);
    }

    /**
     * Resources and styles come from the amount view's context, so this is only usable after
     * bindViews has assigned amountView.
     */
    private Context getViewContext() {
        return amountView.getContext();
    }

    private void bindViews() {
        nameView = binding.textviewItemName;
        amountView = binding.textviewItemAmount;
        updateView = binding.textviewItemUpdate;
        expiresView = binding.textviewItemExpires;
        consumedAmountView = binding.textviewConsumedamount;
        usedView = binding.textviewUsed;
        throttledUsedAmountView = binding.textviewThrolledusedamount;
        // Labels are looked up again on every bind from the context given to the constructor.
        euroSymbol = context.getResources().getString(R.string.euro);
        openAmountLabel = context.getResources().getString(R.string.usage_plandetail_open_amount);
        consumedAmountLabel = context.getResources().getString(R.string.usage_plandetail_consumend_amount);
        smsLabel = context.getResources().getString(R.string.home_card_usage_sms);
        mmsLabel = context.getResources().getString(R.string.unit_mms);
        balanceDefinitionId = context.getResources().getString(R.string.purchase_balance_defination_id);
        purchaseUnit = context.getResources().getString(R.string.unit_purchase);
        purchasesUnit = context.getResources().getString(R.string.unit_purchases);
    }

    private void bindAmount() {
        // When the price map lacks "amount", the amount view is cleared. A
        // non-numeric amount throws NumberFormatException.
        if (UsageUtils.isOutOfBundle(detailsModel)) {
            if (detailsModel.getSubscriptionPrice() != null && detailsModel.getSubscriptionPrice().containsKey("amount")) {
                // For example, an amount entry "12.5" is parsed to 12.5, formatted by MUtility,
                // and followed by the space resource and the euro symbol, with an empty suffix.
                CharSequence formatted = formatSuffixedAmount(MUtility.formatAmount(Double.parseDouble(detailsModel.getSubscriptionPrice().get("amount")))
                        + getViewContext().getResources().getString(R.string.space) + euroSymbol, "");
                amountView.setText(formatted);
            } else {
                amountView.setText("");
            }

        } else {
            // Non out-of-bundle items show their balance through formatQuantity, which adds a unit
            // and the open or consumed label.
            CharSequence formatted = formatQuantity(detailsModel.getBalanceAmount());
            amountView.setText(formatted);
        }
    }

    private void bindExpiry() {
        // A zero or negative validity hides the expiry line; a positive one is formatted by
        // DateUtils and appended to the expiry label.
        if (detailsModel.getMvalidUntil() > 0) {
            expiresView.setVisibility(View.VISIBLE);
            String expiresText = expiresView.getContext().getString(R.string.home_card_usage_expires);
            expiresView.setText(expiresText + DateUtils.formatToFullFormat(detailsModel.getMvalidUntil()));
        } else {
            expiresView.setVisibility(View.GONE);
        }
    }

    private void bindLastUpdate() {
        // The {{date}} placeholder in the localized text is replaced by the short status date.
        String lastUpdateText = updateView.getContext()
                .getString(R.string.usage_plandetail_last_update)
                .replace("{{date}}", detailsModel.getLastStatusShort());
        updateView.setText(lastUpdateText);
    }

    private void bindName() {
        nameView.setText(detailsModel.getmName());
    }

    /**
     * Picks the unit from the model's unit: for Message it is the MMS label when the name contains
     * "mms" and the SMS label otherwise, for DAY it is the days plural, and for anything else it
     * is empty. Limited amounts get the open amount label and others get the consumed amount
     * label.
     */
    public final CharSequence formatQuantity(String quantity) {
        String unit = null;
        // Whole number of days, only set for the DAY unit
        String dayCount = null;
        // Replace unit Message by SMS
        if ("Message".equalsIgnoreCase(detailsModel.getmUnit())) {
            if (detailsModel.getmName().toLowerCase().contains("mms")) {
                unit = " " + mmsLabel;
            } else {
                unit = " " + smsLabel;
            }

        } else if ("DAY".equalsIgnoreCase(detailsModel.getmUnit())) {
            // Display the full unit
            int parsedQuantity = (int) NumberUtils.parseString(quantity);
            // The cast drops any fraction, so a parsed 3.7 gives a day count of "3" and the plural
            // form for 3.
            dayCount = Integer.toString(parsedQuantity);
            unit = " " + getViewContext().getResources().getQuantityString(R.plurals.usage_days, parsedQuantity);
        } else {
            unit = "";
        }
        String prefix = "";
        if (UsageUtils.isLimitedAmount(detailsModel)) {
            prefix = openAmountLabel;
        } else {
            prefix = consumedAmountLabel;
        }

        // Monetary quantities are formatted as euros with the label joined after a space. Others
        // use the suffix styling and show the whole day count in place of the raw quantity when
        // one was set.
        if (detailsModel.getmQuantityType().equalsIgnoreCase("MonetaryQuantity")) {
            return TextUtils.concat(formatEuroAmount(MUtility.formatAmount(quantity) + unit), " ", prefix);
        } else {
            return formatSuffixedAmount((!TextUtils.isEmpty(dayCount) ? dayCount : quantity) + unit, " " + prefix);
        }
    }

    /**
     * Formats the consumed amount without a label. For Message units on the purchase balance
     * definition id, "2" gives the plural purchase unit, while "1", "0" or a non-integer such as
     * "1.5" (caught as NumberFormatException) gives the singular. HH:MI, MByte and Euro get no
     * unit, and any other unit name is appended as it is.
     */
    public final CharSequence formatUsedQuantity(String quantity) {
        String unit = null;
        // Whole number of days, only set for the DAY unit
        String dayCount = null;
        // Replace unit Message by SMS
        if ("Message".equalsIgnoreCase(detailsModel.getmUnit())) {
            if (detailsModel.getmBalanceDefinitionId().equals(balanceDefinitionId)) {
                try {
                    if (Integer.parseInt(quantity) > 1) {
                        unit = " " + purchasesUnit;
                    } else {
                        unit = " " + purchaseUnit;
                    }
                } catch (NumberFormatException e) {
                    unit = " " + purchaseUnit;
                }
            } else if (detailsModel.getmName().toLowerCase().contains("mms")) {
                unit = " " + mmsLabel;
            } else {
                unit = " " + smsLabel;
            }
        } else if ("DAY".equalsIgnoreCase(detailsModel.getmUnit())) {
            // Display the full unit
            int parsedQuantity = (int) NumberUtils.parseString(quantity);
            dayCount = Integer.toString(parsedQuantity);
            unit = " " + getViewContext().getResources().getQuantityString(R.plurals.usage_days, parsedQuantity);
        } else if ("HH:MI".equalsIgnoreCase(detailsModel.getmUnit()) || "MByte".equalsIgnoreCase(detailsModel.getmUnit()) || "Euro".equalsIgnoreCase(detailsModel.getmUnit())) {
            unit = "";
        } else {
            unit = " " + detailsModel.getmUnit();
        }

        // Non-monetary results are plain strings with no styling.
        if (detailsModel.getmQuantityType().equalsIgnoreCase("MonetaryQuantity")) {
            return formatEuroAmount(MUtility.formatAmount(quantity) + unit);
        } else {
            return (!TextUtils.isEmpty(dayCount) ? dayCount : quantity) + unit;
        }
    }

    /**
     * Styles the amount and the euro sign separately using the item's euro amount styles.
     */
    public final CharSequence formatEuroAmount(String euroAmount) {
        return NumberUtils.formatEuroAmountWithFormattedAmount(
                amountView.getContext(),
                euroAmount,
                R.style.AppBaseTheme_TextView_PostPaid_Item_EuroAmount,
                R.style.AppBaseTheme_TextView_PostPaid_Item_EuroAmount_Sign);
    }


    /**
     * Starts from the unlimited text, so unlimited items show it with the used label. Limited
     * out-of-bundle non-monetary items replace it with the used quantity, and every other item
     * hides the consumed view.
     */
    public final void bindConsumed() {
        String unlimitedText = consumedAmountView.getContext().getString(R.string.home_card_usage_unlimited);
        consumedAmountView.setText(unlimitedText);

        if (detailsModel.ismUnlimited()) {
            consumedAmountView.setVisibility(View.VISIBLE);
            usedView.setVisibility(View.VISIBLE);
        } else if (!detailsModel.ismUnlimited()) {
            if (UsageUtils.isOutOfBundle(detailsModel) && !detailsModel.getmQuantityType().equalsIgnoreCase("MonetaryQuantity")) {
                consumedAmountView.setVisibility(View.VISIBLE);
                usedView.setVisibility(View.VISIBLE);
                // A missing balance is stored as "0" in the model itself, so formatUsedQuantity
                // always receives a number and later reads see "0".
                if (detailsModel.getBalanceAmount() == null) {
                    detailsModel.setBalanceAmount("0");
                }
                CharSequence formatted = formatUsedQuantity(detailsModel.getBalanceAmount());
                consumedAmountView.setText(formatted);
            } else {
                consumedAmountView.setVisibility(View.GONE);
            }
        }
    }
}
