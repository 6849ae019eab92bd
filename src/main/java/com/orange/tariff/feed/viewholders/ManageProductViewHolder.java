/*
 * Binds one SiblingAccountsProfile into a product row. The constructor caches the binding's views
 * through bindViews. bindData then sets the plan name, the contact name or formatted number, the
 * plan image, and the easy switch id with its customer code. For accounts other than the logged-in
 * user's number, it also sets the out-of-bundle message. onClick reads the profile that bindData
 * stored, so clicks must come after a bind, and the row's commercial services decide which
 * listener method runs.
 */
package com.orange.tariff.feed.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orange.database.UserProfileDataSource;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.models.PostPaidUsage;
import com.orange.home.models.PostPaidUsageData;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemManageMyProductsBinding;
import com.orange.tariff.listeners.ManageProductListener;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.MUtility;

public class ManageProductViewHolder extends BaseViewHolder<SiblingAccountsProfile> implements View.OnClickListener {

    public ManageProductListener listener;
    public SiblingAccountsProfile profile;

    public ListitemManageMyProductsBinding binding;


    public View rootView;
    public TextView planNameView, numberView, customerCodeView, easySwitchIdView, oobMessageView;
    public ImageView planImageView, indicatorView;
    public RelativeLayout oobLayout;


    public ManageProductViewHolder(View view, ManageProductListener listener, ListitemManageMyProductsBinding binding) {
        super(view);
        this.listener = listener;
        this.rootView = view;
        rootView.setOnClickListener(this);
        rootView.setClickable(true);

        this.binding = binding;

        // The views are cached here once, so bindData and the other helpers can use the fields
        // directly.
        bindViews();
    }

    public final void bindViews() {
        planNameView = binding.tvPlanName;
        numberView = binding.tvNumber;
        planImageView = binding.ivPlan;
        indicatorView = binding.ivIndicator;
        oobLayout = binding.rlOOB;
        oobMessageView = binding.includeHomeOobSecAcc.textviewOobMessage;
        easySwitchIdView = binding.tvEasySwitchId;
        customerCodeView = binding.tvCustomerCode;
    }

    /**
     * Reads profile, so bindData must have stored it first; bindData calls this only when the id
     * is non-empty.
     */
    public final void bindEasySwitchId (String easySwitchId) {

        // With an id, the number row gives way to the easy switch id and the customer code taken
        // from the BSCS id.
        if (!TextUtils.isEmpty(easySwitchId)){
            numberView.setVisibility(View.GONE);
            easySwitchIdView.setVisibility(View.VISIBLE);

            easySwitchIdView.setText(easySwitchIdView.getContext().getResources().getString(R.string.label_easy_switch_id, easySwitchId));

            customerCodeView.setVisibility(View.VISIBLE);
            customerCodeView.setText(customerCodeView.getContext().getResources().getString(R.string.label_customer_code, profile.getBscsId()));

        } else {
            easySwitchIdView.setVisibility(View.GONE);
            customerCodeView.setVisibility(View.GONE);

            try {
                // replaceFirst drops the first "32" anywhere in the string, so "32470" becomes
                // "470". Any exception, such as a null msisdn, is swallowed and leaves the
                // previous text.
                numberView.setText(profile.getMsisdn().replaceFirst("32", ""));
            } catch (Exception e){
            }
            numberView.setVisibility(View.VISIBLE);
        }



    }

    public final void showOutOfBundleMessage(PostpaidDetailsModel details) {
        // Only a positive amount shows the message; 0 or a negative amount hides the layout.
        if (details.getmNumericAmount() > 0) {
            oobMessageView.setText(R.string.msg_oob_sec_acc);
            oobLayout.setVisibility(View.VISIBLE);
        } else {
            oobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {


        if (listener!=null){

            // A non-empty service list routes by content, with Internet checked before TV. A list
            // holding both goes to onInternetClicked, and a list with neither does nothing. A null
            // or empty list opens the profile.
            if(profile.getComercialServicesList() != null && !profile.getComercialServicesList().isEmpty()) {
                if(profile.getComercialServicesList().contains("Internet")) {
                    listener.onInternetClicked(profile);
                }
                else if(profile.getComercialServicesList().contains("TV")) {
                    listener.onTvClicked(profile.getMsisdn());
                }
            }else listener.onProfileClicked(profile);

        }
    }

    @Override
    public void bindData(SiblingAccountsProfile item) {


        this.profile = item;

        // Falls back to the raw tariff plan when no display name is set.
        if (!TextUtils.isEmpty(profile.getTpDisplayName())) {
            planNameView.setText(profile.getTpDisplayName());
        } else {
            planNameView.setText(profile.getTariffPlan());
        }

        if (!TextUtils.isEmpty(profile.getContactName())){
            numberView.setText(profile.getContactName());
        }else {
            // Contact name wins over the number; this text may be replaced later by
            // bindEasySwitchId.
            numberView.setText(MUtility.formatNumber(profile.getMsisdn()));
        }

        // With an empty image URL no load is started, so the ImageView keeps what it showed
        // before; a failed load shows the generic plan icon.
        if (!TextUtils.isEmpty(profile.getTariffPlanImage())) {
            Glide.with(planImageView.getContext()).load(profile.getTariffPlanImage()).error(R.drawable.ic_plan_generic).into(planImageView);
        }
        if(profile.getComercialServicesList() != null && !profile.getComercialServicesList().isEmpty()) {

            // Rows whose services include neither Internet nor TV hide the number. If Internet or
            // TV is present, the visibility is left as it was.
            if(!profile.getComercialServicesList().contains("Internet") && !profile.getComercialServicesList().contains("TV")  ) {
                numberView.setVisibility(View.GONE);

            }
        } else {
            numberView.setVisibility(View.VISIBLE);
        }



        if (!TextUtils.isEmpty(profile.getEasySwitchId()))
            bindEasySwitchId(profile.getEasySwitchId());
        else {
            easySwitchIdView.setVisibility(View.GONE);
            customerCodeView.setVisibility(View.GONE);
        }



        // The logged-in user's own number stops here, leaving the out-of-bundle layout as it was.
        if( profile.getMsisdn().equalsIgnoreCase(UserProfileDataSource.getUserProfileData().getMSISDN())){
            return;
        }

        if (profile.getListPostPaidDetails() != null) {

            // The usage built from the details list is wrapped and then read back through
            // getPostPaidUsage. The message is only set when that usage and its out-of-bundle
            // details are non-null.
            PostPaidUsage postPaidUsage = UsageUtils.getFeedPostPaidUsageData(profile.getListPostPaidDetails());

            PostPaidUsageData postPaidUsariData = new PostPaidUsageData(postPaidUsage, false);

            if (postPaidUsage != null) {
                PostPaidUsage postPaidUsari = postPaidUsariData.getPostPaidUsage();
                if (postPaidUsari.getOutOfBundle() != null) {
                    showOutOfBundleMessage(postPaidUsari.getOutOfBundle());
                }
            }
        } else {
            oobLayout.setVisibility(View.GONE);
        }




    }

}
