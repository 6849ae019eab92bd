/*
 * Shows one postpaid usage item: its name, last update, expiry, throttled amount and a circular
 * progress bar whose texts depend on whether the item is SMS, voice or data. bindData first stores
 * the model and fetches views and labels. It then picks one of three progress routines through
 * UsageUtils.getUsageTypeForUsage, and afterwards fills the remaining fields. Each routine first
 * makes the limit label visible, then sets or hides its text. For unlimited items it sets the
 * model's progress display to 100 before handing the model to the bar. All helpers read the
 * details field, so bindData must set it first.
 */
package com.orange.usage.postpaid.feed.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.ui.views.CircularProgressBar;
import com.orange.models.PostpaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemPostpaidusageItemBinding;
import com.orange.usage.FormattedDataUsage;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

import java.util.HashMap;

public class PostpaidUsageItemViewHolder extends BaseViewHolder<PostpaidDetailsModel> {
    public Context context;
    public ListitemPostpaidusageItemBinding itemBinding;
    public String currencySymbol;
    /**
     * Set by bindData and read by every bind helper. It is null until the first bind.
     */
    public PostpaidDetailsModel details;
    public TextView expiresView;
    public TextView nameView;
    public TextView updateView;
    public TextView throttledUsedView;
    public String openAmountLabel;
    public String consumedAmountLabel;
    public String smsLabel;
    public String mmsLabel;
    public String purchaseBalanceLabel;
    public String purchaseLabel;
    public String purchasesLabel;
    public TextView unlimitedView;
    //progress
    public LinearLayout progressLayout;
    public CircularProgressBar progressBar;

    public PostpaidUsageItemViewHolder(Context context, View view, ListitemPostpaidusageItemBinding itemBinding) {
        super(view);
        this.context = context;
        this.itemBinding = itemBinding;
    }

    /**
     * Runs on every bind and re-reads the views from the binding and the labels from resources
     * each time.
     */
    private void bindViews() {

        nameView = itemBinding.textviewItemName;
        updateView = itemBinding.textviewItemUpdate;
        expiresView = itemBinding.textviewItemExpires;
        unlimitedView = itemBinding.textviewUnlimited;
        progressLayout = itemBinding.layoutProgressData;
        progressBar = itemBinding.progressData;
        throttledUsedView = itemBinding.textviewThrolledusedamount;
        currencySymbol = context.getResources().getString(R.string.euro);
        openAmountLabel = context.getResources().getString(R.string.usage_plandetail_open_amount);
        consumedAmountLabel = context.getResources().getString(R.string.usage_plandetail_consumend_amount);
        smsLabel = context.getResources().getString(R.string.home_card_usage_sms);
        mmsLabel = context.getResources().getString(R.string.unit_mms);
        purchaseBalanceLabel = context.getResources().getString(R.string.purchase_balance_defination_id);
        purchaseLabel = context.getResources().getString(R.string.unit_purchase);
        purchasesLabel = context.getResources().getString(R.string.unit_purchases);
    }

