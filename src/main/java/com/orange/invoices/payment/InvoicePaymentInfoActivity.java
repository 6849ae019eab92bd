package com.orange.invoices.payment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.home.ui.MainActivity;
import com.orange.listeners.IUIListener;
import com.orange.models.WorldLineDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.InvoicePaymentWebviewBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is for WebView
 */

public class InvoicePaymentInfoActivity extends BasePermissionsActivity implements View.OnClickListener, IUIListener {
	public TextView titleView;
	public ImageButton backButton;
	public String pageTitle;
	public String invoiceStatus, paymentType, amount, invoiceNumber;
	public WebView webView;
	public String wlUrl, wlTimestamp, wlHash;
	public String msisdn;
	public static final SimpleDateFormat timestampFormat = new SimpleDateFormat(
			"yyyy.MM.dd.HH.mm.ss");
	public String channel;
	public String language;
	public String brand;
	public String tariffPlan;
	public AlertDialog dialog;
	/**
	 * Set by either onReceivedError override and read in onPageFinished. It is only ever set to
	 * true, so after one failure every later page finish shows the error dialog.
	 */
	public boolean loadFailed;
	public InvoicePaymentWebviewBinding binding;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void createView() {
		binding = InvoicePaymentWebviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		titleView =  binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
		backButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
		backButton.setOnClickListener(v -> onLeftButtonClick(v));
		// Assumes the launching Intent carries extras, including a WorldLineDetails parcelable
		// under worldLineDetail; neither is null-checked before use.
		Bundle bundle = getIntent().getExtras();
		pageTitle = bundle.getString("title");
		invoiceStatus = bundle.getString("invoice_status");
		paymentType = bundle.getString("payment_type");
		msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
		tariffPlan = UserProfileDataSource.getUserProfileData()
				.getTariffPlan();
		// Drops separators so the number goes into the query compactly, e.g. "06 12-34" becomes
		// "061234".
		msisdn = PhoneNumberUtils.stripSeparators(msisdn);
		amount = bundle.getString("amount");
		amount = amount.replaceAll("\\s+", ""); // removes all whitespace
		// from the string.
		invoiceNumber = bundle.getString("invc_no");
		// Reads the stored language setting, falling back to "en", and upper-cases it, e.g. "fr"
		// becomes "FR".
		language = MUtility.getSetting(InvoicePaymentInfoActivity.this,
				"lang", "en").toUpperCase();
		channel = "Mobile";
		brand = bundle.getString("brand");

		WorldLineDetails info = bundle
				.getParcelable("worldLineDetail");
		wlUrl = info.getWlUrl();
		wlTimestamp = info.getWlTimestamp();
		wlHash = info.getWlHash();

		titleView.setText(pageTitle);

		webView = findViewById(R.id.payment_view);
		WebSettings webSettings = webView.getSettings();
		// Clears SSL choices, form data, cache and history before the first load, so nothing from
		// an earlier payment session carries into this page.
		webView.clearSslPreferences();
		webView.clearFormData();
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearMatches();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Stays hidden until onPageFinished finds no recorded load failure.
		webView.setVisibility(View.GONE);

		String url = wlUrl
				+ "?MSISDN="
				+ msisdn
				+ "&device="
				+ channel
				+ "&callbackurl="
				+ "myorange://invoices/"
				+ "&timestamp="
				+ wlTimestamp
				+ "&hash="
				+ wlHash
				+ "&invoice_nb="
				+ invoiceNumber
				+ "&amount="
				+ amount.substring(0, (amount.length() - 1))
				+ "&scenario=APP&brand=" + brand;
		// The client is set before loadUrl so the first page's start, finish and error events
		// reach it.
		webView.setWebViewClient(new PaymentWebViewClient());
		webView.loadUrl(url); 
	}

