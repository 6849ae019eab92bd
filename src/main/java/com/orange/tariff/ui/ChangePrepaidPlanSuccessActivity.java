/*
 * Shows the confirmation screen after a prepaid plan change, with a back button and an underlined
 * link to the dashboard. Both controls route through onClick. Back finishes the activity without
 * setting a result. The dashboard link finishes it with RESULT_OK. The screen view is tracked on
 * every resume.
 */
package com.orange.tariff.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityPrepaidPlanChangeSuccessBinding;
import com.orange.utils.TrackingHelper;

public class ChangePrepaidPlanSuccessActivity extends BaseActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText;
    public TextView dashboardLink;
    public ActivityPrepaidPlanChangeSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrepaidPlanChangeSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

    }


    @Override
    public void sendCurrentRequest(int requestNumber) {

    }

    /**
     * Initializing the views.
     */
    private void initViews() {
        backButton = binding.layoutTop.titleToolbarBack.findViewById(R.id.button_left_back);
        titleText = binding.layoutTop.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        dashboardLink = binding.txtGotoDashboard;
        titleText.setText(R.string.label_change_prepaid_plan);
        // The paint flags are ORed so that underline is added to the link's existing flags without
        // clearing any of them.
        dashboardLink.setPaintFlags(dashboardLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        backButton.setOnClickListener(this);
        dashboardLink.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left_back:
                finish();
                break;
            case R.id.txt_goto_dashboard:
                // RESULT_OK is set only on this path, so the caller can tell a dashboard request
                // apart from a plain back press.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracking call sits in onResume, so it fires again each time the screen returns to
        // the foreground, not only on creation.
        TrackingHelper.trackScreen("Prepaid_Tariff_Swap_Success");

    }
}
