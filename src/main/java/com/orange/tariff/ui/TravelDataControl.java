/*
 * Shows a tariff option's long description in a WebView and lets the user pick a limit from a
 * NumberPicker, then hands the chosen item to ConfirmationActivity. onCreate reads the intent
 * extras before building the views, since initViews dereferences offeredPlan. Setting
 * AppState.appInBackground to true in onCreate makes the first onResume call getTravelData. The
 * server reply comes back through onUpdateUI under request id 18, which fills travelDataList and
 * the picker. The picker's value is used directly as an index into that list, and the static EURO
 * string is shared with TravelDataControlFragment.
 */
package com.orange.tariff.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.general.enums.AccessProfile;
import com.orange.general.state.AppState;
import com.orange.general.state.B2bState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.TravelDataModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.TravelDataControlBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows details of a pack and the possibility to modify/buy a service.
 */
public class TravelDataControl extends BaseActivity implements IUIListener {
    /**
     * Localized currency string, set in readIntentExtras; static so TravelDataControlFragment can
     * read it, and null until this activity has been created once.
     */
    public static String EURO;
    public TariffPlansOptionsModel offeredPlan;
    public TravelDataControlBinding binding;
    public ScrollView scrollView;
    public Button activateButton;
    public NumberPicker numberPicker;
    public TextView selectedText;
    public WebView webView;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public AccessProfile accessProfile;
    public String fromScreen = null;
    public LinearLayout pickerLayout;
    public LinearLayout limitLayout;
    /**
     * Static flag set false on create and true on pause; onBackPressed copies it into
     * AppState.appInBackground.
     */
    public static boolean activityInBackground;
    /**
     * Holds TravelDataModel items in picker order, so a picker value is also the index of its item
     * here; only onUpdateUI fills it.
     */
    public ArrayList travelDataList = new ArrayList();
    public boolean modifyEligible = true;
    public boolean initialized = true;
    public TariffBusinessManager tariffBusinessManager;
    public SiblingAccountsProfile secondaryAccountProfile;

    /**
     * Handles the click on the back navigation button
     * @param v clicked view
     */
    private void onBackClick(View v) {
        close();
    }

    private void close() {
        this.finish();
    }

    /**
     * Needs readIntentExtras to have run first: offeredPlan is dereferenced here for the
     * description and modify eligibility.
     */
    private void initViews(){
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(v -> onBackClick(v));

        toolbarTitle = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        if(offeredPlan != null) {
            toolbarTitle.setText(offeredPlan.getProdLocaleName());
        }

        limitLayout = binding.chooseLimitLayoutModify;
        scrollView = binding.scrollView;

        webView = binding.web;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With the assets folder as base URL, relative references in the generated HTML resolve to
        // files bundled in the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/",
                MUtility.createTariffPlanDetail(offeredPlan.getLongDescription(),""), "text/html",
                "utf-8", null);

        pickerLayout = binding.pickerLayout;
        selectedText = binding.selectedText;
        numberPicker = binding.numberPicker;
        activateButton = binding.btnActivate;

        // this is used to prevent the keyboard from showing on first launch.
        numberPicker.setDescendantFocusability(393216);

        setDividerColor(numberPicker, getResources().getColor(R.color.theme_bg));

        // A plan that can't be modified gets the picker and limit sections greyed to 30% opacity
        // and loses its activate button.
        modifyEligible = offeredPlan.getmModifyEligibility();
        if(!modifyEligible){
            pickerLayout.setEnabled(false);
            pickerLayout.setAlpha(0.3f);
            limitLayout.setEnabled(false);
            limitLayout.setAlpha(0.3f);
            activateButton.setVisibility(View.GONE);
        }

