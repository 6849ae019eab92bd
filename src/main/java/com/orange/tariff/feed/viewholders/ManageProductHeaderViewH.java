/*
 * Fills a header row with a profile's tariff plan name and its description. The constructor does
 * not register this holder as a click listener.
 */
package com.orange.tariff.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.databinding.ListitemManageProductHeaderBinding;

public class ManageProductHeaderViewH extends BaseViewHolder<SiblingAccountsProfile> implements View.OnClickListener {

    public ListitemManageProductHeaderBinding  binding;



    public ManageProductHeaderViewH(View itemView, ListitemManageProductHeaderBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    @Override
    public void bindData(SiblingAccountsProfile item) {
        // The item must be non-null, since both getters are called on it directly.
        binding.tvHeader.setText(item.getTariffPlan());
        binding.tvDesc.setText(item.getTariffPlanDescription());
    }

    @Override
    public void onClick(View view) {

    }

}
