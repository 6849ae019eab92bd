/*
 * Lets the user pay one invoice: it shows the invoice passed in the intent extras, offers four
 * payment rows, and drives a two-step request flow. A row tap tracks the method, stores it in
 * selectedPaymentId and sends request 53 through the invoice business manager. onUpdateUI then
 * opens InvoicePaymentInfoActivity for a result, passing the returned WorldLine details with a
 * per-method title, brand and type. The deeplink in that result is parsed into deeplinkParam and
 * handed to InvoiceDataManager; the request 54 response is shown as a feedback dialog. onStart
 * checks for an app that can open the bank URI scheme and relabels the bank row, and
 * sendPaymentRequest reads that label.
 */
package com.orange.invoices.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.home.ui.MainActivity;
import com.orange.invoices.data.InvoiceDataManager;
import com.orange.invoices.util.InvoiceTealiumTracker;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.InvoiceBusinessManager;
import com.orange.models.UserProfileModel;
import com.orange.models.WorldLineDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.InvoicePaymentBinding;
import com.orange.myorange.obe.databinding.ListitemInvoiceBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Activity that lets the user choose a payment method for an invoice and
 * starts the payment flow for it.
 *
 */
public class InvoicePayAmountActivity extends BasePermissionsActivity implements IUIListener {

	/**
	 * Request code that links startActivityForResult in navigateToPaymentInfo to the check in
	 * onActivityResult.
	 */
	public static final int PAYMENT_ACTIVITY_CODE = 256;
	public TextView titleText;
	public ImageButton  backButton;
	public TextView statusText, amountText, dateText;
	public ImageView statusImage,arrowImage;
	public TextView bankAppText, bankAppDescText ;
	public LinearLayout debitCardLayout, visaCardLayout, masterCardLayout, bankAppLayout;
	/**
	 * Holds a string resource id, not text: it is passed to setText and getResources().getString
	 * elsewhere.
	 */
	public int status;
	public String date, amount;
	public float outstandingAmount;
	public int image;
	public String invoiceNumber;
	/**
	 * Last method the user tapped; navigateToPaymentInfo and sendCurrentRequest read it, so it is
	 * set before the hash request is sent.
	 */
	public int selectedPaymentId;
	public Bundle extras;
	/**
	 * Filled from the payment deeplink in onActivityResult and later used to pick the feedback
	 * message and tracking event for request 54.
	 */
	public String deeplinkParam = "";

    public InvoicePaymentBinding binding;

    /**
     * readInvoiceExtras uses the views assigned here, so createView calls this before it.
     */
    private void bindViews() {
		titleText = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);

		binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
		backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
		backButton.setOnClickListener(this::handleBackClick);

		ListitemInvoiceBinding listItemInvoice = binding.layoutInvoice;
		statusText = listItemInvoice.textviewInvoiceStatus;
		amountText = listItemInvoice.textviewInvoiceAmount;
		dateText = listItemInvoice.textviewInvoiceDate;

		statusImage = listItemInvoice.imageviewStatus;

		arrowImage = listItemInvoice.imageviewArrow;

		bankAppText = binding.bankapp;
		bankAppDescText = binding.bankappBel;

		debitCardLayout = binding.paywithdebitcard;
		debitCardLayout.setOnClickListener(this::onDebitCardClick);

		masterCardLayout = binding.paywithmastercard;
		masterCardLayout.setOnClickListener(this::onMasterCardClick);

		visaCardLayout = binding.paywithvisacard;
		visaCardLayout.setOnClickListener(this::onVisaCardClick);