        //event listeners.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(
                    NumberPicker picker,
                    int oldVal,
                    int newVal
            ) {
                // newVal is a picker index, which is the same position in travelDataList.
                selectedText.setText(((TravelDataModel) travelDataList.get(newVal)).getAmount().concat(EURO));
            }
        });

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only opens confirmation when B2bState allows adding options; otherwise
                // it does nothing.
                if(B2bState.getAddOptionEnabled(TravelDataControl.this)) {
                    Intent intent = new Intent(getBaseContext(), ConfirmationActivity.class);
                    intent.putExtra("offeredData", offeredPlan);
                    intent.putExtra("callingActivity", 1);
                    // The picker's current value selects the item whose id is sent on to
                    // confirmation.
                    intent.putExtra("ItemId", ((TravelDataModel) travelDataList.get(numberPicker.getValue())).getItemId());
                    intent.putExtra("fromScreen", fromScreen);
                    if(secondaryAccountProfile != null){
                        intent.putExtra("secondayAccData", secondaryAccountProfile);
                    }
                    startActivity(intent);
                }
            }
        });
        // This runs after the eligibility check, so for this profile the button stays hidden even
        // when the plan is modifiable.
        if (accessProfile == AccessProfile.ProfileB2BNonSplitBilled) {
            activateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the data from intent.
     */
    private void readIntentExtras() {
        // The currency string is read here, before initViews, so the picker listener and this
        // activity's fragments can use it.
        EURO = getString(R.string.euro);
        FeatureAccessDataManager dataManager = FeatureAccessDataManager.getInstance(this);
        accessProfile = dataManager.getCustomerAccessProfile();
        offeredPlan = (TariffPlansOptionsModel) getIntent().getSerializableExtra("offeredData");
        if (getIntent().hasExtra("fromScreen")) {
            fromScreen = getIntent().getStringExtra("fromScreen");
        }
        if(getIntent().hasExtra("secondayAccData")){
            // The same profile is passed on to ConfirmationActivity and supplies secondaryMsisdn
            // in getTravelData.
            secondaryAccountProfile = getIntent().getParcelableExtra("secondayAccData");
        }
    }

    /**
     * Used to assign a desired color to number picker dividers.
     * @param picker the related picker instance.
     * @param color the desired color.
     */
    public final void setDividerColor(NumberPicker picker, int color) {

        // Reaches NumberPicker's private divider field by reflection; if no field has that name,
        // the loop ends without change, and access errors are swallowed, so the picker then keeps
        // its default divider.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                }catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e){
                }
                break;
            }
        }
    }

    /**
     * get the travel data from the server.
     */
    public void getTravelData() {
        // Sends a request map with the URL, REQUEST_ID 18, this activity as listener, and params
        // holding the offer id plus the secondary msisdn when present. Id 18 is matched in
        // onUpdateUI and sendCurrentRequest. The progress shown here is hidden at the start of
        // onUpdateUI.
        tariffBusinessManager = (TariffBusinessManager) BusinessManagerFactory.getBusinessManager(3);
        HashMap<String, Object> inputObj = new HashMap<String, Object>();
        inputObj.put("URL", MobistarConstants.SHAND_MODIFY_LIMIT_OPTIONS_API);
        inputObj.put("REQUEST_ID", 18);
        inputObj.put("LISTENER", this);
        HashMap<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("offerId", offeredPlan.getProductId());
        if(secondaryAccountProfile != null){
            inputMap.put("secondaryMsisdn", secondaryAccountProfile.getMsisdn());
        }
        inputObj.put("REQUEST_PARAMS", inputMap);
        tariffBusinessManager.sendRequest(inputObj);
        MUtility.showProgress(TravelDataControl.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.appInBackground = activityInBackground;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // After the base class handles the dialog, the activity closes.
        super.onClick(dialog, id);
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        AppState.appInBackground = true;
        activityInBackground = false;
        binding = TravelDataControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();

        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        activityInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("TariffAndOptions_Detail");
        //check if it comes from background or not
        if (AppState.appInBackground) {
            AppState.appInBackground = false;
            getTravelData();
        }
    }

    public void showNumberPicker(View view) {
        // Does nothing unless adding options is enabled; otherwise it toggles the picker, enabling
        // the button in orange when it shows and disabling it in grey when it hides.
        if(B2bState.getAddOptionEnabled(this))
            if (pickerLayout.getVisibility() == View.GONE) {
                pickerLayout.setVisibility(View.VISIBLE);
                activateButton.setTextColor(ContextCompat.getColor(this, R.color.orange));
                activateButton.setEnabled(true);

                // scroll down the scrollview to show activate button when number picker appears
                scrollView.setSmoothScrollingEnabled(true);
                scrollView.fullScroll(View.FOCUS_DOWN);
                // The posted second scroll runs after the newly visible picker has been laid out;
                // the immediate call may happen before its height is known.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            } else {
                pickerLayout.setVisibility(View.GONE);
                activateButton.setTextColor(getResources().getColor(R.color.disabledText));
                activateButton.setEnabled(false);
            }
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> outputobj) {
        MUtility.hideProgress();
        // Response code 0 or -1 is treated as data; -2 is passed to the base class after
        // registering this activity as current.
        int jsonResonse = (Integer) outputobj.get("responseCode");
        int requestId = (Integer) outputobj.get("REQUEST_ID");
        switch (requestId) {
            case 1:
                super.onUpdateUI(outputobj);
                break;
            case 18:
                if (jsonResonse == 0 || jsonResonse == -1) {
                    ArrayList travelDataList = (ArrayList) outputobj.get("response");
                    // A null response returns early, and an empty list leaves the picker as it
                    // was.
                    if(travelDataList == null) return;
                    if(!travelDataList.isEmpty()){
                        this.travelDataList.clear();
                        int defaultItem = 0;
                        int currentValue = 0;
                        for (Object travelData : travelDataList) {
                            TravelDataModel travelDataModel = (TravelDataModel) travelData;
                            this.travelDataList.add(travelDataModel);
                            // The default position is the last item whose id equals the plan's
                            // prodValue; for ids A, B, C and prodValue B it is 1, and with no
                            // match it stays 0.
                            if (travelDataModel.getItemId() != null && travelDataModel.getItemId().equals(offeredPlan.getProdValue())){
                                defaultItem = currentValue;
                            }
                            currentValue++;
                        }
                        if (!this.travelDataList.isEmpty()) {
                            // Displayed values are cleared before the range changes, so the old
                            // labels never have to cover a new, larger range.
                            numberPicker.setDisplayedValues(null);
                            numberPicker.setMinValue(0);
                            numberPicker.setMaxValue(this.travelDataList.size() - 1);

                            String[] numbersToDisplay = new String[this.travelDataList.size()];

                            for (int i = 0; i < this.travelDataList.size(); i++) {
                                // The "EURO" placeholder in each label becomes the localized
                                // currency string, so "10 EURO" becomes "10 " followed by that
                                // string.
                                numbersToDisplay[i] = ((TravelDataModel) this.travelDataList.get(i)).getLabel().replace("EURO", EURO);

                            }

                            numberPicker.setDisplayedValues(numbersToDisplay);

                            numberPicker.setValue(defaultItem);
                            // Wrapping is off, so scrolling past the last item does not cycle back
                            // to the first.
                            numberPicker.setWrapSelectorWheel(false);
                            selectedText.setText(((TravelDataModel) this.travelDataList.get(defaultItem)).getLabel());
                        } else {
                            MUtility.showErrorDialog(TravelDataControl.this, getString(R.string.general_webcontent_fail_error), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }
                }else if (jsonResonse == -2) {
                    super.setCurrentActivity(this);
                    super.onUpdateUI(outputobj);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendCurrentRequest(int requestId) {
        switch (requestId) {
            case 18:
                getTravelData();
                break;
            default:
                break;
        }
    }

}
