/*
 * Fills one prepaid plan row from a PrepaidTariffSwapModel. The constructor caches the binding's
 * views. bindData sets each text when its value is non-empty and hides the related view or section
 * when it is empty. The setters make their sections visible again, which matters because a
 * recycled holder may have been hidden by an earlier bind. Stored backslash-n sequences become
 * real line breaks, and the plan name is compared with the user profile to show the current-plan
 * marker.
 */
package com.orange.tariff.adapter.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.orange.database.UserProfileDataSource;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.PrepaidTariffSwapModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ItemChangePrepaidTariffPlanBinding;
import com.orange.utils.MMTextView;

public class PrepaidPlansViewHolder extends BaseViewHolder<PrepaidTariffSwapModel> {
    public MMTextView planTypeView;
    public MMTextView planNameView;
    public MMTextView usageTitleView;
    public MMTextView usageDetailsView;
    public MMTextView bonusHeaderView;
    public MMTextView bonusMainView;
    public MMTextView bonusDetailsView;
    public MMTextView tariffHeaderView;
    public MMTextView tariffDetailsView;
    public MMTextView currentPlanView;

    public LinearLayout bonusLayout;
    public LinearLayout usageLayout;
    public LinearLayout tariffLayout;


    public ItemChangePrepaidTariffPlanBinding binding;
    public Context context;

    public PrepaidPlansViewHolder(Context context, View itemView, ItemChangePrepaidTariffPlanBinding binding) {
        super(itemView);
        this.context = context;
        this.binding = binding;
        // bindViews must run before bindData, because every setter uses the fields it assigns.
        bindViews();
    }

    @Override
    public void bindData(PrepaidTariffSwapModel data) {
        // A null model leaves the row exactly as it was last bound.
        if (data == null) return;

        // Plan type and plan name have no else branch, so an empty value leaves the text already
        // in those views.
        if (!TextUtils.isEmpty(data.getTariffPlanType())) {
            setPlanType(data.getTariffPlanType());
        }
        if (!TextUtils.isEmpty(data.getTariffPlan())) {
            setPlanName(data.getTariffPlan());
        }
        if (!TextUtils.isEmpty(data.getUsageDetails())) {
            setUsageDetails(data.getUsageDetails());
        } else {
            usageLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getBonusTitle())) {
            setBonusHeader(data.getBonusTitle());
        } else {
            bonusHeaderView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getBonusDetails())) {
            setBonusDetails(data.getBonusDetails());
        } else {
            bonusDetailsView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getBonusMain())) {
            setBonusMain(data.getBonusMain());
        } else {
            bonusMainView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getTariffDetails())) {
            setTariffDetails(data.getTariffDetails());
        }
        else {
            tariffLayout.setVisibility(View.GONE);
        }
        // bonusLayout follows the isBonus flag alone, whatever the bonus texts were. The
        // individual bonus views were shown or hidden separately above.
        if (data.isBonus()) {
            bonusLayout.setVisibility(View.VISIBLE);
        } else {
            bonusLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        planTypeView = binding.textviewPlanType;
        planNameView = binding.textviewPlanName;
        usageTitleView = binding.textviewUsageTitle;
        usageDetailsView = binding.textviewUsageDetails;
        bonusHeaderView = binding.textviewBonusHeader;
        bonusMainView = binding.textviewBonusMain;
        bonusDetailsView = binding.textviewBonusDetails;
        tariffHeaderView = binding.textviewTariffHeader;
        tariffDetailsView = binding.textviewTariffDetails;
        currentPlanView = binding.textviewCurrentPlan;

        bonusLayout = binding.llBonus;
        usageLayout = binding.llUsage;
        tariffLayout = binding.llTariff;
    }

    public final void setBonusDetails (String bonusDetails) {
        // replace matches the two characters backslash and n, not a real newline. For example,
        // stored text "1 GB\nCalls" is shown on two lines.
        bonusDetails = bonusDetails.replace("\\n", System.getProperty("line.separator"));
        bonusDetailsView.setText(bonusDetails);
        bonusDetailsView.setVisibility(View.VISIBLE);
    }

    public final void setBonusMain (String bonusMain) {
        bonusMain = bonusMain.replace("\\n", System.getProperty("line.separator"));
        bonusMainView.setText(bonusMain);
        bonusMainView.setVisibility(View.VISIBLE);
    }

    public final void setBonusHeader (String bonusHeader) {
        // Visibility is set again because an earlier bind with an empty title may have hidden this
        // view.
        bonusHeaderView.setText(bonusHeader);
        bonusHeaderView.setVisibility(View.VISIBLE);
    }

    public final void setPlanName (String planName) {
        planNameView.setText(planName);
        // currentPlanView is shown here when the plan matches and hidden otherwise. This also needs
        // a non-null user profile and display name.
        if (UserProfileDataSource.getUserProfileData().getTariffPlanDisplayName().equalsIgnoreCase(planName)) {
            currentPlanView.setVisibility(View.VISIBLE);
        } else {
            currentPlanView.setVisibility(View.GONE);
        }
    }

    public final void setPlanType (String planType) {
        planTypeView.setText(planType);
    }

    public final void setTariffDetails (String tariffDetails) {
        tariffDetails = tariffDetails.replace("\\n", System.getProperty("line.separator"));
        // The header and the layout hidden when details were empty are made visible again here.
        tariffLayout.setVisibility(View.VISIBLE);
        tariffHeaderView.setVisibility(View.VISIBLE);
        tariffDetailsView.setText(tariffDetails);
    }

    public final void setUsageDetails (String usageDetails) {
        usageDetails = usageDetails.replace("\\n", System.getProperty("line.separator"));
        // The same applies here: usageLayout is shown again after a previous bind has hidden it.
        usageLayout.setVisibility(View.VISIBLE);
        usageTitleView.setVisibility(View.VISIBLE);
        // The usage text is shown as a SpannableString, so the "or" styling from getORString keeps
        // its spans.
        usageDetailsView.setText((getORString(usageDetails, context)));
    }

    // Highlights every "or" in the text with the plan title colour and a smaller size.
    public static SpannableString getORString(String orString, Context context) {
        final String orSeparator = "or";
        SpannableString ss = new SpannableString(orString);
        int startIndex = -1;
        // The search starts at -1 + 1 = 0, and each hit moves the next search one character past
        // it. In "Call or text", "or" is found at index 5, the span covers 5 to 7, and the next
        // search from 6 finds nothing.
        while ((startIndex = orString.indexOf(orSeparator, startIndex + 1)) != -1) {
            // New span objects are made for each match, because setting the same span object again
            // moves it rather than adding a copy.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_prepaid_plan_title));
            ss.setSpan(foregroundColorSpan, startIndex, startIndex + orSeparator.length(), 0);
            // 0.8f draws the matched letters at 80% of the surrounding text size.
            ss.setSpan(new RelativeSizeSpan(0.8f), startIndex, startIndex + orSeparator.length(), 0);
        }
        return ss;
    }
}