	public class PaymentWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			MUtility.writeFileLogs("Invoices onPageFinished URL :" + url);
			try {
				// If hiding the progress indicator throws, loading is stopped, but the visibility
				// decision below still runs.
				MUtility.hideProgress();
			} catch (Exception e) {
				if (null != getWebView()) {
					getWebView().stopLoading();
				}
				e.printStackTrace();
			}
			if (!isLoadFailed()) {// if page loads successfully, display the
				// webview
				getWebView().setVisibility(View.VISIBLE);
			} else {
				// If page is not loaded, change the visibility of webview to
				// gone state and show an error dialog.
				getWebView().setVisibility(View.GONE);
				// The dialog's only button finishes the activity, so a failed load always ends
				// this screen.
				showErrorDialog(getWebView());
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			MUtility.writeFileLogs("Invoices onPageStarted URL :" + url);
			try {
				// If showing progress throws, the load is stopped rather than left running without
				// an indicator.
				MUtility.showProgress(InvoicePaymentInfoActivity.this);
			} catch (Exception e) {
				if (null != getWebView()) {
					getWebView().stopLoading();
				}
				e.printStackTrace();
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// Both overloads share handleUrl. Returning true keeps the WebView from loading the
			// URL itself; false lets it load.
			return handleUrl(url);
		}


		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
			if (request == null) {
				return false;
			}
			String url = request.getUrl().toString();
			return handleUrl(url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			super.onReceivedError(view, errorCode, description, failingUrl);
			MUtility.writeFileLogs("Invoices onReceivedError URL :" + failingUrl);
			if (!failingUrl.toString().startsWith("myorange://")) {
				setLoadFailed(true);
			}
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

			super.onReceivedError(view, request, error);
			MUtility.writeFileLogs("Invoices onReceivedError URL :" + request.getUrl().toString());

			// Newer callback counts only main-frame failures, so a broken image or script does not
			// hide the page.
			if (request.isForMainFrame()
					&& !request.getUrl().toString().startsWith("myorange://")) {
				setLoadFailed(true);
			}
		}

		/**
		 * The message text comes from MoreInfoContentDataSource under "Exception". The dialog is
		 * not cancelable, so OK is the only way out, and OK always destroys the WebView and
		 * finishes.
		 */
		public final void showErrorDialog(WebView webView) {
			AlertDialog.Builder builder = new AlertDialog.Builder(InvoicePaymentInfoActivity.this);
			String error_msg = MoreInfoContentDataSource
					.getMessageForFeedbackParam("Exception");

			builder.setTitle(getString(com.v3d.eps.R.string.app_name));
			builder.setMessage(error_msg);
			builder.setPositiveButton(getString(R.string.ok_str),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// For any brand other than "void" (ignoring case), the caller gets
							// RESULT_CANCELED. For "void", the activity finishes without setting a
							// result here.
							if (!getBrand().equalsIgnoreCase("void")) {

								Intent intent = new Intent(
										InvoicePaymentInfoActivity.this,
										InvoicePayAmountActivity.class);
								setResult(RESULT_CANCELED, intent);
							}
							webView.destroy();
							finish();
						}
					});
			setDialog(builder.create());
			getDialog().setCancelable(false);
			getDialog().show();
		}

	}

	private boolean handleUrl(String url) {
		MUtility.writeFileLogs("Invoices handleUri URL :" + url);
		// Callback from the payment page. A URL whose result (feedBackParam, the first query value)
		// is "OK" counts as success and opens MainActivity with the deep link; every other myorange
		// URL returns a result to the caller.
		if (url.startsWith("myorange://")) {
			// Only index 0 of getResultAndData is checked. Anything other than exactly "OK" falls
			// through to the result branch below.
			if ("OK".equals(MUtility.getResultAndData(url)[0])) {
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				Intent intent = new Intent(InvoicePaymentInfoActivity.this,
						MainActivity.class);
				Log.d("InvoicePaymentLog", " replace : "
						+ url.replace("myorange://", ""));
				intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace(
						"myorange://", ""));
				intent.putExtra("invoiceStatus",
						invoiceStatus);
				intent.putExtra("paymentType", paymentType);
				intent.putExtra("amount", amount);
				startActivity(intent);
				return true;
			}
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			// Both branches return RESULT_OK with the same scheme-less deep link. Only the
			// Intent's target class differs by brand.
			if (!brand.equalsIgnoreCase("void")) {
				Intent intent = new Intent(InvoicePaymentInfoActivity.this,
						InvoicePayAmountActivity.class);
				intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace(
						"myorange://", ""));
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Intent intent = new Intent(InvoicePaymentInfoActivity.this,
						MainActivity.class);
				intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace(
						"myorange://", ""));
				setResult(RESULT_OK, intent);
				finish();
			}
			return true;
		} else if (url.startsWith("bepgenapp://DoTx")) {
			try {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);

				// Asks the package manager whether any installed app can handle the bepgenapp link
				// before launching it.
				List<ResolveInfo> activities = getPackageManager()
						.queryIntentActivities(intent, 0);
				if (activities != null && activities.size() > 0) {
					try {
						JSONObject successData = new JSONObject();
						successData.put("invoiceStatus",
								invoiceStatus);
						successData.put("paymentType",
								paymentType);
						successData.put("amount", amount);
						// Persists status, type and amount as JSON through MUtility before this
						// activity finishes and the banking app opens.
						MUtility.setSuccessInvoiceData(
								InvoicePaymentInfoActivity.this, successData);
						TrackingHelper
								.trackEvent("Invoice_Payment_Open_Banking_App");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					finish();
					startActivity(intent);
				} else {
					getWebView().setVisibility(View.GONE);
					TrackingHelper
							.trackEvent("Invoice_Payment_No_Banking_App");
					// In this dialog, the negative button opens BankAppSearchActivity and the
					// positive button just finishes. Any other button leaves the activity open
					// with the WebView hidden.
					MUtility.showErrorDialog(
							InvoicePaymentInfoActivity.this,
							getResources().getString(R.string.no_app),
							getResources().getString(R.string.help_moreinfo_title),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									if (which == DialogInterface.BUTTON_NEGATIVE) {
										TrackingHelper
												.trackEvent("Invoice_Payment_Search_Banking_App");
										Intent intent = new Intent(
												InvoicePaymentInfoActivity.this,
												BankAppSearchActivity.class);
										startActivity(intent);
										finish();
									}
									if (which == DialogInterface.BUTTON_POSITIVE) {
										finish();
									}
								}
							});

				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns true even when an exception was swallowed above, so the WebView never tries
			// to load a bepgenapp URL itself.
			return true;
		}
		// Any other URL is loaded normally inside the WebView.
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnLeft) {
			finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature only takes effect before a content view is set, such as the one set
		// in createView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	public final void onLeftButtonClick(View v) {
		onBackClicked();
	}

	public void onBackClicked() {
		showExitConfirmation();
	}

	@Override
	public void onBackPressed() {
		showExitConfirmation();
	}

	/**
	 * The back key and the toolbar button both come here. Only the positive button finishes; any
	 * other choice keeps the payment page open.
	 */
	public final void showExitConfirmation() {
		MUtility.showPaymentConfirmationDialog(this,
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							finish();
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		// The null check covers destruction before createView has assigned the WebView.
		if (null != webView) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards pause and resume to the WebView, so the page is paused and resumed together
		// with the activity.
		if (null != webView) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != webView) {
			webView.onResume();
		}
	}

	private WebView getWebView() {
		return webView;
	}

	private void setDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}

	private AlertDialog getDialog() {
		return dialog;
	}

	public String getBrand() {
		return brand;
	}

	private boolean isLoadFailed() {
		return loadFailed;
	}

	private boolean setLoadFailed(boolean b) {
		return loadFailed = b;
	}
}
