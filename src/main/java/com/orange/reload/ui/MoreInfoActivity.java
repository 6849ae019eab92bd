/*
 * Screen that shows reload help content in a WebView below a toolbar with a title and a back
 * button. Callers build its intent with the static getIntent, which stores a Subscription extra.
 * createView inflates the layout, wires the toolbar and calls loadHelpContent. loadHelpContent
 * sends a request through the more-info content business manager, with this activity as the
 * listener, and shows a progress indicator. The WebView is paused, resumed and destroyed together
 * with the activity.
 */
package com.orange.reload.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.enums.Subscription;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.MoreInfoContentBusinessManager;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityReloadMoreHelpBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;

/**
 * help activity to display help details
 *
 */
public class MoreInfoActivity extends BasePermissionsActivity implements IUIListener {

	/**
	 * intent extra subscription
	 */
	public static final String EXTRA_SUBSCRIPTION = "extraSubscription";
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
	 * binding class Field that holds {@link ActivityReloadMoreHelpBinding}
	 */
	public ActivityReloadMoreHelpBinding binding;

	/**
	 * Callers use this instead of building the intent themselves, so they never handle the extra
	 * key. A null subscription is allowed; loadHelpContent then uses POSTPAID.
	 */
	public static Intent getIntent(Context context, Subscription subscription) {
		Intent intent = new Intent(context, MoreInfoActivity.class);
		intent.putExtra(EXTRA_SUBSCRIPTION, subscription);
		return intent;
	}

	/**
	 * method to request the help content
	 */
	public final void loadHelpContent() {
		MUtility.getSetting(MoreInfoActivity.this,
				"lang", "en");

		// The request is described by a map: URL, segment, a REQUEST_ID of 50 and the listener
		// that receives the response.
		MoreInfoContentBusinessManager moreinfocontentBusinessManager = (MoreInfoContentBusinessManager) BusinessManagerFactory.getBusinessManager(BusinessManagerFactory.MORE_INFO_CONTENT);
		HashMap<String, Object> dataMap = new HashMap<String, Object>();

		dataMap.put("URL", MobistarConstants.SRELOAD_HELP_API);
		// The segment is the subscription passed in the intent, or POSTPAID when none was passed.
		Object subscription = getIntent().getSerializableExtra(EXTRA_SUBSCRIPTION);
		dataMap.put("segment", subscription != null ? subscription : Subscription.POSTPAID);
		dataMap.put("REQUEST_ID", 50);
		dataMap.put("LISTENER", this);
		moreinfocontentBusinessManager.sendRequest(dataMap);

		MUtility.showProgress(this);
	}

	@Override
	public void createView() {

		binding = ActivityReloadMoreHelpBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		 // The title and back button live inside the included toolbar layout and are looked up
		 // there by id, not through the binding.
		 titleView = (TextView) binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        backButton = (ImageButton) binding.toolbar.titleToolbar.findViewById(R.id.button_left);
		backButton.setOnClickListener(v -> handleBackClick(v));
		titleView.setText(getResources().getString(R.string.help_moreinfo_title));
		webView = binding.reloadHelpView;
		loadHelpContent();

		
	}
	/**
	 * method to handle back click
	 */
	private void handleBackClick(View v) {
		onBackClicked();
	}

	public void onBackClicked() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is added to the window, so this
		// call comes before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// webView is null if createView never ran, so each lifecycle hook checks it before calling
		// into it.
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

		if (null != webView) {
			webView.onResume();
		}
	}

}
