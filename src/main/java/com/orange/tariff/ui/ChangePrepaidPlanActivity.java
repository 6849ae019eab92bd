/*
 * Shows the user's prepaid plan choices, lets them pick one and submits a tariff swap for the
 * picked plan. initViews fills the list from buildPrepaidPlans and clicks the first row, so a plan
 * starts selected. Each selection goes to onPrepaidPlanSelected, which stores the offer id and
 * updates the send button. Sending shows progress and asks JwtTokenDataManager for a token;
 * onJwtTokenAvailable then sends buildSwapRequest through TariffSwapViewModel, and
 * handleTariffResult either shows an error dialog or opens the success screen. A RESULT_OK from
 * that screen closes this one.
 */
package com.orange.tariff.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.state.AppState;
import com.orange.general.state.FeatureFlagState;
import com.orange.general.ui.BaseActivity;
import com.orange.invoices.feed.InvoicesDecoration;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.PrepaidTariffSwapModel;
import com.orange.models.TariffSwapRequest;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityChangePrepaidPlanBinding;
import com.orange.tariff.adapter.PrepaidPlansAdapter;
import com.orange.tariff.listeners.PrepaidPlanSelectedListener;
import com.orange.tariff.view.TariffSwapViewModel;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * One class serves as the view click listener, the adapter's plan-selection listener and the JWT
 * token listener, so those callbacks all share selectedOfferId and the send button.
 */
public class ChangePrepaidPlanActivity extends BaseActivity implements View.OnClickListener, PrepaidPlanSelectedListener, JwtTokenListener {

    public ImageButton backButton;
    public TextView titleText;
    public RecyclerView planList;
    public Button sendButton;
    public ActivityChangePrepaidPlanBinding binding;
    /**
     * Set to true in onPause; read when leaving the screen to decide the value written to
     * AppState.appInBackground.
     */
    public boolean paused = false;
    public PrepaidPlansAdapter adapter;
    /**
     * Written by onPrepaidPlanSelected and read by buildSwapRequest; it stays 0 until a known plan
     * name is selected.
     */
    public int selectedOfferId;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Any
     * result code other than RESULT_OK from the success screen leaves this screen open.
     */
    public ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ActivityChangePrepaidPlanBinding.inflate(getLayoutInflater());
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
        binding.toolbarPrepaid.viewStatusDummy.setVisibility(View.VISIBLE);
        backButton = binding.toolbarPrepaid.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        titleText = binding.toolbarPrepaid.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        planList = binding.rvPrepaidPlans;
        sendButton = binding.buttonSend;
        titleText.setText(R.string.label_change_prepaid_plan);
        // The activity is passed twice: once as the context and once as the listener that receives
        // plan selections.
        adapter = new PrepaidPlansAdapter(this, this);
        planList.addItemDecoration(new InvoicesDecoration(this));
        planList.setLayoutManager(new LinearLayoutManager(this));
        // The items are set before the adapter is attached, so the first layout already has both
        // rows.
        adapter.setItems(buildPrepaidPlans());
        planList.setAdapter(adapter);
        // Runs once the list is attached and laid out, so its first row's holder exists.
        planList.post(new Runnable() {
            @Override
            public void run() {
                // Clicking the first row sends the start state through the same click path as a
                // user tap, so the first plan is selected without separate setup code.
                planList.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        });

        sendButton.setOnClickListener(this);
    }

    private void showTariffError() {
        MUtility.showErrorDialog(ChangePrepaidPlanActivity.this, getString(R.string.error_msg_tariff_change), this);
    }

    /**
     * Statuses other than ERROR and SUCCESS only hide the progress shown by getJWTToken, with no
     * further action.
     */
    private void handleTariffResult(ResourceR resourceR) {
        MUtility.hideProgress();
        switch (resourceR.status) {
            case ERROR:
                showTariffError();
                break;
            case SUCCESS:
                Intent planChangeSuccess = new Intent(this, ChangePrepaidPlanSuccessActivity.class);
                resultLauncher.launch(planChangeSuccess);
                break;
        }
    }

    /**
     * Starts the send flow. The progress shown here is hidden later by onJwtTokenNotAvailable or
     * handleTariffResult. The token is requested for the profile's BSCS_ID, with this activity as
     * the listener for the result.
     */
    private void getJWTToken() {
        MUtility.showProgress(this);
        JwtTokenDataManager mJwtTokenDataManager = new JwtTokenDataManager(this, this);
        mJwtTokenDataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }


