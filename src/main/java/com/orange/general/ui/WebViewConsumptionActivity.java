/*
 * Shows a web page in a WebView after fetching a JWT for the user and handing it to the page as a
 * cookie. onCreate inflates the layout and calls initViews, which reads the intent extras,
 * configures the WebView, shows progress and requests the token. The token arrives through the
 * JwtTokenListener callbacks: a non-empty one goes to initWebView, which sets the cookie and loads
 * the built URL, while a missing one opens an error dialog. CustomWebViewClient then hides the
 * progress and shows either the page or the error dialog. The paused flag, kept by onPause and
 * onResume, decides AppState.appInBackground when the screen is left.
 */
package com.orange.general.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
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
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsImaginePlanBinding;
import com.orange.tariff.ui.ChangeTariffsImaginePlanActivity;
import com.orange.tariff.ui.JavaScriptInterface;
import com.orange.utils.MUtility;

public class WebViewConsumptionActivity
        extends BaseActivity
        implements View.OnClickListener, JwtTokenListener {
    public static final String TAG = ChangeTariffsImaginePlanActivity.class.getSimpleName();

    public WebView webView;
    public ImageButton backButton;
    public TextView titleView;
    public ActivityManageOptionsImaginePlanBinding binding;
    public String url;
    public String msisdn;
    public String internetMsisdn;
    /**
     * Stays null until initWebView runs, so leaving before a token arrives passes null to
     * deleteCookies.
     */
    public String cookieDomain;
    public boolean paused = false;
    public boolean isTv;
    public String title;

    /**
     * Static accessor that the anonymous listener and the inner WebViewClient use to reach this
     * activity's WebView.
     */
    public static WebView getWebView(WebViewConsumptionActivity wva) {
        return wva.webView;
    }

    /**
     * Each field is set only when its extra is present, so missing extras leave null strings and
     * isTv false.
     */
    private void initViews() {
        if (this.getIntent().hasExtra("url")) {
            url = this.getIntent().getStringExtra("url");
        }

        if (this.getIntent().hasExtra("msisdn")) {
            msisdn = this.getIntent().getStringExtra("msisdn");
        }

        if (this.getIntent().hasExtra("internet_msisdn")) {
            internetMsisdn = this.getIntent().getStringExtra("internet_msisdn");
        }

        if (this.getIntent().hasExtra("is_tv")) {
            isTv = this.getIntent().getBooleanExtra("is_tv", false);
        }

        if (this.getIntent().hasExtra("title")) {
            title = this.getIntent().getStringExtra("title");
        }

        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewConsumptionActivity.this.onBackPressed();
            }
        });

        binding.toolbar.viewStatusDummy.setVisibility(View.VISIBLE);
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        titleView.setText(title);
        webView = binding.webView;
        // JavaScript and DOM storage are enabled so the page can run scripts and call the
        // interface registered under the name "Android".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL goes through JavaScriptInterface.getBase64StringFromBlobUrl,
                // and the result is loaded into this same WebView rather than handed to a download
                // manager.
                getWebView(WebViewConsumptionActivity.this).loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url));
            }
        });

        webView.setWebViewClient(
                new CustomWebViewClient());
        // The spinner stays up until onJwtTokenAvailable or onJwtTokenNotAvailable hides it.
        MUtility.showProgress(this);
        getJWTToken();
    }

    /**
     * Reached only with a non-empty token, from onJwtTokenAvailable.
     */
    private void initWebView(String jwtToken) {
        MUtility.showProgress(this);

        // Overwrites the raw extra read in initViews; onReceivedError compares failing requests
        // against this final value.
        url =
                getURL();

        cookieDomain =
                ".operator" + ".example";

        // Builds a cookie of the form "ng-auth=<token>;domain=…" and stores it under the page URL,
        // so the page receives the token on load.
        String cookieString = new StringBuilder("ng-auth=")
                .append(jwtToken)
                .append(";domain=")
                .append(".operator.example")
                .toString();
        CookieSyncManager cookieSyncManager =
                CookieSyncManager.createInstance(webView.getContext());

        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        cookieManager.setCookie(url, cookieString);

        cookieSyncManager.sync();

        // A fresh client starts with hasError false, so an error flag from the client set in
        // initViews cannot carry over into this load.
        webView.setWebViewClient(
                new CustomWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * The result is not returned: JwtTokenDataManager reports back through this activity's
     * JwtTokenListener callbacks. isTv selects the overload that takes an extra true argument.
     */
    public void getJWTToken() {
        JwtTokenDataManager jwtTokenDataManager =
                new JwtTokenDataManager(this, this);
        String bscsId =
                UserProfileDataSource.getUserProfileData()
                        .getBSCS_ID();
        if (isTv) {
            jwtTokenDataManager.getApiData(this, bscsId, msisdn, true);
        } else {
            jwtTokenDataManager.getApiData(this, bscsId, msisdn);
        }
    }

    /**
     * Appends internetMsisdn when present, otherwise msisdn, then extra_url_info. Example: url
     * "A", internetMsisdn "B", msisdn "C", extra_url_info "D" gives "ABD". With an empty url extra
     * only the extra_url_info part is kept, so "D".
     */
    public String getURL() {
        String url = "";
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(internetMsisdn)) {
                url += internetMsisdn;
            } else if (!TextUtils.isEmpty(msisdn)) {
                url += msisdn;
            }
        }
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("extra_url_info"))) {
            url += getIntent().getStringExtra("extra_url_info");
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the cookies set for the token domain when the user leaves with back.
        MUtility.deleteCookies(cookieDomain);
        if (paused) {
            AppState.appInBackground = true;
        } else {
            AppState.appInBackground = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirrors onBackPressed for the toolbar button, but finishes without deleting cookies.
            case R.id.btnLeft: {
                if (paused) {
                    AppState.appInBackground = true;
                } else {
                    AppState.appInBackground = false;
                }
                finish();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityManageOptionsImaginePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onJwtTokenAvailable(String key) {
        MUtility.hideProgress();

        if (!TextUtils.isEmpty(key)) {
            initWebView(key);
        } else {
            // This activity is passed as the dialog listener, so dismissing the dialog finishes
            // the screen through onClick(DialogInterface, int).
            MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void sendCurrentRequest(int activityId) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is ignored: any dialog button closes the screen.
        dialog.dismiss();
        finish();
    }

    public class CustomWebViewClient extends WebViewClient {

        /**
         * Only ever set to true. Each client instance therefore reports at most one good page;
         * after any error, every later onPageFinished hides the WebView and shows the dialog
         * again.
         */
        public boolean hasError = false;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load, so a page with a certificate error never renders.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Wrapped in try because the activity may already be finishing when the page
                // finishes.
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!hasError) {
                getWebView(WebViewConsumptionActivity.this).setVisibility(View.VISIBLE);
            } else {
                getWebView(WebViewConsumptionActivity.this).setVisibility(View.GONE);
                try {
                    MUtility.showErrorDialog(WebViewConsumptionActivity.this,
                            WebViewConsumptionActivity.this.getString(R.string.error_jwt_token),
                            WebViewConsumptionActivity.this);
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failure of the exact URL built by getURL counts as an error; failing
            // sub-resources such as images or scripts are ignored. The comparison is exact, so a
            // redirected main URL that fails is not caught.
            if (request.getUrl().toString().equals(WebViewConsumptionActivity.this.url)) {
                hasError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older overload sets the flag for any failing URL, with no check on which URL
            // failed.
            hasError = true;
        }
    }
}
