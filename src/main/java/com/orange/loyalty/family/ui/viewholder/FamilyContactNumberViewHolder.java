/*
 * Shows a contact that has no display name as its formatted number, with an add button that passes
 * the bound contact to the listener, which opens the add-contact flow.
 */
package com.orange.loyalty.family.ui.viewholder;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.family.listener.FamilyContactDataListener;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemFamilyItemContactNumberBinding;
import com.orange.utils.MUtility;

/**
 * This class is used for the viewholder setup for rows without a display name.
 */
public class FamilyContactNumberViewHolder extends BaseViewHolder<FamilyMemContactModel> implements View.OnClickListener {
    //model
    public FamilyMemContactModel contact;

    //listener
    public FamilyContactDataListener listener;

    //views
    public ListitemFamilyItemContactNumberBinding binding;

    public FamilyContactNumberViewHolder(View itemView, FamilyContactDataListener listener, ListitemFamilyItemContactNumberBinding binding) {
        super(itemView);
        this.listener = listener;
        this.binding = binding;
        itemView.setOnClickListener(this);
        // The whole row and the add button share one handler; onClick tells them apart by view id.
        this.binding.btnAddContact.setOnClickListener(this);
    }

    /**
     * The formatted number set here.
     */
    private void showFormattedNumber() {
        binding.textviewContactTitle.setText(MUtility.formatNumber(contact.getDisplayNumber()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            // Only the add button acts; a tap elsewhere on the row lands in default and does
            // nothing, and a null listener is skipped.
            case R.id.btn_add_contact:
                if (listener != null) {
                    listener.addFamilyMembersContact(contact);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(FamilyMemContactModel contact) {
        // Keeps the contact so a later tap reports the row this recycled holder currently shows.
        this.contact = contact;

        showFormattedNumber();
    }
}
