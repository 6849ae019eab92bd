package com.orange.loyalty.family.ui.viewholder;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.databinding.ListitemFamilyItemContactDataBinding;
import com.orange.utils.MUtility;

/**
 * This class is used for the viewholder setup for data rows
 */
public class FamilyContactDataViewHolder extends BaseViewHolder<FamilyMemContactModel> implements View.OnClickListener {
    //model
    public FamilyMemContactModel contact;

    //views
    public ListitemFamilyItemContactDataBinding binding;

    /**
     * The whole row is made clickable, but onClick takes no action.
     */
    public FamilyContactDataViewHolder(View itemView, ListitemFamilyItemContactDataBinding binding) {
        super(itemView);
        this.binding = binding;
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The phone number is formatted and set here.
     */
    private void showDisplayNumber() {
        // The number is shown through MUtility.formatNumber, while the title shows the raw display
        // name.
        binding.textviewContactDesc.setText(MUtility.formatNumber(contact.getDisplayNumber()));
    }

    /**
     * The display name set here.
     */
    private void showDisplayName() {
        binding.textviewContactTitle.setText(contact.getDisplayName());
    }

    @Override
    public void bindData(FamilyMemContactModel contact) {
        // The model must be stored before the show methods run, as they read it.
        this.contact = contact;

        showDisplayName();
        showDisplayNumber();
    }
}