		bankAppLayout = binding.paywithbank;
		bankAppLayout.setOnClickListener(this::onBankAppClick);
	}

	private void handleBackClick(View v) {
        onBackClicked();
    }

	private void onDebitCardClick(View v) {
        sendPaymentRequest(R.id.paywithdebitcard);
	}

	private void onMasterCardClick(View v) {
        sendPaymentRequest(R.id.paywithmastercard);
	}

	private void onVisaCardClick(View v) {
        sendPaymentRequest(R.id.paywithvisacard);
	}

	private void onBankAppClick(View v) {
        sendPaymentRequest(R.id.paywithbank);
	}

	/**
	 * Called from onUpdateUI after a successful request 53. The switch sets title, brand and
	 * payment_type for the four row ids; any other id leaves them out of the bundle.
	 */
	public final void navigateToPaymentInfo(WorldLineDetails result) {
		Intent paymentInfoIntent = new Intent(this, InvoicePaymentInfoActivity.class);
		Bundle bundle = new Bundle();
		switch (selectedPaymentId) {
			case R.id.paywithbank:
				bundle.putString("title", getString(R.string.pay_with_banking_app));
				bundle.putString("brand", "BancontactApp");
				bundle.putString("payment_type", "bankingapp");
				break;
			case R.id.paywithdebitcard:
				bundle.putString("title", getString(R.string.pay_by_debitcard));
				bundle.putString("brand", "BancontactCard");
				bundle.putString("payment_type", "bancontact_card");
				break;
			case R.id.paywithmastercard:
				bundle.putString("title", getString(R.string.pay_with_masterdvard));
				bundle.putString("brand", "Mastercard");
				bundle.putString("payment_type", "mastercard");
				break;
			case R.id.paywithvisacard:
				bundle.putString("title", getString(R.string.pay_by_visacard));
				bundle.putString("brand", "VISA");
				bundle.putString("payment_type", "visa");
				break;
		}
		// status is a string resource id, so the resolved localized text is sent, not the number.
		bundle.putString("invoice_status", getResources().getString(status));
		bundle.putString("invc_no", invoiceNumber);
		// Decimal commas become points, so an amount of "12,50" is sent as "12.50"; amount comes
		// from the extras read in readInvoiceExtras.
		bundle.putString("amount",  amount.contains(",")?amount.replace(",", "."):amount);
		bundle.putParcelable("worldLineDetail", result);
		paymentInfoIntent.putExtras(bundle);
		this.startActivityForResult(paymentInfoIntent, PAYMENT_ACTIVITY_CODE);
	}

	/**
	 * Entry point for all four payment rows and for repeats through sendCurrentRequest.
	 */
	public final void sendPaymentRequest(int selectedPaymentId) {
		if(selectedPaymentId==R.id.paywithbank){
			// The bank row label is set in onStart; when it reads as the download prompt, the
			// store-search screen opens instead and there is no tracking and no request.
			if(bankAppText.getText().toString().equalsIgnoreCase(getString(R.string.downloadbanking_app))){
				startActivity(new Intent(this, BankAppSearchActivity.class));
				return;
			}
		}
		trackPaymentMethodById(selectedPaymentId);
		this.selectedPaymentId = selectedPaymentId;
		HashMap<String, Object > param = new HashMap<>();
		// Request id 53 is how onUpdateUI recognises the response, and this activity is registered
		// as the listener that receives it.
		param.put("URL", MobistarConstants.SINVOICES_WL_HASH_API);
		param.put("REQUEST_ID", 53);
		param.put("LISTENER", this);
		HashMap<String, String> requestParam = new HashMap<>();
		requestParam.put("appFlow", "inv-payment");
		param.put("REQUEST_PARAMS", requestParam);
		InvoiceBusinessManager invoiceBusinessManager = (InvoiceBusinessManager) BusinessManagerFactory.getBusinessManager(4);
		invoiceBusinessManager.sendRequest(param);
		// The progress indicator is hidden again at the start of onUpdateUI.
		MUtility.showProgress(this);
	}

    @Override
	public void onUpdateUI(HashMap<String, Object> param) {
		MUtility.hideProgress();
		// Both values are unboxed from the map, so the response map must carry them as Integers.
		int responseCode = (Integer) param.get("responseCode");
		int requestId = (Integer) param.get("REQUEST_ID");
		switch (requestId) {
			// WorldLine hash request
			case 53:
				if(responseCode == 0) {
					WorldLineDetails details = (WorldLineDetails)param.get("response");
					if(details != null) {
						navigateToPaymentInfo(details);
					}else {
						MUtility.showErrorDialog(this,getString(R.string.technical_error),null);
					}
				} else if(responseCode == -2) {
					// For -2 the base class handler takes over, after this activity is marked as
					// the current one.
					super.setCurrentActivity(this);
					super.onUpdateUI(param);
				} else if(responseCode == -1 ) {
					MUtility.showErrorDialog(this, (String) param.get("errorMessage"), null);
				}
				break;
			// payment feedback coming back from the deeplink
			case 54:
				if(responseCode == -1) {
					showErrorMessage((String) param.get("errorMessage"));
				}else if(responseCode == 0){
					// On success the message and both tracking calls are keyed by deeplinkParam,
					// and the message is shown in the same dialog used for failures.
					String feedbackMessage= MoreInfoContentDataSource.getMessageForFeedbackParam(deeplinkParam);
					trackFeedbackEvent(deeplinkParam);
					InvoiceTealiumTracker.trackErrorView(deeplinkParam, feedbackMessage,getResources().getString(status));
					showErrorMessage( ""+feedbackMessage);
				}
				break;
			// Request 1 goes straight to the base class handler after this activity is marked as
			// current.
			case 1:
				super.setCurrentActivity(this);
				super.onUpdateUI(param);
		}
	}

	@Override
	public void createView() {
        binding = InvoicePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
		// INVISIBLE hides the arrow of the shared invoice row layout but keeps its space, so the
		// row layout does not shift.
		arrowImage.setVisibility(View.INVISIBLE);
		titleText.setText(getResources().getString(R.string.Invoice_Payment));
		readInvoiceExtras();
	}

    public void onBackClicked() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before content is set, so it comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Expects the extras status, date, amount, outStandingAmount, invc_no and image in the
	 * launching intent; status must be a valid string resource id, as it is resolved below.
	 */
	public final void readInvoiceExtras() {
		extras = this.getIntent().getExtras();
		status = extras.getInt("status");
		date =extras.getString("date");
		amount = extras.getString("amount");
		outstandingAmount = extras.getFloat("outStandingAmount");
		invoiceNumber = extras.getString("invc_no", null);
		image = extras.getInt("image");
		statusText.setText(status);
		dateText.setText(date);
		amountText.setText(amount);
		// Compares the localized status text with the word Overdue, ignoring case; any other text
		// keeps the default icon.
		if(getResources().getString(status).equalsIgnoreCase("Overdue")){
			statusImage.setImageResource(R.drawable.ic_overdue);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the payment info screen is handled here; every other
		// result goes to the base class.
		if (requestCode == PAYMENT_ACTIVITY_CODE && resultCode == RESULT_OK) {
			String deeplinkData = data.getStringExtra(MainActivity.EXTRA_DEEPLINK);
			// When the deeplink has a query part, the first element from getResultAndData becomes
			// deeplinkParam; otherwise the previous value is kept.
			if(deeplinkData != null && deeplinkData.contains("?")){
				String[] arguments = MUtility.getResultAndData(deeplinkData);
				deeplinkParam = arguments[0];
			}
			// The full deeplink, not just its parsed part, is passed on with a new
			// InvoiceDataManager bound to this activity.
			MUtility.checkArgumentsToFireRequest(data.getStringExtra(MainActivity.EXTRA_DEEPLINK), new InvoiceDataManager(InvoicePayAmountActivity.this));
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	public final void showErrorMessage(String errorMessage) {
		// The listener only dismisses the dialog, so the user stays on this screen.
		DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		MUtility.showErrorDialog(this, errorMessage, listener);
	}
	@Override
	public void sendCurrentRequest(int requestId) {
		sendPaymentRequest(selectedPaymentId);
	}

	/**
	 * Ids other than the four payment rows send no tracking event.
	 */
	public final void trackPaymentMethodById(int paymentId) {
		switch (paymentId) {
			case R.id.paywithbank:
				trackPaymentMethod("BancontactApp");
				break;
			case R.id.paywithdebitcard:
				trackPaymentMethod("BancontactCard");
				break;
			case R.id.paywithmastercard:
				trackPaymentMethod("Mastercard");
				break;
			case R.id.paywithvisacard:
				trackPaymentMethod("VISA");
				break;
		}
	}

	public final void trackPaymentMethod(String paymentMethod) {
		HashMap<String, Object> event = new HashMap<>();
		event.put("event_cat", "invoice payment");
		event.put("event_action", "payment method");
		event.put("event_label", paymentMethod);
		// The event value is the float outstanding amount from the extras, not the displayed
		// amount string.
		event.put("event_value", outstandingAmount);
		TrackingHelper.trackView(event, "payment_method");
	}

	/**
	 * Called from onResume, so every return to this screen logs a page view with the user's
	 * number, plan and resolved invoice status.
	 */
	public final void trackInvoicePaymentView() {
		HashMap<String, Object> data = new HashMap<>();
		UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
		String msisdn = userProfileModel.getMSISDN();
		data.put("user_id", msisdn);
		data.put("user.profile.currentPlan", userProfileModel.getTariffPlan());
		data.put("user.profile.invoiceStatus", getResources().getString(status));
		data.put("page.pageInfo.pageName", "invoice payment method");
		TrackingHelper.trackView(data, "invoice_payment_method");
	}

	public final void trackFeedbackEvent(String feedbackParam)
	{
		String feedbackValue = "";
		// Maps each known deeplink result to an event name, for example time-out to
		// Invoice_Feedback_Time_Out; trackEvent is still called when the value matches no case.
		switch (feedbackParam) {
			case "ok":
			{
				feedbackValue = "Invoice_Feedback_Ok";
				break;
			}
			case "cancel":
			{
				feedbackValue = "Invoice_Feedback_Cancel";
				break;
			}
			case "refused":
			{
				feedbackValue = "Invoice_Feedback_Refused";
				break;
			}
			case "exception":
			{
				feedbackValue = "Invoice_Feedback_Exception";
				break;
			}
			case "uncertain":
			{
				feedbackValue = "Invoice_Feedback_Uncertain";
				break;
			}
			case "time-out":
			{
				feedbackValue = "Invoice_Feedback_Time_Out";
				break;
			}
			default:
				break;
		}
		TrackingHelper.trackEvent(feedbackValue);
	}

	@Override
	public void onResume() {
		super.onResume();
        trackInvoicePaymentView();
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			// check whether a banking app can handle the payment scheme
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("bepgenapp://DoTx"));
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			// queryIntentActivities with no flags lists the activities that can open this URI, and
			// a non-empty list means a handler is installed.
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(i, 0);
			if(null != list && list.size() > 0) {
				// These labels drive sendPaymentRequest, which compares the row text with the
				// download string to choose between paying and opening BankAppSearchActivity.
				bankAppText.setText(getString(R.string.pay_with_banking_app));
				bankAppDescText.setText(getString(R.string.make_sure_bankingap_configured));
			} else {
				bankAppText.setText(getString(R.string.downloadbanking_app));
				bankAppDescText.setText(getString(R.string.install_configer_bankingapp));
			}
		}catch(Exception e) {
			// Any failure is only logged, and the labels keep whatever text they had.
			e.printStackTrace();
		}
	}
}
