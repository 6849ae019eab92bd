/*
 * Shows the options-management web page for either the signed-in line or a sibling account passed
 * in the intent, inside a WebView authenticated by a JWT cookie. onCreate inflates the layout and
 * calls initViews, which configures the WebView and asks JwtTokenDataManager for a token. The
 * token arrives later in onJwtTokenAvailable, which calls initWebView to build the page URL from
 * msisdn, set the ng-auth cookie and load the page. CustomWebViewClient hides the progress
 * indicator when the page finishes, and replaces the WebView with an error dialog if the main page
 * failed to load. Leaving through exitActivity or the back key deletes cookies for the host
 * recorded in initWebView.
 */
package com.orange.tariff.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.enums.AccessProfile;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsImaginePlanBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class ManageOptionsImaginePlanActivity extends BaseActivity implements View.OnClickListener, JwtTokenListener {
    /**
     * Shared with CustomWebViewClient through getWebView; its visibility is switched when a page
     * finishes loading.
     */
    public WebView webView;
    /**
     * Full page URL set by initWebView; onReceivedError compares request URLs against it so that
     * only failures of the main page mark an error.
     */
    public String url;
    /**
     * Line number in national form, with separators stripped and the first 32 replaced by 0,
     * appended to the page URL.
     */
    public String msisdn;
    public String bscsId;
    public RelativeLayout errorLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    /**
     * Host of the services origin, set in initWebView and passed to MUtility.deleteCookies when
     * the screen is left.
     */
    public String host;
    public ActivityManageOptionsImaginePlanBinding binding;

    /**
     * Static accessors the inner client uses to reach this activity's fields.
     */
    public static WebView getWebView(ManageOptionsImaginePlanActivity obj) {
        return obj.webView;
    }

    public static String getUrl(ManageOptionsImaginePlanActivity obj) {
        return obj.url;
    }

    private void initViews() {
        binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(view -> onBackButtonClicked(view));
        toolbarTitle = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        // B2B non-split-billed profiles get a view-only title, and the error layout is made
        // visible for them.
        AccessProfile customerAccessProfile = FeatureAccessDataManager.getInstance(this).getCustomerAccessProfile();
        if (customerAccessProfile == AccessProfile.ProfileB2BNonSplitBilled)
            toolbarTitle.setText(R.string.label_view_options);
        else
            toolbarTitle.setText(R.string.label_manage_option);
        errorLayout = binding.layoutErrMangeOptions.rlErrMangeOptions;
        if (customerAccessProfile == AccessProfile.ProfileB2BNonSplitBilled)
            errorLayout.setVisibility(View.VISIBLE);
        // The WebView is looked up by id rather than through binding; JavaScript and DOM storage
        // are turned on for the page.
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // initWebView replaces this client with a fresh one before loading, so any hasError set
        // here does not carry over.
        ManageOptionsImaginePlanActivity.CustomWebViewClient customWebViewClient = new ManageOptionsImaginePlanActivity.CustomWebViewClient();
        webView.setWebViewClient(customWebViewClient);
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        // A non-null SiblingAccountsProfile under secondayAccData switches the screen to that
        // secondary account; otherwise the stored user profile is used.
        if (getIntent().hasExtra("secondayAccData") && getIntent().getParcelableExtra("secondayAccData") != null) {
            SiblingAccountsProfile siblingAccountsProfile = getIntent().getParcelableExtra("secondayAccData");
            msisdn = siblingAccountsProfile.getMsisdn();
            // Example: 32 470 12 34 56 becomes 32470123456 after stripping separators, and
            // 0470123456 after replaceFirst below.
            msisdn = PhoneNumberUtils.stripSeparators(msisdn);
            // country code prefix is replaced by the national prefix
            msisdn = msisdn.replaceFirst("32", "0");
            bscsId = siblingAccountsProfile.getBscsId();

            // The progress indicator stays up until onJwtTokenAvailable or onJwtTokenNotAvailable
            // hides it.
            MUtility.showProgress(this);
            // The token request gets the sibling's raw msisdn rather than the normalized one; the
            // primary-account branch passes null instead.
            jwtTokenDataManager.getApiData(this, bscsId, siblingAccountsProfile.getMsisdn());
            TrackingHelper.trackScreen("Secondary_ManageOption_Imagine");
        } else {
            msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
            msisdn = PhoneNumberUtils.stripSeparators(msisdn);
            msisdn = msisdn.replaceFirst("32", "0");
            bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();

            MUtility.showProgress(this);
            jwtTokenDataManager.getApiData(this, bscsId, null);
            TrackingHelper.trackScreen("ManageOption_Imagine");
        }
    }

    private void onBackButtonClicked(View view) {
        exitActivity();
    }

    /**
     * Builds the page URL as base + manage-options path + msisdn + UTM query, for example
     * path0470123456?utm_medium=app&..., so msisdn must already be set by initViews.
     */
    private void initWebView(String token) {
        MUtility.showProgress(this);
        String url = "https://myservices.operator.example" + getResources().getString(R.string.url_manage_options);
        String utmTracking = "?utm_medium=app&utm_source=myorange&utm_campaign=" + getResources().getString(R.string.utm_manage_options);
        // The JWT goes into an ng-auth cookie scoped to the parent domain, so requests to that
        // domain carry it.
        String authKey = "ng-auth=" + token + ";domain=.operator.example";
        Uri uri = Uri.parse("https://myservices.operator.example");
        host = uri.getHost();
        this.url = url + msisdn + utmTracking;
        // sync pushes the new cookie to storage before loadUrl runs.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(this.url, authKey);
        cookieSyncManager.sync();
        // A new client starts with hasError false for this load.
        webView.setWebViewClient(new ManageOptionsImaginePlanActivity.CustomWebViewClient());
        webView.loadUrl(this.url);
    }

    /**
     * Cookies are deleted once the activity finishes, so the token cookie does not stay behind
     * after the screen closes.
     */
    public void exitActivity() {
        this.finish();
        MUtility.deleteCookies(host);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MUtility.deleteCookies(host);
        // Records in AppState whether onPause ran before back was pressed.
        if (inBackground)
            AppState.appInBackground = true;
        else
            AppState.appInBackground = false;
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    /**
     * Only the btnLeft id is handled here; clicks from other views do nothing.
     */
    @Override
    public void onClick(View view) {
        {
            if (view.getId() == R.id.btnLeft) {
                if (inBackground)
                    AppState.appInBackground = true;
                else
                    AppState.appInBackground = false;
                finish();
            }
        }
    }

    /**
     * Set by onPause; onBackPressed and onClick copy it into AppState.appInBackground.
     */
    public boolean inBackground = false;

    @Override
    public void onPause() {
        super.onPause();
        inBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, and setContentView follows
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityManageOptionsImaginePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * A null or empty token is handled like a missing one. The error dialog gets this activity as
     * its listener.
     */
    @Override
    public void onJwtTokenAvailable(String token) {
        MUtility.hideProgress();
        if (!TextUtils.isEmpty(token))
            initWebView(token);
        else {
            MUtility.showErrorDialog(ManageOptionsImaginePlanActivity.this, getString(R.string.error_jwt_token), this);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        MUtility.showErrorDialog(ManageOptionsImaginePlanActivity.this, getString(R.string.error_jwt_token), this);
    }

    /**
     * Dialog button handler: closes the dialog and then the screen.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.finish();
    }

    /**
     * Tracks whether the main page failed to load, and when loading finishes decides between
     * showing the WebView and showing an error dialog.
     */
    public class CustomWebViewClient extends WebViewClient {
        /**
         * Set by either onReceivedError overload and read in onPageFinished; each new client
         * starts at false.
         */
        public boolean hasError = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Progress hiding is wrapped in its own try, so a failure there does not skip the
            // visibility update.
            try {
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!hasError)
                ManageOptionsImaginePlanActivity.getWebView(ManageOptionsImaginePlanActivity.this).setVisibility(View.VISIBLE);
            else {
                ManageOptionsImaginePlanActivity.getWebView(ManageOptionsImaginePlanActivity.this).setVisibility(View.GONE);
                try {
                    MUtility.showErrorDialog(ManageOptionsImaginePlanActivity.this, ManageOptionsImaginePlanActivity.this.getString(R.string.error_jwt_token), ManageOptionsImaginePlanActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 23 and later, only an error for the exact main page URL counts; failures of
            // sub-resources such as images are ignored.
            if (request.getUrl().toString().equals(ManageOptionsImaginePlanActivity.getUrl(ManageOptionsImaginePlanActivity.this))) {
                hasError = true;
            }
        }

        /**
         * The older overload marks an error for any failing URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses any page with a certificate error instead of proceeding.
            handler.cancel();
        }

        /**
         * Loads every followed link in this same WebView instead of handing it to another app;
         * returning true tells WebView the navigation is handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
