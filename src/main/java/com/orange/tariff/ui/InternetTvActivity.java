/*
 * Shows a two-text information screen whose wording, title, tracking and button action depend on
 * the "type" intent extra: TV, SeeMore, InternetFiber or anything else. setupViews sets one of
 * three boolean flags from that extra. onCustomerZoneClicked reads the flags in the same order to
 * pick an action: open the customer zone login in a browser, open the products page in
 * CustomerZoneWebViewActivity, or dial a support number. onClick routes the back and customer zone
 * buttons.
 */
package com.orange.tariff.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.IncludeToolbarWithBackBinding;
import com.orange.myorange.obe.databinding.InternetTvActivityBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

/**
 * Manage my option related to the internet and TV
 */
public class InternetTvActivity extends BaseActivity implements View.OnClickListener {
    public MMTextView text1View;
    public MMTextView text2View;
    public MMButton customerZoneButton;
    public TextView titleText;
    public ImageButton backButton;
    /**
     * At most one of tvOption, seeMoreOption and fiberOption is set, by setupViews from the type
     * extra.
     */
    public boolean tvOption;
    public InternetTvActivityBinding binding;
    public View statusDummyView;
    public boolean fiberOption = false;
    public boolean seeMoreOption = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = InternetTvActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupViews();
    }

    private void setupViews() {
        IncludeToolbarWithBackBinding toolbar = binding.toolbar;
        statusDummyView = toolbar.viewStatusDummy;
        backButton = toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this);
        titleText = toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        customerZoneButton = binding.btnCustomerZone;
        customerZoneButton.setOnClickListener(this);

        text1View = binding.tvText1;
        text2View = binding.tvText2;
        statusDummyView.setVisibility(View.VISIBLE);
        // Default title, kept only when the type extra is missing or empty; every non-empty type
        // replaces it.
        titleText.setText(R.string.label_manage_my_option);
        // A missing or empty type skips all branches, so the texts keep their layout values and no
        // screen view is tracked.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if ("TV".equals(getIntent().getStringExtra("type"))) {
                tvOption = true;
                text1View.setText(R.string.label_tv_1);
                text2View.setText(R.string.label_tv_2);
                titleText.setText(R.string.title_manage_tv);
                TrackingHelper.trackScreen("Manage_TV");
            } else if ("SeeMore".equals(getIntent().getStringExtra("type"))) {
                seeMoreOption = true;
                text1View.setText(R.string.label_seemore_1);
                text2View.setText(R.string.label_seemore_2);
                titleText.setText(R.string.title_see_more_product);
                TrackingHelper.trackScreen("All_My_Products");
            } else if ("InternetFiber".equals(getIntent().getStringExtra("type"))) {
                fiberOption = true;
                text1View.setText(R.string.label_internet_fiber_1);
                text2View.setText(R.string.label_internet_fiber_2);
                titleText.setText(R.string.title_manage_internet);
                // Fiber shows the call label on the button and, unlike the other types, tracks no
                // screen view.
                customerZoneButton.setText(R.string.label_call_the_5000);
            } else {
                // Any other non-empty type, such as "Internet", keeps the layout texts and only
                // switches to the internet title.
                titleText.setText(R.string.title_manage_internet);
                TrackingHelper.trackScreen("Manage_Internet");
            }
        }
    }

    public void onCustomerZoneClicked() {
        // Flags are checked in a fixed order; when none is set, the last branch opens the login
        // page and tracks Manage_Internet_CZ.
        if (tvOption) {
            TrackingHelper.trackEvent("Manage_TV_CZ");
            Utils.openBrowser(this, getResources().getString(R.string.url_mcz_login));
        } else if (seeMoreOption) {
            TrackingHelper.trackEvent("All_My_Products_CZ");
            // Page path and campaign name come from string resources, while medium and source are
            // fixed query values.
            String url = "https://myservices.telco.example" + getResources().getString(R.string.url_see_all_products) + "?utm_medium=app&utm_source=myapp&utm_campaign=" + getResources().getString(R.string.utm_see_all_products);
            Intent intent = new Intent(this, CustomerZoneWebViewActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (fiberOption) {
            onCallClicked();
        } else {
            Utils.openBrowser(this, getResources().getString(R.string.url_mcz_login));
            TrackingHelper.trackEvent("Manage_Internet_CZ");
        }

    }

    public void onCallClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; it needs no call permission, and
        // the user still places the call.
        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.label_call_5000)));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in setupViews are handled; any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.button_left_back:
                finish();
                break;
            case R.id.btn_customer_zone:
                onCustomerZoneClicked();
                break;
        }
    }

    @Override
    public void sendCurrentRequest(int i) {

    }
}
