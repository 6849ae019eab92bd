/*
 * Row holder for a contact without a display name. The formatted number takes the title slot, and
 * a tap on the row sends the bound contact to ShareGiftListener.onGiftShared when a listener is
 * set.
 */
package com.orange.loyalty.gifts.feed.viewholders;

import android.view.View;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.listeners.ShareGiftListener;
import com.orange.models.FamilyMemContactModel;
import com.orange.myorange.obe.databinding.ListitemShareGiftContactNumberBinding;
import com.orange.utils.MUtility;

public class ShareGiftNumberViewHolder extends BaseViewHolder<FamilyMemContactModel> implements View
        .OnClickListener {
    private ShareGiftListener listener;
    private FamilyMemContactModel contact;
    ListitemShareGiftContactNumberBinding binding;

    public ShareGiftNumberViewHolder(View view, ShareGiftListener listener, ListitemShareGiftContactNumberBinding binding) {
        super(view);
        this.listener = listener;
        this.binding = binding;
        view.setOnClickListener(this);
    }

    private void bindNumber() {
       // The number goes into the title view here, while the named-contact row puts it in the
       // description view.
       binding.textviewContactTitle.setText(MUtility.formatNumber(contact
                .getDisplayNumber()));
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onGiftShared(contact);
    }

    @Override
    public void bindData(FamilyMemContactModel contact) {
        // Stored for onClick, which reports the contact from the latest bind of this recycled
        // holder.
        this.contact = contact;
        bindNumber();
    }

}
