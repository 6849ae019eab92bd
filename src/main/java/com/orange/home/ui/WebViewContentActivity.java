/*
 * Shows subclass-supplied HTML in a WebView only after a JWT token has been fetched for the
 * current user's profile ID. onCreate inflates the layout, sets the toolbar title and back button,
 * then starts the token request behind a progress indicator. onJwtTokenAvailable hides the
 * indicator and calls loadWebPage, while onJwtTokenNotAvailable only hides it. loadWebPage sets a
 * cookie built from the token, installs CustomWebViewClient and the "Android" bridge, and loads
 * getContent() with getUrl() as base. The client records each started page's host in pageHost, and
 * both bridge methods act only while that host matches the host of getUrl().
 */
package com.orange.home.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BaseActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebviewBinding;
import com.orange.utils.MUtility;
import com.orange.utils.NBAUtils;
import com.orange.utils.TrackingHelper;

public abstract class WebViewContentActivity extends BaseActivity implements JwtTokenListener {

    public WebView webView;
    public TextView titleTextView;
    public ImageButton backButton;
    public ActivityWebviewBinding binding;
    public String cookie;
    // Host of the page shown; pages reached through links to other hosts load here too, but the
    // "Android" bridge ignores them.
    public volatile String pageHost;

    /**
     * Routes the string to this activity's private showPdf, which turns it into bytes and displays
     * the PDF.
     */
    public static void openPdf(WebViewContentActivity activity, String pdfString) {
        activity.showPdf(pdfString);
    }

    public abstract String getUrl();

    public abstract void getTracking();

    public abstract String getContent();

    public abstract String getTitle(Context context);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Passing this as both context and listener means the result arrives in
        // onJwtTokenAvailable or onJwtTokenNotAvailable below.
        fetchJwtToken(this, this);
    }

    private void fetchJwtToken(Context context, JwtTokenListener jwtTokenListener) {
        MUtility.showProgress(this);
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(context, jwtTokenListener);
        // The profile's BSCS_ID identifies the user for the token request; the progress shown
        // above stays until one of the listener callbacks hides it.
        jwtTokenDataManager.getApiData(
                context,
                UserProfileDataSource.getUserProfileData().getBSCS_ID(),
                null
        );
    }

    private void initViews() {
        webView = binding.webView;
        View toolbarContainer = binding.toolbar.layoutToolbar;
        titleTextView = toolbarContainer.findViewById(R.id.textview_toolbar_title);
        backButton = toolbarContainer.findViewById(R.id.button_left);
        backButton.setOnClickListener(this::onBackButtonClick);

        titleTextView.setText(getTitle(this));
    }

    private void onBackButtonClick(View view) {
        navigateBack();
    }

    public void navigateBack() {
        // Goes through onBackPressed so the toolbar button behaves the same as the system back
        // key.
        onBackPressed();
    }

    public class CustomWebViewClient extends WebViewClient {
        public boolean hasError = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated as each page starts loading, so isOwnPage sees the host of the page now
            // shown; a URL without a host yields null, which isOwnPage counts as the own page.
            pageHost = Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs the script from MUtility.strPdfJs() in every page once it has finished loading.
            view.evaluateJavascript(MUtility.strPdfJs(), null);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Only a failure of the main URL itself sets the flag; errors on images, scripts or
            // other sub-resources are ignored.
            if (req.getUrl().toString().equals(getUrl())) {
                hasError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback has no request to inspect, so any reported error sets the flag.
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow every link itself, so other sites open
            // inside this screen rather than in a browser.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Never load content over a connection with an invalid certificate
            handler.cancel();
        }
    }

    /**
     * A null host, as before any page has started, counts as the own page; otherwise hosts are
     * compared case-insensitively, so "Host.test" matches "host.test". The local copy reads the
     * volatile field once.
     */
    public boolean isOwnPage() {
        String host = pageHost;
        return host == null || host.equalsIgnoreCase(Uri.parse(getUrl()).getHost());
    }

    /**
     * JavaScript interface exposed to the web page as "Android"
     */
    public class WebAppInterfaceFragment {
        public Context context;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterfaceFragment(Context context) {
            this.context = context;
        }

        /**
         * Closes the screen from the web page
         */
        @JavascriptInterface
        public void closeNetflix() {
            // JavaScript interface methods run off the UI thread, which is why pageHost is
            // volatile; calls from pages on other hosts return here with no effect.
            if (!isOwnPage()) {
                return;
            }
            TrackingHelper.trackEvent("Netflix_WebView_Close_Event");
            WebViewContentActivity.this.finish();
        }

        @JavascriptInterface
        public void onBase64Received(String arg) {
            if (!isOwnPage()) {
                return;
            }
            // The string is passed on unchanged; parsing happens in showPdf.
            openPdf(WebViewContentActivity.this, arg);
        }
    }

    public final void loadWebPage(String token) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press stops the WebView from starting text selection or
                // showing its context menu.
                return true;
            }
        });

        webView.setLongClickable(false);

        // The returned value is kept so that onDestroy can delete the same cookie.
        cookie = NBAUtils.setCookie(webView, getUrl(), token);
        // Client and bridge are installed before the load below, so the first page already gets
        // host tracking and the "Android" object.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.addJavascriptInterface(new WebAppInterfaceFragment(this), "Android");
        // The base URL makes relative URLs in the inline HTML resolve against getUrl().
        webView.loadDataWithBaseURL(getUrl(), getContent(), "text/html", "utf-8", null);

        getTracking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MUtility.deleteCookies(cookie);
    }

    @Override
    public void sendCurrentRequest(int requestCode) {
        // Nothing to do here
    }

    @Override
    public void onJwtTokenAvailable(String token) {
        MUtility.hideProgress();
        // A null or empty token leaves the screen blank, because no page is loaded.
        if (!TextUtils.isEmpty(token)) {
            loadWebPage(token);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        // No retry or message follows, so the WebView stays empty.
        MUtility.hideProgress();
    }

    private void showPdf(String pdfString) {
        // MUtility.parseContractSummaryPDF turns the string from the page into bytes, which
        // MUtility.showPDF then displays.
        byte[] byteArray = MUtility.parseContractSummaryPDF(pdfString);
        MUtility.showPDF(WebViewContentActivity.this, byteArray);
    }
}