    /**
     * Has three cases, each ending in one setProgress call with the consumed amount formatted by
     * UsageUtils.formatData as usage plus unit. Unlimited items get the unlimited-data label and a
     * progress forced to 100. Items with a forfeit amount show the upper limit followed by the
     * available suffix. All other items hide the label.
     */
    private void updateDataProgress(PostpaidDetailsModel details) {
        String progressNumberText;
        // A null model hides the whole progress block with INVISIBLE, which keeps its space.
        if (details == null) {
            progressLayout.setVisibility(View.INVISIBLE);
            return;
        }

        HashMap<String, String> consumedAmount = details.getmConsumedAmount();

        unlimitedView.setVisibility(View.VISIBLE);
        FormattedDataUsage vl = UsageUtils.formatData(unlimitedView.getContext(), consumedAmount);

        if (details.ismUnlimited()) {
            unlimitedView.setText(progressLayout.getContext().getString(R.string.Unlimited_data));
            // Mutates the passed model so the bar reads it as full. The change stays on the model
            // after this bind.
            details.setProgressDisplay(100);
            progressNumberText = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            progressBar.setProgress(details, vl.getUsage() + " " + vl.getUnit(), progressNumberText, false);
            return;
        }

        if (details.getmAmountOfForfeit() != null) {
            if (details.getmAmountOfForfeit() == null) {
                unlimitedView.setText(null);
                unlimitedView.setVisibility(View.GONE);
            } else {
                // getmUpperLimit must be non-null whenever a forfeit amount exists, or trim fails.
                unlimitedView.setText(details.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
            }
            progressNumberText = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            progressBar.setProgress(details, vl.getUsage() + " " + vl.getUnit(), progressNumberText, false);
            return;
        }

        unlimitedView.setText(null);
        unlimitedView.setVisibility(View.GONE);
        progressNumberText = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
        progressBar.setProgress(details, vl.getUsage() + " " + vl.getUnit(), progressNumberText, false);
    }

    /**
     * The consumed count comes from the amount key of the consumed map. It defaults to 0 when the
     * map is null, empty or lacks the key, and the bar text is that count followed by the SMS unit
     * label.
     */
    private void updateSmsProgress(PostpaidDetailsModel details) {
        if (details == null) {
            progressLayout.setVisibility(View.INVISIBLE);
            return;
        }

        unlimitedView.setVisibility(View.VISIBLE);
        String amount = "0";
        HashMap<String, String> consumedAmount = details.getmConsumedAmount();

        if (consumedAmount != null && consumedAmount.size() > 0 && consumedAmount.containsKey("amount")) {
            // Parsing and converting back normalises the count, so 007 becomes 7. A non-integer
            // value such as 3.5 throws NumberFormatException.
            amount = String.valueOf(Integer.parseInt(consumedAmount.get("amount")));
        }

        if (details.ismUnlimited()) {
            details.setProgressDisplay(100);
            unlimitedView.setText(R.string.Unlimited_sms);
        } else if (details.getmAmountOfForfeit() != null) {
            unlimitedView.setText(details.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
        } else {
            unlimitedView.setText(null);
            // Hiding with GONE is undone at the start of the next bind of this holder.
            unlimitedView.setVisibility(View.GONE);
        }

        String progressNumberText = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
        String progressText = amount + " " + unlimitedView.getContext().getString(R.string.home_card_usage_sms);
        progressBar.setProgress(details, progressText, progressNumberText, false);
    }

    /**
     * Branches on UsageUtils.isB2bVoice: B2B items show the consumed amount as a euro value, while
     * others use the value and unit pair from formatProgressCircleVoice. In both branches,
     * unlimited items force progress to 100. Items with a remaining amount show the upper-limit
     * label only when a forfeit amount exists.
     */
    private void updateVoiceProgress(PostpaidDetailsModel details) {
        if (details == null) {
            progressLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // Both bar texts stay at 0 when no consumed amount is available, so the bar then shows 0
        // for both.
        String amount = "0";
        String progress = "0";
        unlimitedView.setVisibility(View.VISIBLE);
        if (UsageUtils.isB2bVoice(details)) {
            String euro = unlimitedView.getContext().getString(R.string.euro);
            if (details.ismUnlimited()) {
                details.setProgressDisplay(100);
                if (details.getmConsumedAmount() != null && details.getmConsumedAmount().containsKey("amount")) {
                    // Parses the amount as a double, formats it with MUtility.formatAmount and
                    // appends the euro symbol with no space. A non-numeric value throws
                    // NumberFormatException.
                    amount = MUtility.formatAmount(Double.parseDouble(details.getmConsumedAmount().get("amount"))) + euro;
                    progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                    unlimitedView.setText(R.string.Unlimited_calls);
                } else {
                    // In the B2B unlimited case without a consumed amount, the label is hidden.
                    // The non-B2B unlimited branch keeps the unlimited-calls label in that case.
                    unlimitedView.setText(null);
                    unlimitedView.setVisibility(View.GONE);
                }
            } else if (details.getmRemainingAmount() != null) {
                if (details.getmConsumedAmount() != null && details.getmConsumedAmount().containsKey("amount")) {
                    amount = MUtility.formatAmount(Double.parseDouble(details.getmConsumedAmount().get("amount"))) + euro;
                    progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                if (details.getmAmountOfForfeit() != null) {
                    unlimitedView.setText(details.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                } else {
                    unlimitedView.setText(null);
                    unlimitedView.setVisibility(View.GONE);
                }
            } else if (details.getmConsumedAmount() != null && details.getmConsumedAmount().containsKey("amount")) {
                amount = MUtility.formatAmount(Double.parseDouble(details.getmConsumedAmount().get("amount"))) + euro;
                progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            }
        } else {

            if (details.ismUnlimited()) {
                details.setProgressDisplay(100);
                if (details.getmConsumedAmount() != null) {
                    Pair<String, String> progressVoice = UsageUtils.formatProgressCircleVoice(unlimitedView.getContext(), details.getmConsumedAmount(), details.ismUnlimited());
                    amount = progressVoice.first + " " + progressVoice.second;
                    progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                unlimitedView.setText(R.string.Unlimited_calls);
            } else if (details.getmRemainingAmount() != null) {
                if (details.getmConsumedAmount() != null) {
                    Pair<String, String> progressVoice = UsageUtils.formatProgressCircleVoice(unlimitedView.getContext(), details.getmConsumedAmount(), details.ismUnlimited());
                    amount = progressVoice.first + " " + progressVoice.second;
                    progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                if (details.getmAmountOfForfeit() != null) {
                    unlimitedView.setText(details.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                } else {
                    unlimitedView.setText(null);
                    unlimitedView.setVisibility(View.GONE);
                }
            } else {
                if (details.getmConsumedAmount() != null) {
                    Pair<String, String> progressVoice = UsageUtils.formatProgressCircleVoice(unlimitedView.getContext(), details.getmConsumedAmount(), details.ismUnlimited());
                    amount = progressVoice.first + " " + progressVoice.second;
                    progress = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                }
                // Clears the text but leaves the view visible, so it keeps its space, unlike the
                // GONE used in the other branches.
                unlimitedView.setText(null);
            }
        }

        progressBar.setProgress(details, amount, progress, false);
    }

    /**
     * A valid-until value of 0 or below counts as no expiry and hides the line with GONE.
     * Otherwise the expires label is prefixed to the fully formatted date.
     */
    public final void bindExpiry() {
        if (details.getMvalidUntil() > 0) {
            expiresView.setVisibility(View.VISIBLE);
            String expires = expiresView.getContext().getString(R.string.home_card_usage_expires);
            expiresView.setText(expires + DateUtils.formatToFullFormat(details.getMvalidUntil()));
        } else {
            expiresView.setVisibility(View.GONE);
        }
    }

    public final void bindLastUpdate() {
        // Replaces the {{date}} placeholder with the short last-status text. getLastStatusShort
        // must not return null, because String.replace rejects a null replacement.
        String update = updateView.getContext().getString(R.string.usage_plandetail_last_update).replace("{{date}}", details.getLastStatusShort());
        updateView.setText(update);
    }

    public final void bindName() {
        nameView.setText(details.getmName());
    }

    public final void bindThrottledAmount() {
        // Treats null, empty and the literal text null in any case alike as having no value, and
        // hides the line.
        if (details.getThrottledUsedAmount() == null ||
                TextUtils.isEmpty(details.getThrottledUsedAmount()) ||
                details.getThrottledUsedAmount().equalsIgnoreCase("null")) {
            throttledUsedView.setVisibility(View.GONE);
        } else {
            throttledUsedView.setText(details.getThrottledUsedAmount());
            throttledUsedView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindProgressByUsageType() {
        // A usage type other than SMS, VOICE or DATA skips the progress update, leaving the bar as
        // the previous bind left it.
        UsageUtils.UsageType usageType = UsageUtils.getUsageTypeForUsage(details);
        switch (usageType) {
            case SMS:
                updateSmsProgress(details);
                break;
            case VOICE:
                updateVoiceProgress(details);
                break;
            case DATA:
                updateDataProgress(details);
                break;
        }
    }

    @Override
    public void bindData(PostpaidDetailsModel data) {

        // Must be set before the helpers below, all of which read this field. bindViews must also
        // run before them, since they use the views it fetches.
        this.details = data;

        bindViews();
        bindProgressByUsageType();
        bindName();
        bindLastUpdate();
        bindExpiry();
        bindThrottledAmount();
    }
}
