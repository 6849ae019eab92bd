/*
 * Fills a fixed service row, either mobile serenity or premium digital news, depending on which
 * TariffUtils constant the profile's msisdn equals. The same comparison in onClick picks the
 * listener callback, so bindData must run before any click. The given Context supplies the string
 * resources.
 */
package com.orange.tariff.feed.viewholders;

import android.content.Context;
import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemSecurityStatusBinding;
import com.orange.tariff.listeners.ManageProductListener;
import com.orange.tariff.utils.TariffUtils;
import com.orange.utils.MUtility;

public class SecurityStatusViewHolder extends BaseViewHolder<SiblingAccountsProfile> implements View.OnClickListener {

    public ListitemSecurityStatusBinding binding;
    public Context context;
    public ManageProductListener listener;
    public String msisdn ;

    public SecurityStatusViewHolder(Context context, View itemView, ManageProductListener listener, ListitemSecurityStatusBinding binding) {
        super(itemView);
        this.listener = listener;
        this.context = context;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(SiblingAccountsProfile item) {
        msisdn = item.getMsisdn();

        // The msisdn is used here as a key for a fixed service rather than as a phone number. An
        // msisdn that matches neither constant leaves the row's text and icon unchanged.
        if(msisdn.equals(TariffUtils.MSISDN_SECURITY)) {
            binding.tvPlanName.setText(context.getResources().getString(R.string.str_mobile_serenity));
            binding.tvPlanDesc.setText(context.getResources().getString(R.string.str_access_portal));
            binding.ivPlan.setImageResource(R.drawable.phone_protection);
        } else {
            if(msisdn.equals(TariffUtils.MSISDN_DIGITAL_NEWS)) {
                binding.tvPlanName.setText(context.getResources().getString(R.string.str_sudinfo_premium));
                binding.tvPlanDesc.setText(context.getResources().getString(R.string.desc_sudinfo_premium));
                binding.ivPlan.setImageResource(R.drawable.digitalnewssvg);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){
            // Both callbacks get null, since the row carries no data beyond which service it is.
            // Any other msisdn does nothing on click.
            if(msisdn.equals(TariffUtils.MSISDN_SECURITY)) {
                // A file log entry is written before the security callback runs.
                MUtility.writeFileLogs("onSecurityStatusClicked  Button click: ");
                listener.onSecurityStatusClicked(null);
            } else {
                if (msisdn.equals(TariffUtils.MSISDN_DIGITAL_NEWS)) {
                    listener.onDigitalNewsClicked(null);
                }
            }
        }
    }
}
