/*
 * Row holder for a contact that has a name. The title shows the display name, and the description
 * shows the number formatted by MUtility.formatNumber. A tap anywhere on the row passes the bound
 * contact to ShareGiftListener.onGiftShared. bindData stores the contact before setting the text,
 * so a click reports the most recently bound contact.
 */
package com.orange.loyalty.gifts.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.listeners.ShareGiftListener;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.databinding.ListitemShareGiftContactDataBinding;
import com.orange.utils.MUtility;

public class ShareGiftContactViewHolder extends BaseViewHolder<FamilyMemContactModel> implements View
        .OnClickListener {

    private ShareGiftListener listener;
    private FamilyMemContactModel contact;
    ListitemShareGiftContactDataBinding binding;

    public ShareGiftContactViewHolder(View view, ShareGiftListener listener, ListitemShareGiftContactDataBinding binding) {
        super(view);
        this.listener = listener;
        this.binding = binding;
        view.setOnClickListener(this);
    }


    private void bindNumber() {
     binding.textviewContactDesc.setText(MUtility.formatNumber(contact.getDisplayNumber()));
    }

    private void bindName() {
     binding.textviewContactTitle.setText(contact.getDisplayName());
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap is ignored.
        if (listener != null)
            listener.onGiftShared(contact);
    }

    @Override
    public void bindData(FamilyMemContactModel contact) {
        // The contact must be stored first, because bindName and bindNumber read the field rather
        // than the parameter.
        this.contact = contact;
        bindName();
        bindNumber();
    }

}
