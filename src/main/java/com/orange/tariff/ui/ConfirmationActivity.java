/*
 * Confirms a tariff option change: the accept button activates an option (request 8) or modifies
 * one (request 39), and the terms button fetches its terms (request 19). The option, flow, item
 * id, source screen and optional secondary account come from the launching intent. Replies arrive
 * in onUpdateUI keyed by REQUEST_ID, where 0 is success and -1 an error carrying errorMessage. A
 * -2 is queued in pendingResults so re-authentication starts after the reply, and
 * sendCurrentRequest maps each id back to its sending method. The static activityInBackground flag
 * ties this screen's lifecycle to AppState and two other activities' flags.
 */
package com.orange.tariff.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.orange.database.UserProfileDataSource;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Stack;

public class ConfirmationActivity extends BaseActivity implements View.OnClickListener, IUIListener {

	/**
	 * Static, so shared by all instances: cleared in onCreate, set in onPause, and read on back
	 * navigation to decide what goes into AppState.
	 */
	public static boolean activityInBackground;
	public MMActionBar actionBar;
	public Button acceptButton, termsButton;
	public TariffPlansOptionsModel offeredPlan;
	public TariffBusinessManager tariffManager;
	/**
	 * Read from the ItemId extra and sent as modifiedLimit in the modify request.
	 */
	public String  itemId;
	/**
	 * A value of 1 selects the modify flow for the accept button and is forwarded to the terms
	 * screen; any other value, including the default 0, selects activation.
	 */
	public int callingActivity;
	/**
	 * Null unless the intent carries fromScreen; compared with ManageOptionsActivity's simple name
	 * to choose the screen opened after success.
	 */
	public String  fromScreen = null;
	/**
	 * When set, activation and modify requests add its msisdn as secondaryMsisdn, and a success
	 * forwards it to ManageOptionsActivity.
	 */
	public SiblingAccountsProfile secondaryProfile;
	/**
	 * Collects codes -1 and -2 across replies; a -2 triggers re-authentication at the end of
	 * onUpdateUI, which then empties the whole stack.
	 */
	public Stack pendingResults = new Stack();
	/**
	 * Holds the last error text stored by any of the three replies; code 0 replies leave it
	 * unchanged.
	 */
	public String  errorMessage = null;
	
	/**
	 * Sends request 39 with this activity as listener, handled in the case 39 branch of
	 * onUpdateUI; progress is shown after the send call.
	 */
	public void getModifyOptions(String modifiedLimit){
		
		TrackingHelper.trackEvent("TariffAndOptions_Modify_Start");
		tariffManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);

		HashMap<String, Object> requestData = new HashMap<String, Object>();
		requestData.put("URL", MobistarConstants.SMODIFY_OPTION_API);
		requestData.put("REQUEST_ID", 39);
		requestData.put("LISTENER", this);
		
		requestData.put("REQUEST_TYPE", "post");
		HashMap<String, String> data = new HashMap<String, String>();
		
		data.put("customerType", UserProfileDataSource
				.getUserProfileData().getCustomerType());
		data.put("offerId", offeredPlan.getProductId());
		data.put("offerName", offeredPlan.getProductName());
		data.put("modifiedLimit", modifiedLimit);
		if (secondaryProfile != null)
			data.put("secondaryMsisdn", secondaryProfile.getMsisdn());
		