    public final ArrayList<PrepaidTariffSwapModel> buildPrepaidPlans() {
        // With the flag off, each plan carries only its type and name, and its bonus is false, so
        // no bonus or usage text is set.
        boolean showTariffInfo = FeatureFlagState.isPrepaidTariffInfoEnabled(this);
        ArrayList<PrepaidTariffSwapModel> prepaidPlans = new ArrayList<>();
        PrepaidTariffSwapModel planTempoGiga = new PrepaidTariffSwapModel();
        planTempoGiga.setTariffPlanType(getResources().getString(R.string.label_more_data));
        planTempoGiga.setTariffPlan("Tempo Giga");
        planTempoGiga.setBonus(showTariffInfo);
        if (showTariffInfo) {
            planTempoGiga.setBonusTitle(getResources().getString(R.string.prepaid_plan_bonus));
            planTempoGiga.setUsageDetails("50 minutes");
            planTempoGiga.setBonusMain("5 GB" + "\n" + "4000 SMS");
            planTempoGiga.setBonusDetails("Unlimited calls to Tempo Giga");
            planTempoGiga.setTariffDetails(getResources().getString(R.string.tariff_details_tempo_giga));
        }
        prepaidPlans.add(planTempoGiga);
        PrepaidTariffSwapModel planTempoEasy = new PrepaidTariffSwapModel();
        planTempoEasy.setTariffPlanType(getResources().getString(R.string.label_more_calls));
        planTempoEasy.setTariffPlan("Tempo Easy");
        planTempoEasy.setBonus(showTariffInfo);
        if (showTariffInfo) {
            planTempoEasy.setBonusTitle(getResources().getString(R.string.prepaid_plan_no_bonus));
            planTempoEasy.setUsageDetails("150 minutes or\\n" + "150 SMS or\\n" + "150 MB");
            planTempoEasy.setTariffDetails(getResources().getString(R.string.tariff_details_tempo_easy));
        }
        prepaidPlans.add(planTempoEasy);
        return prepaidPlans;
    }

    /**
     * Long.parseLong throws NumberFormatException if the profile MSISDN is not all digits. The
     * offer id is whatever the last selection stored, and all three waive flags are sent as true.
     */
    public final TariffSwapRequest buildSwapRequest() {
        TariffSwapRequest request = new TariffSwapRequest();
        request.setMsisdn(Long.parseLong(UserProfileDataSource.getUserProfileData().getMSISDN()));
        request.setPriOfferId(selectedOfferId);
        request.setWaiveActivation(true);
        request.setWaiveTermination(true);
        request.setWaiveUnmetCommitment(true);
        return request;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back flag is set from paused after the default back handling has run.
        super.onBackPressed();
        if (paused)
            AppState.appInBackground = true;
        else
            AppState.appInBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. Ids other than the back and send buttons are ignored.
        switch (v.getId()) {
            case R.id.button_left_back:
                if (paused)
                    AppState.appInBackground = true;
                else
                    AppState.appInBackground = false;
                finish();
                break;
            case R.id.button_send:
                // The swap is not sent here. Only the token is requested, and the request follows
                // in onJwtTokenAvailable.
                getJWTToken();
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Prepaid_Tariff_Swap");
    }


    @Override
    public void onPrepaidPlanSelected(int position, PrepaidTariffSwapModel selectedPlan) {
        TrackingHelper.trackEvent("Change_Prepaid_Tariff");
        // The offer id comes from the plan name, ignoring case. A name matching neither plan keeps
        // the previous id; for example, selecting "Tempo Easy" stores 552 and then selecting an
        // unknown name still sends 552.
        if (selectedPlan.getTariffPlan().equalsIgnoreCase("Tempo Giga")) {
            selectedOfferId = 57;
        } else if (selectedPlan.getTariffPlan().equalsIgnoreCase("Tempo Easy")) {
            selectedOfferId = 552;
        }

        // If the selected plan has the same name as the user's current plan (ignoring case), the
        // button is disabled so the user cannot swap to the plan they already have. Otherwise a
        // non-empty name enables the button, with the plan name in its label.
        if (UserProfileDataSource.getUserProfileData().getTariffPlanDisplayName().equalsIgnoreCase(selectedPlan.getTariffPlan())) {
            sendButton.setEnabled(false);
            sendButton.setText(R.string.text_this_is_current_plan);
        } else if (!TextUtils.isEmpty(selectedPlan.getTariffPlan())) {
            sendButton.setEnabled(true);
            sendButton.setText(getResources().getString(R.string.change_plan_for, selectedPlan.getTariffPlan()));
        }


    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        TariffSwapViewModel tariffSwapViewModel = new TariffSwapViewModel();
        // A new view model is created for each token. The activity is the lifecycle owner, so
        // results are delivered only while it is active.
        tariffSwapViewModel.getTariffSwapRes(this, jwtToken, buildSwapRequest()).observe(this, resourceR -> handleTariffResult(resourceR));
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();

    }
}
