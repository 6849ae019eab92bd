/*
 * Renders the prepaid balance card. bindData looks up the views and click handlers from the
 * binding and toggles the no-connection layout. When the usage list is non-empty, it passes the
 * list to UsageUtils.removeAndReturnGeneralBalance and shows that balance's amount and validity
 * date. It shows the SMS call-me-back panel only when that feature is VISIBLE. The balance is kept
 * in prepaidModel across binds, so a list with no general balance reuses the previous one. The
 * button handlers delegate to notify methods, which skip a null listener and track events first.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.models.PrePaidUsageData;
import com.orange.models.AvailableSmsModel;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeUsagePrepaidBinding;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.CrashlyticsUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.NumberUtils;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class PrepaidUsageViewHolder extends ExpandingCardViewHolder<PrePaidUsageData> {

    public Context context;

    /**
     * Kept for resource lookups in updateSmsCallback.
     */
    public View itemView;
    public View divider;

    public Button reloadButton;
    public Button usageButton;

    // Add-on: no connection error
    public ViewGroup noConnectionErrorLayout;

    //SMS Call Me Back view
    public RelativeLayout smsCallbackLayout;
    public TextView callbackLimitText;
    public Button requestCallbackButton;
    /**
     * Last general balance found; a later bind that finds none does not clear it.
     */
    public PrepaidDetailsModel prepaidModel;

    public ListitemHomeUsagePrepaidBinding binding;

    public TextView balanceText;
    public TextView balanceExpiresText;

    public PrepaidUsageViewHolder(Context context, View itemView, HomeFeedListener listener, ListitemHomeUsagePrepaidBinding binding) {
        super(itemView, listener, true);

        this.context = context;
        this.itemView = itemView;
        this.listener = listener;
        this.binding = binding;
    }

    /**
     * Listeners are set again through method references on every bind, replacing the previous
     * ones.
     */
    private void bindViews() {

        balanceExpiresText = binding.textviewPrepaidBalanceExpires;
        balanceText = binding.textviewPrepaidBalance;

        reloadButton = binding.buttonReload;
        reloadButton.setOnClickListener(this::onReloadButtonClick);

        usageButton = binding.btnUsage;
        usageButton.setOnClickListener(this::onUsageButtonClick);

        requestCallbackButton = binding.layoutSmsCallback.btnRequestCallback;
        requestCallbackButton.setOnClickListener(this::onCallbackButtonClick);

        noConnectionErrorLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
        smsCallbackLayout = binding.layoutSmsCallback.layoutSmsCallback;
        callbackLimitText = binding.layoutSmsCallback.txtCallbackLimit;
        divider = binding.divider;
    }

    private void onReloadButtonClick(View v) {
        notifyReloadRequested();
    }

    private void onUsageButtonClick(View v) {
        notifyUsageClicked();
    }

    private void onCallbackButtonClick(View v) {
        notifySmsCallbackRequested();
    }

    private void setNoConnectionErrorVisible(boolean visible) {
        noConnectionErrorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An unparsable value is logged and treated as 0, which falls into the low-balance styling.
     * The 0.5 threshold is inclusive: "0.50" uses the low-balance styles and "0.51" the normal
     * ones.
     */
    public final void updateBalance(PrepaidDetailsModel balanceDetails) {

        float balanceValue;
        String currentBalanceString = balanceDetails.getValue();
        try {
            balanceValue = Float.parseFloat(currentBalanceString);
        } catch (NumberFormatException e) {
            CrashlyticsUtils.logException(e);
            balanceValue = 0;
        }

        CharSequence amountFormatted;

        if (balanceValue <= 0.5) {
            amountFormatted = NumberUtils.formatEuroAmount(balanceText.getContext(), balanceValue, R.style.AppBaseTheme_TextView_Home_Card_Usage_PrePaid_Balance_LowBalance, R.style.AppBaseTheme_TextView_Home_Card_Usage_PrePaid_Balance_Main_Amount_LowBalanceSign);
        } else {
            amountFormatted = NumberUtils.formatEuroAmount(balanceText.getContext(), balanceValue, R.style.AppBaseTheme_TextView_Home_Card_Usage_PrePaid_Balance_Value, R.style.AppBaseTheme_TextView_Home_Card_Usage_PrePaid_Balance_Main_Amount_Sign);
        }
        balanceText.setText(amountFormatted);
    }

    /**
     * The expiry text is always made visible and shows the model's display validity date; an
     * unparsable validity date is logged and replaced by 0.
     */
    public final void updateBalanceDisplay(PrepaidDetailsModel balanceDetails) {
        Resources resources = balanceExpiresText.getContext().getResources();
        long validityDate;
        try {
            validityDate = Long.parseLong(balanceDetails.getValidityDate());
        } catch (NumberFormatException e) {
            CrashlyticsUtils.logException(e);
            validityDate = 0;
        }
        long daysTillExpiry = DateUtils.getDaysLeftTillDate(validityDate);
        boolean tinyPhone = resources.getBoolean(R.bool.is_tiny_phone);
        String expiresString = balanceExpiresText.getContext().getString(R.string.home_card_usage_consume_before);
        balanceExpiresText.setVisibility(View.VISIBLE);
        balanceExpiresText.setText(balanceDetails.getDisplayValidityDate());
    }

    /**
     * The panel shows only when the balance is at most 0.5 and at least one SMS remains. For
     * example, a balance of 0.3 with 2 of 5 SMS left shows it, with the label built from "2" and
     * "5". An unparsable balance is logged and the panel's visibility is left unchanged.
     */
    public final void updateSmsCallback(PrepaidDetailsModel creditDetails, AvailableSmsModel smsModel) {

        String currentBalanceString = creditDetails.getValue();
        try {
            float balanceValue = Float.parseFloat(currentBalanceString);

            int remainingSms = smsModel.getAvailableSMS();

            if (balanceValue <= 0.5 && remainingSms > 0) {
                smsCallbackLayout.setVisibility(View.VISIBLE);
                String text = itemView.getContext().getResources().getString(
                        R.string.label_request_remaining, String.valueOf(smsModel.getAvailableSMS()), String.valueOf(smsModel.getTotalSMS()));
                callbackLimitText.setText(text);

            } else {
                smsCallbackLayout.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            CrashlyticsUtils.logException(e);
        }
    }

    /**
     * Tracking precedes the callback; reload below notifies without tracking.
     */
    public void notifySmsCallbackRequested() {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_Sms_Call_Me_Back");
            listener.onRequestSmsCallBack();
        }
    }

    public void notifyReloadRequested() {
        if (listener != null) {
            listener.onFeedPrepaidReloadClicked();
        }
    }

    public void notifyUsageClicked() {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_Usage");
            listener.onUsageClicked();
        }
    }

    /**
     * Position 1 hides the divider; any other position, including no position, shows it.
     */
    public final void updateDividerVisibility() {
        if (getAbsoluteAdapterPosition() == 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null model is ignored. A unit that is missing or the literal text "null" clears the
     * balance text and skips the expiry update.
     */
    public final void updateBalanceDisplayFor(PrepaidDetailsModel balance) {
        if (balance == null) {
            return;
        }
        String balanceUnit = balance.getBalanceUnitDisplayString();
        if ((balanceUnit == null) || (balanceUnit.equalsIgnoreCase("null"))) {
            balanceText.setText(null);
            return;
        }
        updateBalance(balance);
        updateBalanceDisplay(balance);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            TrackingHelper.trackEvent("Dashboard_Usage");
            listener.onUsageClicked();
        }
    }

    @Override
    public void bindData(PrePaidUsageData data) {
        super.bindData(data);

        bindViews();

        // data must be non-null here, since it is dereferenced right after super.
        setNoConnectionErrorVisible(data.isWithError());

        ArrayList<PrepaidDetailsModel> prePaidUsageForfeitsList = data.getPrePaidUsage();

        if (prePaidUsageForfeitsList != null && prePaidUsageForfeitsList.size() > 0) {

            PrepaidDetailsModel balance = UsageUtils.removeAndReturnGeneralBalance(prePaidUsageForfeitsList);
            if (balance != null) {
                this.prepaidModel = balance;
            }

            if (prepaidModel != null) {
                updateBalanceDisplayFor(prepaidModel);
            }

            AvailableSmsModel smsModel = data.getAvailableSmsData();

            // Requires the call-me-back feature state VISIBLE, a known balance and SMS data before
            // touching the panel.
            if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureSMSCallBack) == FeatureState.VISIBLE && prepaidModel != null && smsModel != null) {
                updateSmsCallback(prepaidModel, smsModel);
            }

            if (prepaidModel != null) {
                // Takes the balance entry out of the list returned by getPrePaidUsage if it is
                // still there, so that list no longer holds it.
                if (prePaidUsageForfeitsList.contains(prepaidModel)) {
                    prePaidUsageForfeitsList.remove(prepaidModel);
                }
            }
        }

        // Runs even for an empty list, since it depends only on the adapter position.
        updateDividerVisibility();
    }
}
