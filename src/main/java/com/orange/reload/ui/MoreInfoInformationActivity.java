package com.orange.reload.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.home.ui.MainActivity;
import com.orange.listeners.IUIListener;
import com.orange.moreinfo.ui.DCBUrlActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityReloadMoreHelpBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

/**
 * This activity is to show the all informations
 */

public class MoreInfoInformationActivity extends BasePermissionsActivity implements IUIListener {
	/**
	 * The text encoding of the web content
	 */
	private static final String ENCODING = "utf-8";
	/**
	 * The string representation of MIME type
	 */
	private static final String MIME_TYPE = "text/html";
	/**
	 * The field that holds  {@link TextView}
	 */
	public TextView titleView;
	/**
	 * The field that holds  {@link ImageButton}
	 */
	public ImageButton backButton;
	/**
	 * The field that holds  {@link WebView}
	 */
	public WebView webView;
	/**
	 * field to hold content title
	 */
	public String contentTitle;

	/**
	 * field to hold Reload content
	 */
	public String reloadContent;
	/**
	 * field to hold Usage content
	 */
	public String usageContent;
	/**
	 * field to hold OutOfBundle content
	 */
	public String outOfBundleContent;
	/**
	 * field to hold OTY content
	 */
	public String otyContent;
	/**
	 * field to hold extras content
	 */
	public Bundle extrasBundle;

	/**
	 * field to hold text view for unavailable page
	 */
	public TextView unavailableTextView;

	/**
	 * field to hold the info image view
	 */
	public ImageView imageView;

	/**
	 * field to hold text view for no information
	 */
	public TextView noDataTextView;

	/**
	 * field to hold text view for hide layout
	 */
	public TextView hideTextView;

	/**
	 * binding class Field that holds {@link ActivityReloadMoreHelpBinding}
	 */
	public ActivityReloadMoreHelpBinding binding;

	@Override
	public void createView() {
		binding = ActivityReloadMoreHelpBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		/** Bind all the views. */
		bindViews();
		webView = binding.reloadHelpView;
		// JavaScript and DOM storage are enabled for the loaded HTML content.
		webView.getSettings().setJavaScriptEnabled(true); // enable javascript
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDefaultTextEncodingName(ENCODING);
		noDataTextView = (TextView) findViewById(R.id.noDataTxt);
		// Content is loaded before the client is set, so links tapped in content loaded here are
		// handled once setup completes.
		loadContentForTitle();
		setupWebViewClient();

	}

	/**
	 * binding the view
	 */
	private void bindViews() {
		titleView = (TextView) binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
		backButton = (ImageButton) binding.toolbar.titleToolbar.findViewById(R.id.button_left);
		backButton.setOnClickListener(v -> handleBackClick(v));
		imageView = binding.imageInfo;
		hideTextView = binding.textHide;
		unavailableTextView = binding.textPageUnavailable;
	}

	/**
	 * method to handle back click
	 */
	private void handleBackClick(View v) {
		onBackClicked();
	}

