/*
 * Renders the postpaid usage card on the home feed. bindData looks up the views from the generated
 * binding, stores the out-of-bundle model and the details list, and wires the click targets. It
 * then fills the data, voice and SMS progress circles, unless the user's tariff plan contains "VO
 * Mobile"; in that case it hides the progress row and shows the top-up layout. Finally it filters
 * the details list for out-of-bundle entries to decide whether the out-of-bundle banner shows.
 * animateProgress starts true and is cleared at the end of each bind that has data, so rebinding
 * the same holder sets progress without animation.
 */
package com.orange.home.feed.viewholders;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.orange.database.UserProfileDataSource;
import com.orange.home.data.CalculateOob;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.models.PostPaidUsage;
import com.orange.home.models.PostPaidUsageData;
import com.orange.home.ui.views.CircularProgressBar;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeUsagePostpaidBinding;
import com.orange.usage.FormattedDataUsage;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.DateUtils;
import com.orange.utils.MMButton;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PostPaidUsageViewHolder extends ExpandingCardViewHolder<PostPaidUsageData> implements View.OnClickListener {

    /**
     * Used by the update methods to read string resources for captions and the "used" label passed
     * to each progress circle.
     */
    public Context context;

    public View divider;
    public TextView titleText;
    public ImageView imageView;

    /*Add-on: no connection error*/
    public ViewGroup noConnectionErrorLayout;

    public LinearLayout progressLayout;
    public ViewGroup dataProgressLayout;
    public ViewGroup voiceProgressLayout;
    public ViewGroup smsProgressLayout;
    public LinearLayout voiceTopupLayout;

    public RelativeLayout postpaidHeaderLayout;

    public TextView dataText;
    public CircularProgressBar dataProgress;
    public TextView voiceText;
    public CircularProgressBar voiceProgress;
    public TextView smsText;
    public CircularProgressBar smsProgress;

    public RelativeLayout outOfBundleContainer;
    public RelativeLayout outOfBundleLayout;
    public TextView oobMessageText;

    /*Show my usage button*/
    public MMButton myUsageButton;

    public TextView daysRemainingText;

    /**
     * Out-of-bundle entry from the latest bind; onClick passes it to the listener together with
     * postpaidDetailsList when the out-of-bundle row is tapped.
     */
    public PostpaidDetailsModel outOfBundleModel;
    /**
     * Rebuilt on every bind by collectOutOfBundleModels from the entries that
     * UsageUtils.isOutOfBundle accepts.
     */
    public ArrayList outOfBundleList;
    /**
     * Raw list that collectOutOfBundleModels iterates with a cast to PostpaidDetailsModel, so each
     * element must be of that type and the list must not be null.
     */
    public ArrayList postpaidDetailsList;

    public ListitemHomeUsagePostpaidBinding binding;

    /**
     * Passed to every setProgress call; it is true only until the first bind with data completes.
     */
    public boolean animateProgress = true;

    /**
     * Views are not resolved here; the fields stay null until bindData runs bindViews.
     */
    public PostPaidUsageViewHolder(View itemView, HomeFeedListener listener, Context context, ListitemHomeUsagePostpaidBinding binding) {
        super(itemView, listener, false);
        this.context = context;
        this.binding = binding;
    }

    /**
     * Copies the binding's views into the public fields on every bind; it must run before
     * setClickListeners and the update methods, which dereference these fields.
     */
    private void bindViews() {

        daysRemainingText = binding.textviewDaysRemaining;
        titleText = binding.textviewTitle;

        this.noConnectionErrorLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
        this.voiceProgressLayout = binding.layoutProgressVoice;
        this.smsProgressLayout = binding.layoutProgressSms;
        this.dataProgressLayout = binding.layoutProgressData;
        this.voiceProgress = binding.progressVoice;
        this.smsProgress = binding.progressSms;
        this.dataProgress = binding.progressData;

        this.voiceText = binding.textviewVoice;
        this.smsText = binding.textviewSms;

        this.dataText = binding.textviewData;
        this.outOfBundleLayout = binding.layoutOutOfBundle;
        this.postpaidHeaderLayout = binding.layoutPostpaidHeader;
        this.progressLayout = binding.layoutProgress;

        this.imageView = binding.imageview;
        this.divider = binding.divider;

        this.oobMessageText = binding.homeMsgOob.textviewOobMessage;
        this.outOfBundleContainer = binding.rlOutOfBundle;

        this.voiceTopupLayout = binding.layoutVoTp;

        this.myUsageButton = binding.btnMyUsage;
    }

    /**
     * All five targets share this holder's onClick, which dispatches on the view id.
     */
    private void setClickListeners() {

        outOfBundleLayout.setOnClickListener(this);
        postpaidHeaderLayout.setOnClickListener(this);
        noConnectionErrorLayout.setOnClickListener(this);
        progressLayout.setOnClickListener(this);
        myUsageButton.setOnClickListener(this);
    }

    /**
     * Hides the data circle when there is no data model. Otherwise it makes the circle visible
     * again, because a recycled holder may have hidden it. Unlimited plans get the unlimited
     * caption and a forced 100% fill. A forfeit amount gives a caption of the trimmed upper limit
     * plus the "available" suffix. Any other case leaves dataText as it was. Every branch labels
     * the circle with "usage unit" from the consumed amount and the "used" string.
     */
    private void updateDataUsage(PostpaidDetailsModel dataDetails) {
        if (dataDetails == null) {
            dataProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (dataProgressLayout.getVisibility() == View.GONE) {
            dataProgressLayout.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> consumedAmount = dataDetails.getmConsumedAmount();

        // Computed before branching because all three branches use the same formatted usage and
        // unit.
        FormattedDataUsage formattedDataUsage = UsageUtils.formatData(dataText.getContext(), consumedAmount);

        if (dataDetails.ismUnlimited()) {
            dataText.setText(dataProgressLayout.getContext().getString(R.string.Unlimited_data));
            // Forcing 100 makes the unlimited circle draw full, whatever the consumed amount.
            dataDetails.setProgressDisplay(100.0F);
            String  totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);

            dataProgress.setProgress(dataDetails, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit(), totalAmount, animateProgress);
        } else if (dataDetails.getmAmountOfForfeit() != null) {
            dataText.setText(dataDetails.getUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
            String  totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);

            dataProgress.setProgress(dataDetails, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit(), totalAmount, animateProgress);
        } else {
            String  totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
            dataProgress.setProgress(dataDetails, formattedDataUsage.getUsage() + " " + formattedDataUsage.getUnit(), totalAmount, animateProgress);
        }
    }

    /**
     * Returns a new list that may be empty but is never null; a null postpaidDetailsList would
     * throw on the for-each.
     */
    private ArrayList collectOutOfBundleModels() {
        ArrayList outOfBundleModels = new ArrayList();
        for (PostpaidDetailsModel model : (ArrayList<PostpaidDetailsModel>) postpaidDetailsList) {
            if (UsageUtils.isOutOfBundle(model)) {
                outOfBundleModels.add(model);
            }
        }
        return outOfBundleModels;
    }

    /**
     * The banner is hidden only when the global subscription amount is zero and no out-of-bundle
     * entries exist. For example, an amount of 0 with two entries still shows it. The message text
     * is set in both cases.
     */
    private void updateOutOfBundle(PostpaidDetailsModel dataDetails, ArrayList outOfBundleList) {
        if ((CalculateOob.globalSubscriptionAmt(dataDetails)) == 0 && outOfBundleList.size() == 0) {
            outOfBundleContainer.setVisibility(View.GONE);
        } else {
            outOfBundleContainer.setVisibility(View.VISIBLE);
        }
        // fromHtml renders the markup held in the msg_oob string.
        oobMessageText.setText(Html.fromHtml(context.getResources().getString(R.string.msg_oob)));
    }

    /**
     * Formats the days left until the next invoice closing date; bindData calls it only when an
     * out-of-bundle model exists.
     */
    private void updateDaysRemaining(PostpaidDetailsModel dataDetails) {
        String daysText = DateUtils.getFormattedDaysLeftTillDate(daysRemainingText.getContext(), dataDetails.getmNextInvoiceClosing());

        daysRemainingText.setText(daysText);
    }

    /**
     * Shows the SMS count consumed, with "0" when the map or its "amount" key is missing. The
     * caption is the unlimited text, the upper limit plus the "available" suffix when a forfeit
     * amount exists, or cleared otherwise.
     */
    private void updateSmsUsage(PostpaidDetailsModel smsDetails) {
        if (smsDetails == null) {
            smsProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (smsProgressLayout.getVisibility() == View.GONE) {
            smsProgressLayout.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> consumptionMap = smsDetails.getmConsumedAmount();
        String smsValue;
        if (consumptionMap != null && consumptionMap.size() > 0 && consumptionMap.containsKey("amount")) {
            // The parse round trip normalises the count, e.g. "007" becomes "7"; text that is not
            // an integer throws NumberFormatException, which this method does not catch.
            smsValue = String.valueOf(Integer.parseInt(consumptionMap.get("amount")));
        } else {
            smsValue = "0";
        }
        if (smsDetails.ismUnlimited()) {
            smsDetails.setProgressDisplay(100.0F);
            smsText.setText(R.string.Unlimited_sms);
        } else if (smsDetails.getmAmountOfForfeit() != null) {
            smsText.setText(smsDetails.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
        } else {
            smsText.setText(null);
        }


        String  totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);

        // Circle label is the count followed by the SMS unit string, e.g. "7" plus a space plus
        // that string.
        String smsByText = smsValue + " " + smsText.getContext().getString(R.string.home_card_usage_sms);
        smsProgress.setProgress(smsDetails, smsByText, totalAmount, animateProgress);
    }

    /**
     * Splits voice into two families. B2B voice, as judged by UsageUtils.isB2bVoice, shows the
     * consumed amount as money via MUtility.formatAmount with a euro suffix. Other voice uses
     * formatProgressCircleVoice, which returns a value and unit pair. Within each family,
     * unlimited, remaining-amount and neither choose the caption and the totalAmount label.
     */
    private void updateVoiceUsage(PostpaidDetailsModel voiceDetails) {
        if (voiceDetails == null) {
            voiceProgressLayout.setVisibility(View.GONE);
            return;
        }
        if (voiceProgressLayout.getVisibility() == View.GONE) {
            voiceProgressLayout.setVisibility(View.VISIBLE);
        }

        // amount stays "0" when no consumption is present; in B2B paths with consumption and no
        // unlimited flag, totalAmount stays null.
        String amount = "0";
        String totalAmount = null;
        if (UsageUtils.isB2bVoice(voiceDetails)) {
            String unit = voiceText.getContext().getString(R.string.euro);
            if (voiceDetails.ismUnlimited()) {
                voiceDetails.setProgressDisplay(100.0F);
                if (voiceDetails.getmConsumedAmount() != null && voiceDetails.getmConsumedAmount().containsKey("amount")) {
                    double dmAmount = Double.parseDouble(voiceDetails.getmConsumedAmount().get("amount"));
                    amount = MUtility.formatAmount(dmAmount) + unit;
                    voiceText.setText(R.string.Unlimited_calls);
                    totalAmount = "0";
                } else {
                    voiceText.setText(null);
                    totalAmount = "0";
                }
            } else if (voiceDetails.getmRemainingAmount() != null) {
                if (voiceDetails.getmConsumedAmount() != null && voiceDetails.getmConsumedAmount().containsKey("amount")) {
                    double dmAmount = Double.parseDouble(voiceDetails.getmConsumedAmount().get("amount"));
                    amount = MUtility.formatAmount(dmAmount) + unit;
                } else {
                    totalAmount = "0";
                }
                if (voiceDetails.getUpperLimit() != null) {
                    voiceText.setText(voiceDetails.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                } else {
                    voiceText.setText(null);
                }
            } else {
                if (voiceDetails.getmConsumedAmount() != null && voiceDetails.getmConsumedAmount().containsKey("amount")) {
                    double dmAmount = Double.parseDouble(voiceDetails.getmConsumedAmount().get("amount"));
                    amount = MUtility.formatAmount(dmAmount) + unit;
                } else {
                    totalAmount = "0";
                }
            }
        } else {
            if (voiceDetails.ismUnlimited()) {
                voiceDetails.setProgressDisplay(100.0F);
                if (voiceDetails.getmConsumedAmount() != null) {
                    // Unlimited plans show only the pair's first element, with no unit.
                    Pair<String, String> num = UsageUtils.formatProgressCircleVoice(voiceText.getContext(), voiceDetails.getmConsumedAmount(), voiceDetails.ismUnlimited());
                    amount = num.first;
                    totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                } else {
                    amount = "0";
                    totalAmount = "0";
                }
                voiceText.setText(R.string.Unlimited_calls);
            } else if (voiceDetails.getmRemainingAmount() != null) {
                if (voiceDetails.getmConsumedAmount() != null) {
                    Pair<String, String> num = UsageUtils.formatProgressCircleVoice(voiceText.getContext(), voiceDetails.getmConsumedAmount(), voiceDetails.ismUnlimited());
                    // Only this branch appends the unit, so a pair of "12" and its unit shows
                    // "12", a space and the unit, where the other branches show just "12".
                    amount = num.first + " " + num.second;
                    totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                } else {
                    amount = "0";
                    totalAmount = "0";
                }
                if (voiceDetails.getUpperLimit() != null) {
                    voiceText.setText(voiceDetails.getmUpperLimit().trim().concat(context.getResources().getString(R.string.home_card_usage_data_available)));
                } else {
                    voiceText.setText(null);
                }
            } else {
                if (voiceDetails.getmConsumedAmount() != null) {
                    Pair<String, String> num = UsageUtils.formatProgressCircleVoice(voiceText.getContext(), voiceDetails.getmConsumedAmount(), voiceDetails.ismUnlimited());
                    amount = num.first;
                    totalAmount = context.getResources().getString(R.string.usage_plandetail_consumend_amount_used);
                } else {
                    amount = "0";
                    totalAmount = "0";
                }
                voiceText.setText(null);
            }
        }

        // One setProgress call covers every branch, using whichever amount and totalAmount the
        // branch left.
        voiceProgress.setProgress(voiceDetails, amount, totalAmount, animateProgress);
    }

    /**
     * Shows the error layout when visible is true; otherwise removes it from layout with GONE.
     */
    public final void setNoConnectionErrorVisible(boolean visible) {
        noConnectionErrorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Every branch tracks "Dashboard_Usage" before calling the listener, and nothing happens
        // when the listener is null. The four usage targets share one callback. Ids not listed are
        // ignored.
        switch (view.getId()) {
            case R.id.btn_my_usage:
            case R.id.layout_progress:
            case R.id.layout_postpaid_header:
            case R.id.layout_noconnection_error:
                if (listener != null) {
                    TrackingHelper.trackEvent("Dashboard_Usage");
                    listener.onUsageClicked();
                }
                break;
            case R.id.layout_out_of_bundle_:
                if (listener != null) {
                    TrackingHelper.trackEvent("Dashboard_Usage");
                    listener.onOutOfBundleClicked(outOfBundleModel, postpaidDetailsList);
                }
                break;
        }

    }

    @Override
    public void bindData(PostPaidUsageData data) {
        // super runs first, even for null data; a null returns before any view lookup, leaving the
        // previous content and animateProgress unchanged.
        super.bindData(data);

        if (data == null) return;

        bindViews();
        // Profile is read from a shared data source and only used for the tariff plan check below.
        UserProfileModel user = UserProfileDataSource.getUserProfileData();

        PostPaidUsage postPaidUsage = data.getPostPaidUsage();

        this.outOfBundleModel = postPaidUsage.getOutOfBundle();
        this.postpaidDetailsList = postPaidUsage.getPostpaidDetailsModels();

        // Days remaining is refreshed only when an out-of-bundle model exists; otherwise the text
        // keeps its previous value.
        if (postPaidUsage.getOutOfBundle() != null) {
            updateDaysRemaining(postPaidUsage.getOutOfBundle());
        }

        setClickListeners();
        setNoConnectionErrorVisible(data.isWithError());

        // contains is a case-sensitive substring test, so a plan named with "VO Mobile" anywhere
        // matches.
        if (user != null && !TextUtils.isEmpty(user.getTariffPlan()) && user.getTariffPlan().contains("VO Mobile")) {
            progressLayout.setVisibility(View.GONE);
            voiceTopupLayout.setVisibility(View.VISIBLE);
        } else {
            updateDataUsage(postPaidUsage.getData());
            updateVoiceUsage(postPaidUsage.getVoice());
            updateSmsUsage(postPaidUsage.getSms());
        }

        // Recomputed on each bind so the banner and the click payload match the current details
        // list.
        outOfBundleList = collectOutOfBundleModels();
        if (postPaidUsage.getOutOfBundle() == null && outOfBundleList == null) {
            outOfBundleContainer.setVisibility(View.GONE);
        } else {
            updateOutOfBundle(postPaidUsage.getOutOfBundle(), outOfBundleList);
        }

        // Cleared last so only the first full bind animates the circles.
        animateProgress = false;
    }
}
