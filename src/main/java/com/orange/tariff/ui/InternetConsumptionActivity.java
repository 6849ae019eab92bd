/*
 * Shows three tiles about internet use (consumption, Wi-Fi connection and useful information)
 * under a toolbar with a back button, and opens the chosen tile's page in WebViewURLActivity. The
 * msisdn arrives as an intent extra, normally set by the static getIntent factory. setupViews
 * keeps it in a field, and openWebViewUrl reads it later and also derives a shortened internet
 * number from it. onClick picks the title, page path and extra info string resources for each tile
 * id, and openWebViewUrl packs them with both numbers into the launch intent.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.general.ui.WebViewURLActivity;
import com.orange.myorange.obe.databinding.ActivityInternetConsumptionBinding;
import com.orange.utils.TrackingHelper;

public class InternetConsumptionActivity extends BaseActivity implements View.OnClickListener {
    public ActivityInternetConsumptionBinding binding;
    public LinearLayout consumptionTile;
    public LinearLayout wifiConnectionTile;
    public LinearLayout usefulInfoTile;
    public TextView toolbarTitle;
    public ImageButton leftButton;
    /**
     * Subscriber number from the launch intent; it stays null when the extra is absent.
     */
    public String msisdn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated before setupViews, which reads the toolbar and tile views from
        // it.
        binding = ActivityInternetConsumptionBinding.inflate(getLayoutInflater());

        setupViews();
        View view = binding.getRoot();
        setContentView(view);
    }

    private void setupViews() {
        if (getIntent() != null && getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
        toolbarTitle = binding.toolbar.titleToolbarBack.findViewById(com.orange.myorange.obe.R.id.textview_toolbar_title_back);
        // Set Title
        toolbarTitle.setText(com.orange.myorange.obe.R.string.label_details_and_consumption);
        // Set click listener
        leftButton = binding.toolbar.titleToolbarBack.findViewById(com.orange.myorange.obe.R.id.button_left_back);
        // The back button only finishes this activity.
        leftButton.setOnClickListener(this::onBackClicked);
        consumptionTile = binding.planLayoutConsumption;
        wifiConnectionTile = binding.planLayoutWifiConnection;
        usefulInfoTile = binding.planLayoutUsefulInfo;
        // All three tiles share this activity as their listener, so onClick tells them apart by
        // view id.
        consumptionTile.setOnClickListener(this);
        wifiConnectionTile.setOnClickListener(this);
        usefulInfoTile.setOnClickListener(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Builds the launch intent; the extra key "msisdn" must match the one setupViews reads.
     */
    public static Intent getIntent(final Context context, String msisdn) {
        Intent intent = new Intent(context, InternetConsumptionActivity.class);
        intent.putExtra("msisdn", msisdn);
        return intent;
    }

    public final void openWebViewUrl(String title, String url, String extraUrlInfo) {
        Intent intent = new Intent(this, WebViewURLActivity.class);
        intent.putExtra("url", url);
        PhoneNumberUtils.stripSeparators(msisdn);
        // Drops the first "32" found in the number, so 32470123456 becomes 470123456, which is
        // sent as internet_msisdn next to the full number.
        String internetMsisdn = msisdn.replaceFirst("32", "");
        intent.putExtra("msisdn", msisdn);
        intent.putExtra("internet_msisdn", internetMsisdn);
        intent.putExtra("title", title);
        intent.putExtra("extra_url_info", extraUrlInfo);
        // If a WebViewURLActivity is already in the task, the activities above it are cleared and
        // that instance receives this intent, instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The bare service address is the fallback for a click on any other view; in that case
        // title and extra info stay empty.
        String url = "https://myservices.telco.example";
        String title = "";
        String extraUrlInfo ="";
        String baseUrl = "https://myservices.telco.example";
        if (v.getId() == com.orange.myorange.obe.R.id.planLayoutUsefulInfo) {
            TrackingHelper.trackEvent("Internet_Useful_Information");
            title = getResources().getString(com.orange.myorange.obe.R.string.tile_useful_info);
            // Each page address is the service base plus a path taken from string resources.
            url = baseUrl + getResources().getString(com.orange.myorange.obe.R.string.url_useful_information);
            extraUrlInfo = getResources().getString(com.orange.myorange.obe.R.string.str_useful_info);
        } else if (v.getId() == com.orange.myorange.obe.R.id.planLayoutConsumption) {
            TrackingHelper.trackEvent("Internet_Consumptions");
            title = getResources().getString(com.orange.myorange.obe.R.string.tile_consumption);
            url = baseUrl + getResources().getString(com.orange.myorange.obe.R.string.url_connection);
            extraUrlInfo = getResources().getString(com.orange.myorange.obe.R.string.str_consumption);
        } else if (v.getId() == com.orange.myorange.obe.R.id.planLayoutWifiConnection) {
            TrackingHelper.trackEvent("Internet_WiFi_Connection");
            title = getResources().getString(com.orange.myorange.obe.R.string.tile_connection);
            url = baseUrl + getResources().getString(com.orange.myorange.obe.R.string.url_connection);
            extraUrlInfo = getResources().getString(com.orange.myorange.obe.R.string.str_connection);
        }
        openWebViewUrl(title, url, extraUrlInfo);
    }

    @Override
    public void sendCurrentRequest(int iRequestID) {
    }
}
