/*
 * Shows the success screen after a tariff plan is ordered. Both the toolbar back button and the
 * system back key lead to the main activity rather than the previous screen. onCreate inflates the
 * binding before it looks up the toolbar views inside it. The screen is reported to tracking on
 * each resume.
 */
package com.orange.addproducts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityAddTariffPlanSuccessBinding;
import com.orange.utils.TrackingHelper;

/**
 * Confirmation shown once a new tariff plan is ordered; back returns to the main screen.
 */
public class SuccessTariffPlanActivity extends BaseActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText;
    public ActivityAddTariffPlanSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTariffPlanSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar views are looked up by id inside the included toolbar layout, not through
        // fields of the binding.
        backButton = binding.layoutTop.titleToolbarBack.findViewById(R.id.button_left_back);
        titleText = binding.layoutTop.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        titleText.setText(R.string.title_add_product);
        backButton.setOnClickListener(this);
    }

    @Override
    public void sendCurrentRequest(int requestNumber) {

    }

    @Override
    public void onClick(View v) {
        // The toolbar button goes through onBackPressed, so both ways out behave the same.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front and
        // closes the activities above it. The intent is delivered through onNewIntent rather than
        // by recreating MainActivity. finish() then removes this screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked in onResume rather than onCreate, so each return to this screen is counted
        // again.
        TrackingHelper.trackScreen("Add_Tariff_Plan_Success");
    }
}
