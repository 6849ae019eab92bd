/*
 * Shows a device-ordering web page in a WebView after fetching a JWT for the user.
 * sendCurrentRequest calls requestJwtToken, which sends request 75 through business manager 20
 * with this fragment as the listener. onUpdateUI takes authToken from the response and calls
 * loadAuthenticatedUrl, which builds the target URL, sets the auth cookie and loads the page with
 * an extra header. CustomWebViewClient records load errors, toggles the WebView's visibility and
 * hides the progress indicator. The url, cookieDomain, authToken and tokenPageLoaded fields are
 * shared between these steps and the client.
 */
package com.orange.addproducts.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.managers.JwtTokenBusinessManager;
import com.orange.managers.BusinessManagerFactory;
import com.orange.myorange.obe.BuildConfig;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentOrderDeviceBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderDevicesFragment extends AbstractRequestFragment {

    public Context context;
    public FragmentOrderDeviceBinding binding;
    /**
     * webView shows the page; authWebView is compared in onPageFinished to decide whether a
     * delayed reload is scheduled.
     */
    public WebView webView, authWebView;
    public TextView titleText;
    /**
     * Both are looked up in onCreateView, and configureWebView makes them visible only for the
     * main webView.
     */
    public View statusDummyView, backButton;
    public BackPressedListener backListener;
    /**
     * loadAuthenticatedUrl sets url and cookieDomain. The client reads url to match errors and the
     * auth host, and onBackClicked uses cookieDomain to delete cookies.
     */
    public String url, cookieDomain, authToken;
    /**
     * Set by onPageFinished for authWebView; scheduleWebLoad reloads only after it is true.
     */
    public boolean tokenPageLoaded = false;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_devices;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderDeviceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the hosting activity rather than the context passed in, since requestJwtToken
        // later casts it to Activity.
        this.context = getActivity();
        try {
            // If the host does not implement BackPressedListener, the cast failure is swallowed,
            // backListener stays null, and a back tap only clears web data.
            backListener = (BackPressedListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderDeviceBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        statusDummyView = binding.layoutTop.viewStatusDummy;
        backButton = binding.layoutTop.titleToolbar.findViewById(R.id.button_left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        webView = binding.webView;
        titleText = binding.layoutTop.titleToolbar.findViewById(R.id.textview_toolbar_title);

        // Called after titleText, statusDummyView and backButton are assigned, so the title and
        // toolbar changes take effect.
        configureWebView(webView);

        return rootView;
    }

    public void onBackClicked() {
        // Wipes web storage, cookies and caches before the host handles back, so the auth cookie
        // and page data do not carry over into a later visit.
        clearWebData();

        // Delete all stored cookies
        MUtility.deleteCookies(cookieDomain);

        if (backListener != null)
            backListener.backPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Buy_New_Smartphone_Journey");
    }

    private Map<String, String> buildHeaders() {

        Map<String, String> headers = new HashMap();
        // loadUrl sends these headers only with that one request, not with later navigation inside
        // the page.
        headers.put("X-Requested-With", "my-telco");

        return headers;
    }

    private void clearWebData() {
        WebStorage.getInstance().deleteAllData();

        // With a null callback, removal runs without notification, and flush writes the cookie
        // store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }

    private void configureWebView(WebView webView) {

        // Only the main webView shows the status spacer and back button; the title is set for any
        // view passed in.
        if (webView == this.webView) {
            if (statusDummyView != null) {
                statusDummyView.setVisibility(View.VISIBLE);
            }

            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
        }

        if (titleText != null) {
            titleText.setText(R.string.title_buy_smartphone);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setAllowFileAccess(true);

        // Each configuration installs a new client, so hasError starts false again.
        webView.setWebViewClient(new CustomWebViewClient());
    }


    private void loadAuthenticatedUrl(String token, WebView webView) {
        String redirectUrl = null;

        // Expects arguments to be set; a non-empty "link" value replaces the default page path.
        if (getArguments().containsKey("link")) {
            redirectUrl = getArguments().getString("link");
        }

        String targetUrl;

        if (TextUtils.isEmpty(redirectUrl)) {
            redirectUrl = "https://www.telco.example" + context.getResources().getString(R.string.url_order_device);
        }

        targetUrl = redirectUrl;
        // Appends a unique value: for example, millis 123 and letters ABCDEFGH give
        // "?myo=123ABCDEFGH". Campaign parameters follow it.
        targetUrl += ("?myo=" + String.valueOf(System.currentTimeMillis()) + MUtility.getRandomAlphaCharacters(8));
        targetUrl += "&utm_medium=app&utm_source=mytelco&utm_campaign=Device";

        // Stored so the client can match failing requests and the HTTP auth host against this
        // exact URL.
        this.url = targetUrl;

        cookieDomain = ".telco.example";
        // The cookie is set before loadUrl, so the very first request already carries it.
        setAuthCookie(token, url, webView);

        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(url, buildHeaders());
    }

    @Override
    public void sendCurrentRequest(int requestCode) {
        // The msisdn is null, so the request params omit "secondaryMsisdn".
        requestJwtToken(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(),
                null);
    }

    @Override
    public void onUpdateUI(final HashMap<String, Object> dataResponseHasMap) {
        super.onUpdateUI(dataResponseHasMap);

        int requestID = (Integer) dataResponseHasMap.get("REQUEST_ID");
        int responseCode = (Integer) dataResponseHasMap.get("responseCode");

        // Request id 75 is the one requestJwtToken sends; any other id is ignored.
        switch (requestID) {
            case 75:
                // Code 0 means a usable response. Code -1 only hides the progress indicator, and
                // any other code is ignored.
                if (responseCode == 0) {
                    HashMap<String, Object> response = (HashMap<String, Object>) dataResponseHasMap
                            .get("response");

                    // The token must be a non-empty string; otherwise an error dialog is shown
                    // with this fragment as its listener.
                    if (response != null && response.containsKey("authToken") && !TextUtils.isEmpty((String) response.get("authToken"))) {
                        authToken = (String) response.get("authToken");

                        MUtility.writeFileLogs("JWT Token received");

                        loadAuthenticatedUrl(authToken, webView);
                    } else {
                        MUtility.showErrorDialog(context, getString(R.string.error_jwt_token), this);
                    }

                } else if (responseCode == -1) {
                    MUtility.hideProgress();
                }

                break;
            default:
                break;
        }

    }

    /* Call this function to set cookie in WebView */
    private void setAuthCookie(String authToken, String webUrl, WebView webView) {
        // With token "abc", the cookie reads "ng-auth=abc;domain=" followed by cookieDomain, and
        // it is set for the target URL.
        String cookie = "ng-auth" + "=" + authToken + ";" + "domain=" + cookieDomain;
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this WebView, and sync pushes the cookie out before
        // the page loads.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(webUrl, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Splits the cookie header on ";" and matches by substring, so the name "auth" also matches an
     * "ng-auth" entry.
     */
    public boolean hasCookie(String url, String name) {
        String cookie = CookieManager.getInstance().getCookie(url);

        boolean exist = false;

        if (cookie != null) {

            for (String c : cookie.split(";")) {

                if (c.contains(name)) {
                    exist = true;
                    String[] key_value = c.split("=");
                }

            }
        }

        return exist;
    }

    private void requestJwtToken(Context context, String bscsID, String msisdn) {

        // The context must be an Activity. The progress shown here is hidden by onPageFinished or
        // by a -1 response.
        MUtility.showProgress((Activity) context);

        HashMap<String, Object> dataRequestHashMap = new HashMap<String, Object>();
        dataRequestHashMap.put("URL",
                MobistarConstants.JWT_TOKEN_API);
        // The ids 75 and 20 must match the case in onUpdateUI and the JwtTokenBusinessManager
        // returned by the factory.
        dataRequestHashMap.put("REQUEST_ID", 75);
        dataRequestHashMap.put("LISTENER", this);

        HashMap<String, Object> params = new HashMap<String, Object>();
        if (msisdn != null) {
            params.put("secondaryMsisdn", msisdn);
        }
        params.put("param", JwtTokenDataManager.getPaymentResponsibleParam(context, msisdn));
        params.put("customerCode", bscsID);
        dataRequestHashMap.put("REQUEST_PARAMS",
                params);

        ((JwtTokenBusinessManager) BusinessManagerFactory
                .getBusinessManager(20))
                .sendRequest(dataRequestHashMap);

    }


    /* Custom WebView client */
    public class CustomWebViewClient extends WebViewClient {

        /**
         * Belongs to one client instance and is reset whenever configureWebView or
         * loadAuthenticatedUrl installs a new client.
         */
        public boolean hasError = false;

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

            Uri uri = req.getUrl();
            String requestUrl = uri.toString();

            // Only a failure of the main URL marks the load as failed, so failing sub-resources
            // such as images are ignored.
            if (requestUrl.equals(url))
                hasError = true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {

            // Answers HTTP auth with fixed credentials only when this build flag is on and the
            // host is the loaded page's host, and cancels it otherwise.
            if (BuildConfig.ENABLE_SSL_ERROR_HANDLING && url != null && host != null
                    && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
            } else
                handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // This older callback sets the flag without checking which URL failed.
            hasError = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            String cookie = CookieManager.getInstance().getCookie(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A finished auth page schedules a delayed reload of the main webView with the token.
            if (view == authWebView) {
                // Define authentication page loaded or not
                tokenPageLoaded = true;

                scheduleWebLoad();

            }

            // Visibility always changes on the main webView, whichever view finished loading.
            if (!hasError) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);

                try {
                    // Wrapped in try because getString throws when the fragment is no longer
                    // attached.
                    MUtility.showErrorDialog(context, getString(R.string.error_jwt_token), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Runs after every finished page, so the progress shown in requestJwtToken is
                // hidden once loading ends.
                MUtility.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /*
    * Reloads the page with the auth token after a short delay
    * once the token page has loaded
    */
    private void scheduleWebLoad() {

        // Reloads only when a token exists and the auth page has loaded. The reload waits 1500 ms,
        // and the Handler posts to the looper of the calling thread.
        if (!TextUtils.isEmpty(authToken) && tokenPageLoaded) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reconfiguring restores the title and toolbar and installs a new client
                    // before the authenticated load.
                    configureWebView(webView);

                    loadAuthenticatedUrl(authToken, webView);
                }
            }, 1500);

            // Records that the first load has happened; this runs as soon as the reload is
            // scheduled, not after it finishes.
            MUtility.setSetting(context, "FirstLoadAddDevices", false);

        }
    }

}