	/**
	 * method to load the information according to the content
	 */
	public final void loadContentForTitle() {
		extrasBundle = getIntent().getExtras();
		// The content is chosen by the extra "titel". The activity needs extras carrying that key,
		// or the calls below fail on null.
		contentTitle = extrasBundle.getString("titel");
		if (contentTitle.equalsIgnoreCase("Reload")) {
			reloadContent = MoreInfoContentDataSource.getMessageForContentID("Reload");
			titleView.setText(getResources().getString(R.string.reload_info));
			// A null base URL loads the stored HTML with no origin for relative links.
			webView.loadDataWithBaseURL(null, reloadContent, MIME_TYPE, ENCODING, null);
			MUtility.writeToLog3("Myorange;;;;;;;", "Reload screeen launch");
		} else if (contentTitle.equalsIgnoreCase("MyUsage")) {
			usageContent = "";
			usageContent = MoreInfoContentDataSource.getMessageForContentID("Usage");
			
			titleView.setText(getResources().getString(R.string.help_moreinfo_title));
			// Usage and OutOfBundle show an unavailable message when no content is stored. Reload
			// and OTY load whatever is returned.
			if (!TextUtils.isEmpty(usageContent)) {
				unavailableTextView.setVisibility(View.GONE);
				webView.loadDataWithBaseURL(null, usageContent, MIME_TYPE, ENCODING, null);
			} else {
				unavailableTextView.setVisibility(View.VISIBLE);
			}
			MUtility.writeToLog3("Myorange;;;;;;", "usage  screen launch");
		} else if (contentTitle.equalsIgnoreCase("OTY")) {
			otyContent = MoreInfoContentDataSource.getMessageForContentID("OTY");
			titleView.setText(getResources().getString(R.string.menu_loyalty));
			webView.loadDataWithBaseURL(null, otyContent, MIME_TYPE, ENCODING, null);
			// Only OTY shows the info image and the hide text.
			imageView.setVisibility(View.VISIBLE);
			hideTextView.setVisibility(View.VISIBLE);
			MUtility.writeToLog3("Myorange;;;;;;;;", "oty screen launch");
		} else if (contentTitle.equalsIgnoreCase("EBILL")) {
			titleView.setText(getResources().getString(R.string.reload_info));
		} else if (contentTitle.equalsIgnoreCase("OutOfBundle")) {
			outOfBundleContent = "";
			outOfBundleContent = MoreInfoContentDataSource.getMessageForContentID("OutOfBundle");
			titleView.setText(getResources().getString(R.string.help_moreinfo_title));
			
			if (!TextUtils.isEmpty(outOfBundleContent)) {
				unavailableTextView.setVisibility(View.GONE);
				webView.loadDataWithBaseURL(null, outOfBundleContent, MIME_TYPE, ENCODING, null);
			} else {
				unavailableTextView.setVisibility(View.VISIBLE);
			}
			MUtility.writeToLog3("Myorange;;;;;;", "More info Out of Bundle");
		} else {
			titleView.setText("No text found");
		}
	}


	/**
	 * sets up WebView client for DCB and loading URL
	 */
	public final void setupWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// http, https and tel links are opened outside this web view and consumed by
				// returning true.
				if ((null != url && ((url.startsWith("http://")) || (url.startsWith("https://")))) || (url.startsWith("tel:"))) {

					try {
						if (url.contains("#webview")) {
							url = url.replace("#webview", "");
							launchDcbPage(url);
						} else {
							view.getContext().startActivity(
									new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					return true;
				}
				else if (url.contains("myorange://")) {
					Intent intentDeeplink = new Intent(MoreInfoInformationActivity.this, MainActivity.class);
					intentDeeplink.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace("myorange://",""));
					// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of
					// stacking a new one.
					intentDeeplink.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					MoreInfoInformationActivity.this.startActivity(intentDeeplink);
					return true;
				}
				// Any other URL is left to the default WebView handling.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

	}

	/**
	 * method to launch the Dcb page
	 *
	 * @param url message String
	 */

	public final void launchDcbPage(String url) {

		// Entry into the DCB screen is tracked before it is launched.
		TrackingHelper.trackEvent("DCB_Angular_MoreInfo_Entry");
		Intent loadDcbActivity = new Intent(this, DCBUrlActivity.class);
		loadDcbActivity.putExtra("url", url);
		loadDcbActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(loadDcbActivity);
	}

	/**
	 * Called when the back button is clicked
	 */
	public void onBackClicked() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (null != webView) {
			webView.destroy();
		}
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		if (null != webView) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Screen tracking uses the title read in createView. EBILL is intentionally tracked with
		// no screen name.
		if (null != contentTitle) {
			if (contentTitle.equalsIgnoreCase("Reload")) {
				TrackingHelper.trackScreen("Reload_MoreInfo");
			} else if (contentTitle.equalsIgnoreCase("MyUsage")) {
				TrackingHelper.trackScreen("Usage_MoreInfo");
			} else if (contentTitle.equalsIgnoreCase("OTY")) {
				TrackingHelper.trackScreen("Loyalty_MoreInfo");
			} else if (contentTitle.equalsIgnoreCase("EBILL")) {
			} else if (contentTitle.equalsIgnoreCase("OutOfBundle")) {
				TrackingHelper.trackScreen("OOB_MoreInfo");
			}
		}
		if (null != webView) {
			webView.onResume();
		}
	}
}
