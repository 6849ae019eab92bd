/*
 * Shows the tariff-change web page inside a WebView, authenticated with a JWT that is fetched
 * first. initViews configures the WebView and picks either a sibling account from the intent or
 * the logged-in user's number and id. It then asks JwtTokenDataManager for a token. The
 * onJwtTokenAvailable callback either calls initWebView, which stores the token as a cookie and
 * loads the page, or shows an error dialog whose button closes the activity. CustomWebViewClient
 * records whether the main page failed and, when loading finishes, shows either the page or that
 * same error dialog.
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
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsImaginePlanBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class ChangeTariffsImaginePlanActivity extends BaseActivity implements View.OnClickListener, JwtTokenListener {
    public WebView webView;
    /**
     * url and host are assigned only in initWebView, so both stay null until a token has arrived.
     */
    public String url, msisdn, bscsId, host;
    public ImageButton backButton;
    public TextView titleText;
    public ActivityManageOptionsImaginePlanBinding binding;
    /**
     * onPause sets this to true and nothing sets it back to false, so it records whether the
     * activity has been paused at any point.
     */
    public boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call comes before setContentView because window features must be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityManageOptionsImaginePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

    }


    @Override
    public void sendCurrentRequest(int requestNumber) {

    }

    /**
     * Initializing the views.
     */
    private void initViews() {
        binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleText = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        titleText.setText(R.string.label_tariff_option);
        webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Page scripts can call a JavaScriptInterface bound to this activity under the name
        // Android.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are not handed to the system. The download URL goes through
                // JavaScriptInterface.getBase64StringFromBlobUrl and the resulting string is
                // loaded into this same WebView.
                getWebView(ChangeTariffsImaginePlanActivity.this).loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url));
            }
        });

        // A client is installed here and again in initWebView, and the second instance gives the
        // real page load a fresh pageError flag.
        webView.setWebViewClient(new CustomWebViewClient());
        JwtTokenDataManager mJwtTokenDataManager = new JwtTokenDataManager(this, this);
        // A non-null parcelable under the key secondayAccData selects the sibling account. For
        // that account the unformatted number is also passed to the token request, while the
        // primary account passes null.
        if (getIntent().hasExtra("secondayAccData") && getIntent().getParcelableExtra("secondayAccData") != null) {
            SiblingAccountsProfile psiblingAccountsProfile = getIntent().getParcelableExtra("secondayAccData");
            msisdn = psiblingAccountsProfile.getMsisdn();
            msisdn = PhoneNumberUtils.stripSeparators(msisdn);
            // Separators are stripped and the first occurrence of 32 is replaced by 0; for
            // example, 32470123456 becomes 0470123456.
            msisdn = msisdn.replaceFirst("32", "0");
            bscsId = psiblingAccountsProfile.getBscsId();
            // The progress indicator stays up until one of the token callbacks hides it.
            MUtility.showProgress(this);
            mJwtTokenDataManager.getApiData(this, bscsId, psiblingAccountsProfile.getMsisdn());
            TrackingHelper.trackScreen("Secondary_TariffChange");
        } else {
            msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
            msisdn = PhoneNumberUtils.stripSeparators(msisdn);
            msisdn = msisdn.replaceFirst("32", "0");
            bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
            MUtility.showProgress(this);
            mJwtTokenDataManager.getApiData(this, bscsId, null);
            TrackingHelper.trackScreen("TariffChange");
        }
    }

    /**
     * Precondition: msisdn has been set by initViews and jwtToken is non-empty.
     */
    private void initWebView(String jwtToken) {
        MUtility.showProgress(this);
        // The number is appended to the path from url_tariff_change, followed by fixed tracking
        // query parameters and the utm_tariff_change campaign value.
        String urlToLaunch = "https://myservices.carrier.example" + getResources().getString(R.string.url_tariff_change) + msisdn + "?utm_medium=app&utm_source=myorange&utm_campaign=" + getResources().getString(R.string.utm_tariff_change);
        host = Uri.parse("https://myservices.carrier.example").getHost();
        url = urlToLaunch;
        // The token is sent as the ng-auth cookie on the parent domain, so every subdomain of it
        // receives the cookie as well.
        String cookieString = "ng-auth=" + jwtToken + ";domain=.carrier.example";

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies, including third-party cookies for this WebView, are enabled before the cookie
        // is set against the page URL. sync then flushes the cookie store before the page loads.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(url, cookieString);
        cookieSyncManager.sync();
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MUtility.deleteCookies(host);
        // Since paused is only ever set to true, appInBackground becomes true once the activity
        // has been paused at any point.
        if (paused)
            AppState.appInBackground = true;
        else
            AppState.appInBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }


    @Override
    public void onClick(View v) {
        // Only a view with id btnLeft reacts here. It sets the background flag the same way
        // onBackPressed does and then finishes.
        if (v.getId() == R.id.btnLeft) {
            if (paused)
                AppState.appInBackground = true;
            else
                AppState.appInBackground = false;
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();

    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        MUtility.hideProgress();
        // A null or empty token is handled the same way as onJwtTokenNotAvailable.
        if (!TextUtils.isEmpty(jwtToken)) {
            initWebView(jwtToken);
        } else {
            MUtility.showErrorDialog(ChangeTariffsImaginePlanActivity.this, getString(R.string.error_jwt_token), this);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);

    }

    /**
     * These static accessors let the download listener and CustomWebViewClient reach the
     * activity's current webView and url.
     */
    public static WebView getWebView(ChangeTariffsImaginePlanActivity context) {
        return context.webView;
    }

    public static String getUrl(ChangeTariffsImaginePlanActivity context) {
        return context.url;
    }

    public class CustomWebViewClient extends WebViewClient {

        /**
         * Once an error callback sets this flag, nothing resets it, so later loads through the
         * same client instance are still reported as failed.
         */
        public boolean pageError = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A successful load reveals the WebView. A failed main page is hidden and replaced by
            // the token error dialog, which finishes the activity.
            if (!pageError) {
                ChangeTariffsImaginePlanActivity.getWebView(ChangeTariffsImaginePlanActivity.this).setVisibility(View.VISIBLE);
            } else {
                ChangeTariffsImaginePlanActivity.getWebView(ChangeTariffsImaginePlanActivity.this).setVisibility(View.GONE);

                try {
                    MUtility.showErrorDialog(ChangeTariffsImaginePlanActivity.this, getString(R.string.error_jwt_token), ChangeTariffsImaginePlanActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this WebView, and returning true tells the WebView
            // that the app has handled it, so links never open an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // In this older error callback, any failure, including one for a subresource, marks
            // the page as failed.
            pageError = true;
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
            // On API 23 and above, only a failure of the exact top-level url counts, so errors for
            // images or scripts leave the page visible.
            if (req.getUrl().toString().equals(ChangeTariffsImaginePlanActivity.getUrl(ChangeTariffsImaginePlanActivity.this))) {
                pageError = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Never continue over an invalid certificate.
            handler.cancel();

        }
    }

}