		requestData.put("REQUEST_PARAMS", data);
		tariffManager.sendRequest(requestData);
		MUtility.showProgress(ConfirmationActivity.this);
	}
	
	/**
	 * this method will send activate option api request
	 * 
	 * @param offeredProduct
	 */
	public final void activateOption(TariffPlansOptionsModel offeredProduct) {
		TrackingHelper.trackEvent("TariffAndOptions_Activate_Start", 
				"app_event_option", offeredProduct.getProductName());
		
		tariffManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);

		// Same post request shape as getModifyOptions, without modifiedLimit, under request id 8.
		HashMap<String, Object> requestData = new HashMap<String, Object>();
		requestData.put("URL", MobistarConstants.SHAND_ADD_OPTIONS_API);
		requestData.put("REQUEST_ID", 8);
		requestData.put("LISTENER", this);
		requestData.put("REQUEST_TYPE", "post");
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("offerId", offeredProduct.getProductId());
		data.put("offerName", offeredProduct.getProductName());
		data.put("customerType", UserProfileDataSource
				.getUserProfileData().getCustomerType());
		if (secondaryProfile != null)
			data.put("secondaryMsisdn", secondaryProfile.getMsisdn());
		
		requestData.put("REQUEST_PARAMS", data);		
		tariffManager.sendRequest(requestData);
		MUtility.showProgress(ConfirmationActivity.this);
	}

	/**
	 * this method will send terms and conditions api request
	 * 
	 * @param productId
	 */
	public void getTermsConditions(String productId) {
			
		MUtility.showProgress(ConfirmationActivity.this);
		// Unlike the other two requests, no REQUEST_TYPE, customer type or secondary number is
		// sent, and progress is shown before the send.
		tariffManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);
		HashMap<String, Object> requestData = new HashMap<String, Object>();
		requestData.put("URL", MobistarConstants.SHAND_GET_TERMS_AND_CONDITIONS_API);
		requestData.put("REQUEST_ID", 19);
		HashMap<String, String> data = new HashMap<String, String>();		
		data.put("offerId", productId);
		requestData.put("REQUEST_PARAMS", data);
		requestData.put("LISTENER", ConfirmationActivity.this);
		 
		tariffManager.sendRequest(requestData);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// A screen that was paused earlier marks the app as in background; otherwise the flags of
		// TariffPlanOptionsDetail, TravelDataControl and AppState are cleared, after
		// super.onBackPressed has already run.
		if(activityInBackground){
			AppState.appInBackground = true;
		}else{
			TariffPlanOptionsDetail.activityInBackground = false;
			TravelDataControl.activityInBackground = false;
			AppState.appInBackground = false;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The toolbar back button repeats the flag logic of onBackPressed and then finishes.
		case R.id.btnLeft:
			if(activityInBackground){
				AppState.appInBackground = true;
			}else{
				TariffPlanOptionsDetail.activityInBackground = false;
				TravelDataControl.activityInBackground = false;
				AppState.appInBackground = false;
			}
			finish();
			break;
		case R.id.accept_btn:
			// Example: callingActivity 1 with ItemId "500" sends a modify request with
			// modifiedLimit 500, while callingActivity 0 activates offeredPlan.
			if (callingActivity == 1){
				getModifyOptions(itemId);
			}
			else{
				activateOption(offeredPlan);
			}
			break;
		case R.id.condition_generales:
			getTermsConditions(offeredPlan.getProductId());
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		activityInBackground = false;
		Intent thisIntent = getIntent();
		// Read without a check, yet the accept and terms buttons both dereference it.
		offeredPlan = (TariffPlansOptionsModel) thisIntent.getSerializableExtra("offeredData");

		if (thisIntent.hasExtra("fromScreen")) {
			fromScreen = thisIntent.getStringExtra("fromScreen");
		}
		if (getIntent().hasExtra("secondayAccData")) {
			secondaryProfile = (SiblingAccountsProfile) getIntent()
					.getParcelableExtra("secondayAccData");
		}
		
		callingActivity = getIntent().getIntExtra("callingActivity", 0);
		itemId = getIntent().getStringExtra("ItemId");
		setContentView(R.layout.option_conf_screen);
		actionBar = new MMActionBar(this);
		actionBar.showTitle(true);
		actionBar.setTitle(R.string.confirmation_actionbar_title);
		actionBar.setLeftButtonImage(R.drawable.btn_back_white_selector);
		// The left button routes to onClick, which matches it as btnLeft.
		actionBar.setOnLeftButtonClickListener(this);

		acceptButton = (Button) findViewById(R.id.accept_btn);
		acceptButton.setOnClickListener(this);
		termsButton = (Button) findViewById(R.id.condition_generales);
		termsButton.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stays true after the activity resumes, since onResume does not reset it; only onCreate
		// clears it.
		activityInBackground = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.trackScreen("TariffAndOptions_Confirmation");
	}

	@Override
	public void onUpdateUI(HashMap<String, Object> result) {

		// Progress is hidden for every reply, including -2 replies that lead to re-authentication.
		MUtility.hideProgress();
		int req_id = (Integer) result.get("REQUEST_ID");
		int code = (Integer) result.get("responseCode");

		switch (req_id) {
		case 8:
			
			// A -2 is only queued here; re-authentication starts after the switch.
			if (code == -2){
				pendingResults.push(code);
				break;
			}
			
			if (code == -1
					|| code == 0) {
				// Pushing -1 before reading the message means the error branch below always finds
				// -1 in pendingResults and shows the dialog.
				if (code == -1){
					pendingResults.push(code);
					errorMessage = (String)result.get("errorMessage");
					TrackingHelper.trackEvent("TariffAndOptions_Activate_Failure", 
							"app_event_option", offeredPlan.getProductName());
				}
				
				if (code == 0){
					TrackingHelper.trackEvent("TariffAndOptions_Activate_Success", 
							"app_event_option", offeredPlan.getProductName());
					// The success message reuses showErrorDialog; its click marks the app as in
					// background and navigates according to fromScreen.
					MUtility.showErrorDialog(this,getString(R.string.option_activated_shortly),new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							dialog.dismiss();

							AppState.appInBackground = true;
							// From ManageOptionsActivity that screen reopens with CLEAR_TOP and
							// NEW_TASK, keeping the secondary account, and this activity finishes;
							// otherwise MainActivity opens with CLEAR_TOP and SINGLE_TOP and
							// finish is not called here.
							if (fromScreen != null
									&& fromScreen.equalsIgnoreCase(ManageOptionsActivity.class.getSimpleName())){
								Intent intent = new Intent(
										ConfirmationActivity.this,
										ManageOptionsActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								if (secondaryProfile != null)
									intent.putExtra("secondayAccData", secondaryProfile);
								startActivity(intent);
								finish();
							} else {
								Intent intent = new Intent(
										ConfirmationActivity.this,
										MainActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						}
					});
				}else {
					Charset.forName("UTF-8").encode(errorMessage);
					if (pendingResults.contains(-1)){
						// Now display error pop up
						MUtility.showErrorDialog(this, errorMessage, null);	
					}
				}
			}
			break;
		case 19:
			
			if (code == -2){
				pendingResults.push(code);
				break;
			}
			
			if (code == -1
					|| code == 0) {

				if (code == -1){
					errorMessage = (String)result.get("errorMessage");
				}
				
				// Both -1 and 0 open the terms screen when the response text is non-empty, a -1
				// also passing errorMsg; an empty text shows errorMessage, which for code 0 is
				// whatever an earlier reply stored.
				String str = result.get("response").toString();				
				if (!str.equals("")) {
					Intent intent = new Intent(ConfirmationActivity.this,TermsConditionsActivity.class);
					intent.putExtra("confirmationDetails", str);
					intent.putExtra("offeredData", offeredPlan);
					// The modify flag and item id are forwarded only for callingActivity 1.
					if (callingActivity == 1){
						intent.putExtra("callingActivity", 1);
						intent.putExtra("ItemId", itemId);
					}
					if (code == -1){
						intent.putExtra("errorMsg", errorMessage);
						}
					startActivity(intent);}
				
				else{
					MUtility.showErrorDialog(this, errorMessage, null);	
				}
			}
			break;
		
		case 1:
			// Request 1 is left to BaseActivity's handler.
			super.onUpdateUI(result);
			break;
		case 39:
			if (code == -2){
				pendingResults.push(code);
				break;
			}
			
			if (code == -1
					|| code == 0) {

				// As in case 8, pushing -1 first makes the else-if below show errorMessage for
				// every -1 reply.
				if (code == -1){
					pendingResults.push(code);
					errorMessage = (String)result.get("errorMessage");
					TrackingHelper.trackEvent("TariffAndOptions_Modify_Failure");
				}
				
				if (code == 0){
					TrackingHelper.trackEvent("TariffAndOptions_Modify_Success");
					MUtility.showErrorDialog(this,getString(R.string.option_activated_shortly),new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							
							// Same navigation as the activation success dialog, except the
							// background flag is set before dismiss.
							AppState.appInBackground = true;
							dialog.dismiss();

							if (fromScreen != null
									&& fromScreen.equalsIgnoreCase(ManageOptionsActivity.class.getSimpleName())){	
								Intent intent = new Intent(ConfirmationActivity.this,ManageOptionsActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								if (secondaryProfile != null)
									intent.putExtra("secondayAccData", secondaryProfile);
								startActivity(intent);
								finish();

							}else {
								Intent intent = new Intent(
										ConfirmationActivity.this,
										MainActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						}
					});
				}
				else if (pendingResults.contains(-1)){
					// Now display error pop up
					MUtility.showErrorDialog(this, errorMessage, null);	
				}
			}
			break;
		}
		// Runs after every case, so a -2 from any request triggers one re-authentication; clearing
		// afterwards also drops queued -1 codes.
		if (pendingResults.contains(-2)){
			sendAuthenticationRequest();
			pendingResults.clear();
			
		}
	}

	@Override
	public void sendCurrentRequest(int requestId) {
		switch (requestId) {
		case 8:
			activateOption(offeredPlan);
			break;
			
		case 19:
			getTermsConditions(offeredPlan.getProductId());
			break;

		case 39:
			getModifyOptions(itemId);
			break;
		}
		
	}
	
	
	/**
	 * Removes the stored authenticationToken and cookieType settings, then asks BaseActivity to
	 * authenticate with this activity registered as current.
	 */
	public void sendAuthenticationRequest () {
		
		MUtility.removeFromSetting(this, "authenticationToken");
		MUtility.removeFromSetting(this, "cookieType");
		super.setCurrentActivity(this);
		super.authenticate();
	}
}
