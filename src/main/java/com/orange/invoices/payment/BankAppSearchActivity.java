/*
 * Shows a screen with two store links for when no banking app is installed: one opens one specific
 * app's store page, the other runs a store search with a localized query. createView inflates the
 * binding, wires the toolbar back button and both option rows, then fills the title and
 * description. A tap on either row builds a market: view intent, starts it in a new task and
 * closes this screen, so the user does not come back here from the store. InvoicePayAmountActivity
 * opens this screen when its bank row shows the download prompt.
 */
package com.orange.invoices.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.AppSearchActivityBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class BankAppSearchActivity extends BasePermissionsActivity implements View.OnClickListener{

	public TextView titleText;
	public ImageButton  backButton;
	public TextView descriptionText;
	public LinearLayout searchBankingAppLayout;
	public LinearLayout payWithBankLayout;

	public AppSearchActivityBinding binding;

	/**
	 * Must run after the binding is inflated in createView; both option rows share onClick, which
	 * tells them apart by view id.
	 */
	private void bindViews() {
		titleText = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);

		binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
		backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
		backButton.setOnClickListener(this::handleBackClick);

		descriptionText =  binding.searchBankingAppDesc;

		payWithBankLayout = binding.paywithbank;
		payWithBankLayout.setOnClickListener(this);

		searchBankingAppLayout = binding.searchBankingapp;
		searchBankingAppLayout.setOnClickListener(this);
	}

	private void handleBackClick(View v) {
		onBackClicked();
	}

	@Override
	public void createView() {

		binding = AppSearchActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		bindViews();
		titleText.setText(getString(R.string.payment_with_banking_header_title));
		// The description is the localized subtitle, a space, then the text
		// MoreInfoContentDataSource returns for content id Bankapp.
		String info=MoreInfoContentDataSource.getMessageForContentID("Bankapp");
		descriptionText.setText(getString(R.string.other_app_subtitle).concat(" ").concat(info));
	}

	public void onBackClicked() {
		finish();
	}

	@Override
	public void onClick(View v) {
		try {
			int viewId=v.getId();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri location=null;
			switch (viewId) {
			case R.id.paywithbank:
				// The hl parameter comes from the stored lang setting, which defaults to en.
				location = Uri.parse("market://details?id=mobi.inthepocket.bcmc.bancontact&hl="+ MUtility.getSetting(this, "lang", "en"));
				break;
			case R.id.search_bankingapp:
				String link=getString(R.string.search_banking_app);
				location = Uri.parse("market://search?c=apps&q=" + link);
				break;

			default:
				break;
			}
			// If starting the intent throws, for example when nothing can handle the market URI,
			// the exception is caught below and only logged, and finish is skipped, so this screen
			// stays open.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(location);
			startActivity(intent);
			finish();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.trackScreen("Payment_Bank_Search");
	}
}
