/*
 * Shows a help page for the usage screens in a WebView, picking a bundled HTML asset by
 * subscription, customer group and language. Callers build the launch intent through the static
 * getIntent, which stores the subscription under the same key that loadHelpPage reads back.
 * createView inflates the binding, wires the toolbar and then loads the page. The lifecycle
 * overrides forward pause, resume and destroy to the WebView.
 */
package com.orange.usage.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.enums.Subscription;
import com.orange.general.state.MainState;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityUsageInfoBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class UsageInfoActivity extends BasePermissionsActivity {

    public WebView webView;
    public TextView toolbarTitle;
    public ImageButton backButton;
    public ActivityUsageInfoBinding binding;


    private void initViews(){
        toolbarTitle = binding.top.titleToolbar.findViewById(R.id.textview_toolbar_title);
        backButton = binding.top.titleToolbar.findViewById(R.id.button_left);
        backButton.setOnClickListener(this::onBackClicked);
        webView = binding.webviewUsageInfo;
        toolbarTitle.setText(R.string.help_moreinfo_title);
    }

    private void onBackClicked(View v){
        closeScreen();
    }


    /**
     * The extra key equals the value of AbstractUsageFragment.EXTRA_SUBSCRIPTION, so the
     * fragment's subscription can be passed straight through.
     */
    public static Intent getIntent(Context context, Subscription subscription) {
        Intent i = new Intent(context, UsageInfoActivity.class);
        i.putExtra("extraSubscription", subscription);
        return i;
    }

    public final void loadHelpPage() {
        if (webView == null) {
            return;
        }
        // Language comes from the stored "lang" setting, falling back to "en", and is appended to
        // the asset name. For example, "fr" with a hybrid subscription loads
        // moreInfoHybrid_fr.html.
        String lang = MUtility.getSetting(this,
                "lang", "en");

        Subscription subscription = (Subscription) getIntent().getSerializableExtra("extraSubscription");
        if (subscription == Subscription.POSTPAID) {
            // Postpaid customers whose group equals "B2B", ignoring case, get a separate page. Any
            // other group, or a null one, gets the plain postpaid page.
            if ("B2B".equalsIgnoreCase(MainState.customerGroup)) {
                webView.loadUrl("file:///android_asset/moreInfoPostpaidB2B_" + lang + ".html");
            } else {
                webView.loadUrl("file:///android_asset/moreInfoPostpaid_" + lang + ".html");
            }
        } else if (subscription == Subscription.HYBRID) {
            webView.loadUrl("file:///android_asset/moreInfoHybrid_" + lang + ".html");
        } else {
            // Prepaid, a missing extra and any other subscription value all land on the prepaid
            // page.
            webView.loadUrl("file:///android_asset/moreInfoPrepaid_" + lang + ".html");
        }
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void createView() {
        binding = ActivityUsageInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must run before loadHelpPage, because webView is null until initViews sets it,
        // and loadHelpPage does nothing while it is null.
        initViews();
        loadHelpPage();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
        TrackingHelper.trackScreen("Usage_MoreInfo");
    }

}
