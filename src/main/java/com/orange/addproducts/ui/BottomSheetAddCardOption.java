/*
 * Bottom sheet that offers two ways to add a card: ordering by phone or ordering online. Each
 * button click records an analytics event and forwards to the AddNewCardOptionListener given
 * through setListener. Without a listener, a click does nothing, not even the tracking. The sheet
 * reuses the order-by-phone layout, with an orange header and the call-centre icon.
 */
package com.orange.addproducts.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.listener.AddNewCardOptionListener;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomsheetOrderByPhoneBinding;
import com.orange.utils.MMButton;
import com.orange.utils.TrackingHelper;

public class BottomSheetAddCardOption extends AbstractBottomSheetFragment implements View.OnClickListener {

    public Activity activity;
    public MMButton orderByPhoneButton;
    public MMButton orderOnlineButton;
    public AddNewCardOptionListener listener;
    public BottomsheetOrderByPhoneBinding binding;

    @Override
    public int getLayout() {
        return R.layout.bottomsheet_order_by_phone;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return BottomsheetOrderByPhoneBinding.inflate(inflater, container, false);
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_ico_call_center);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that is not an Activity makes this cast throw.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both buttons share this fragment as their click listener, and onClick tells them apart
        // by view id.
        binding = BottomsheetOrderByPhoneBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        orderByPhoneButton = binding.btnOrderByPhone;
        orderByPhoneButton.setOnClickListener(this);
        orderOnlineButton = binding.btnOrderOnline;
        orderOnlineButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_order_by_phone:
                onOrderByPhoneClicked();
                break;
            case R.id.btn_order_online:
                onOrderOnlineClicked();
                break;
            default:
                break;
        }
    }

    public void onOrderByPhoneClicked() {
        // Tracking happens only when a listener is set, so clicks before setListener leave no
        // trace.
        if (listener != null) {
            TrackingHelper.trackEvent("Order_By_Phone");
            listener.onOrderByPhoneClicked();
        }
    }

    public void setListener(AddNewCardOptionListener listener) {
        this.listener = listener;
    }

    public void onOrderOnlineClicked() {
        // Mirrors the phone option, but records its own event name before forwarding.
        if (listener != null) {
            TrackingHelper.trackEvent("Add_Card_Online");
            listener.onOrderOnlineClicked();
        }
    }

}
