/*
 * Row holder for the cinema gift card. A tap anywhere on the row calls onCinemaTicketClicked on
 * the GiftsListener. bindData switches the description between an available text and an opted-out
 * text using the Boolean flag.
 */
package com.orange.loyalty.gifts.feed.viewholders;

import android.view.View;
import android.widget.TextView;

import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.loyalty.gifts.listeners.GiftsListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemLoyaltyGiftCinemaBinding;

public class CinemaGiftViewHolder extends BaseViewHolder<Boolean> implements View.OnClickListener {

    private GiftsListener listener;
    private TextView descriptionView;
    ListitemLoyaltyGiftCinemaBinding binding;
    public CinemaGiftViewHolder(View view, GiftsListener listener, ListitemLoyaltyGiftCinemaBinding binding) {
        super(view);
        this.listener = listener;
        this.binding = binding;
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {


       // With no listener set, a tap does nothing.
       if(listener != null){
           listener.onCinemaTicketClicked();
       }

    }

    @Override
    public void bindData(Boolean isCinemaAvailable) {
        descriptionView = binding.textviewGiftDescription;

        // The Boolean is unboxed for the ternary, so binding null here throws a
        // NullPointerException.
        descriptionView.setText(isCinemaAvailable ? R.string.cinema_gift_available_decription : R.string.no_gift_available_opted_out);


    }
}
