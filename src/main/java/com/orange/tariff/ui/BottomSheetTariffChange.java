/*
 * Bottom sheet with two ways forward for a line whose tariff is not changed in the app: dialing
 * the number held in R.string.label_call_5000, or opening ChangeTariffsImaginePlanActivity.
 * getHeaderColor and getHeaderImage give the sheet's header its orange colour and call-centre
 * icon, and onCreateView inflates the binding and wires both clicks. Each action starts its intent
 * and then dismisses the sheet.
 */
package com.orange.tariff.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomsheetTariffChangeBinding;
import com.orange.utils.TrackingHelper;

/**
 * Bottom sheet shown when the tariff of a line cannot be changed in the app: the customer calls
 * the customer service, or goes on to the tariff change web page of the line given in the
 * "secondayAccData" argument, if any.
 */
public class BottomSheetTariffChange extends AbstractBottomSheetFragment {

    public BottomsheetTariffChangeBinding binding;

    @Override
    public int getLayout() {
        return R.layout.bottomsheet_tariff_change;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return BottomsheetTariffChangeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_ico_call_center);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding field keeps this view so the click handlers are set on it.
        binding = BottomsheetTariffChangeBinding.inflate(inflater, container, false);
        binding.btnCall.setOnClickListener(this::onCallClicked);
        binding.txtMoreInfo.setOnClickListener(this::onMoreInfoClicked);
        return binding.getRoot();
    }

    private void onCallClicked(View view) {
        TrackingHelper.trackEvent("Change_Tariff_Call");
        // ACTION_DIAL only fills the number into the dialer and needs no call permission; the user
        // still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.label_call_5000)));
        startActivity(intent);
        dismiss();
    }

    private void onMoreInfoClicked(View view) {
        Intent intent = new Intent(getContext(), ChangeTariffsImaginePlanActivity.class);
        // The extra is copied only when the sheet got it, so the activity then sees no
        // "secondayAccData" extra at all.
        if (getArguments() != null && getArguments().containsKey("secondayAccData")) {
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("secondayAccData", (android.os.Parcelable) getArguments().getParcelable("secondayAccData"));
        }
        startActivity(intent);
        dismiss();
    }
}
