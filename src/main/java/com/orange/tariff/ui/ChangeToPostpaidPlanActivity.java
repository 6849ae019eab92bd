/*
 * Shows a prepaid-to-postpaid web page in a WebView, signed in through an ng-auth cookie that
 * carries a JWT requested in onCreate and returned to onUpdateUI as request 75. When the
 * FirstLoadUpgradeToPostpaid setting is absent, a hidden preloadWebView first loads the page with
 * the value "dummyToken". The visible webView then loads through loadDelayed once both the token
 * and the preload's onPageFinished have arrived. Otherwise the token reply loads the visible view
 * directly. Each page load sets the shared host and currentUrl fields, which the cookie code and
 * CustomWebViewClient read.
 */
package com.orange.tariff.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.BaseActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.managers.JwtTokenBusinessManager;
import com.orange.managers.BusinessManagerFactory;
import com.orange.myorange.obe.BuildConfig;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsImaginePlanBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangeToPostpaidPlanActivity extends BaseActivity {
    public ActivityManageOptionsImaginePlanBinding binding;
    public WebView webView;
    public ImageButton backButton;
    public TextView titleView;
    /**
     * Empty until a successful request-75 reply; loadDelayed does nothing while it is empty.
     */
    public String authToken;
    /**
     * Host of the last URL built by loadPostpaidPage; setAuthCookie uses it as the cookie domain
     * and onBackPressed deletes its cookies.
     */
    public String host;
    /**
     * Full URL of the latest load, including its random myo value; the API-23 error callback and
     * the HTTP auth check compare against it.
     */
    public String currentUrl;
    /**
     * Set once the preload view reports a finished page; together with a non-empty authToken it
     * gates loadDelayed.
     */
    public boolean preloadFinished = false;
    /**
     * Created only on the preload path and never added to the layout; onPageFinished recognises it
     * by reference.
     */
    public WebView preloadWebView;

    /**
     * Sent only with the first loadUrl of a page; navigations reloaded by shouldOverrideUrlLoading
     * carry no extra headers.
     */
    private Map getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "my-telco");
        return headers;
    }

    /**
     * Storage and cookies are cleared for every origin, not just host, but cache, form data,
     * history and SSL choices are cleared only on the visible webView, never on the preload view.
     */
    private void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }

    /**
     * Applies the same settings and a fresh CustomWebViewClient to whichever view is passed, and
     * sets the toolbar title on every call.
     */
    private void configureWebView(WebView webView) {
        titleView.setText(R.string.label_change_to_postpaid_plan);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.setWebViewClient(new CustomWebViewClient());
    }


    /**
     * The host field must be assigned before setAuthCookie runs, because that method reads host
     * for the cookie's domain attribute.
     */
    private void loadPostpaidPage(String authToken, WebView webView){
        MUtility.showProgress(this);
        currentUrl = "https://eshop.telco.example" + getResources().getString(R.string.url_prepaid_to_postpaid);
        // Makes every URL unique: with currentTimeMillis 1000 and random letters xyzwabcd the
        // query starts ?myo=1000xyzwabcd, so only the latest load matches currentUrl in the error
        // check.
        currentUrl += "?myo=" + System.currentTimeMillis() + MUtility.getRandomAlphaCharacters(8);
        currentUrl += "&utm_medium=app&utm_source=mytelco&utm_campaign=Migration_Postpaid";
        Uri uri = Uri.parse(currentUrl);
        host = uri.getHost();

        setAuthCookie(authToken, currentUrl, webView);
        // A new client resets hasError to false for this load, even when configureWebView already
        // installed one.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(currentUrl, getRequestHeaders());
    }

    @Override
    public void onBackPressed() {
        // host is still null if no page was ever built, so a back press before any load passes
        // null here.
        MUtility.deleteCookies(host);
        clearWebData();
        finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityManageOptionsImaginePlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);

        webView = binding.webView;

        // An absent key selects the preload path, where the visible view is configured later
        // inside loadDelayed; otherwise the visible view is configured now and loaded when the
        // token reply arrives.
        if(!(MUtility.isKeyPresent(this, "FirstLoadUpgradeToPostpaid"))) {
            // preload
            preloadWebView = new WebView(ChangeToPostpaidPlanActivity.this);
            configureWebView(preloadWebView);
            loadPostpaidPage("dummyToken", preloadWebView);
        } else {
            configureWebView(webView);
        }

        // No secondary number is passed, so the request carries only the customer code and the
        // payment-responsible param.
        requestJwtToken(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * Called both from the token reply and from the preload's onPageFinished, so whichever of the
     * two arrives last starts the load, which then waits a further 1500 ms.
     */
    private void loadDelayed(){
        if(!TextUtils.isEmpty(authToken) && preloadFinished) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    configureWebView(webView);
                    loadPostpaidPage(authToken, webView);
                }
            }, 1500);
            // Written when the delayed load is scheduled, not when it runs; onCreate and
            // onUpdateUI test this key to choose between preload and direct load.
            MUtility.setSetting(this, "FirstLoadUpgradeToPostpaid", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Change_To_Postpaid_Plan_Journey");

    }

    @Override
    public void onUpdateUI(HashMap<String, Object> result) {
        super.onUpdateUI(result);
        // Both values are unboxed without a null check, so every result delivered here must carry
        // them.
        int req_id = (Integer) result.get("REQUEST_ID");
        int code = (Integer) result.get("responseCode");
        // Only request 75 is handled; codes other than 0 and -1 leave the progress indicator
        // showing.
        if (req_id == 75) {
            if (code == 0) {
                HashMap<String, String> response = (HashMap<String, String>) result.get("response");
                // A missing, null or empty authToken counts as failure; the dialog's click
                // finishes the activity through onClick.
                if (response == null || !response.containsKey("authToken") || TextUtils.isEmpty(response.get("authToken"))) {
                    MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
                } else {
                    authToken = response.get("authToken");
                    MUtility.writeFileLogs("JWT Token received");
                    if (!(MUtility.isKeyPresent(this, "FirstLoadUpgradeToPostpaid"))) {
                        // Wait for the preloaded page before loading with the token
                        loadDelayed();
                    } else {
                        loadPostpaidPage(authToken, webView);
                    }
                }
            }
            else if(code == -1){
                // On -1 only the progress is hidden; no dialog is shown.
                MUtility.hideProgress();
            }
        }
    }

    @Override
    public void sendCurrentRequest(int requestId) {

    }

    /**
     * Each instance keeps its own hasError, so a load that installs a new client starts with no
     * error.
     */
    public class CustomWebViewClient extends WebViewClient {
        public boolean hasError = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into the same view instead of being passed to another
            // app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After marking the preload, execution continues below, so a preload finish also
            // changes the visible webView's visibility and hides progress.
            if(view == preloadWebView){
                preloadFinished = true;
                loadDelayed();
            }

            // Without an error the visible webView is shown; after one it is hidden and the JWT
            // error dialog appears, finishing the activity when clicked.
            if(!hasError) {
                webView.setVisibility(View.VISIBLE);
            }
            else{
                webView.setVisibility(View.GONE);
                try {
                    MUtility.showErrorDialog(ChangeToPostpaidPlanActivity.this, getString(R.string.error_jwt_token),ChangeToPostpaidPlanActivity.this);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            try {
                MUtility.hideProgress();
            }
            catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hasError = true;
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // Only a failure of exactly currentUrl sets hasError, so failing sub-resources such as
            // images are ignored; the older callback above flags any reported error.
            if(request.getUrl().toString().equals(currentUrl)) {
                hasError = true;
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Fixed credentials go only to the loaded page's host.
            if(BuildConfig.ENABLE_SSL_ERROR_HANDLING && host != null && host.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
                handler.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
            }
            else{
                // Reached when the build flag is off, the host is null, or it differs from
                // currentUrl's host ignoring case.
                handler.cancel();
            }
        }
    }

    /**
     * Sends request 75 through business manager 20 with this activity as listener, so the reply
     * lands in onUpdateUI; a null secMsisdn leaves secondaryMsisdn out.
     */
    public final void requestJwtToken(Context context, String bsc_id, String secMsisdn) {

        MUtility.showProgress(this);
        HashMap<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("URL", MobistarConstants.JWT_TOKEN_API);
        requestData.put("REQUEST_ID", 75);
        requestData.put("LISTENER", this);

        HashMap<String, String> data = new HashMap<>();
        if (secMsisdn != null) {
            data.put("secondaryMsisdn", secMsisdn);
        }
        data.put("param", JwtTokenDataManager.getPaymentResponsibleParam(context,secMsisdn));
        data.put("customerCode", bsc_id);
        requestData.put("REQUEST_PARAMS", data);

        JwtTokenBusinessManager jwtTokenBusinessManager = (JwtTokenBusinessManager) BusinessManagerFactory.getBusinessManager(20);
        jwtTokenBusinessManager.sendRequest(requestData);
    }

    private  void setAuthCookie(String authToken, String url, WebView webView){
        // With token abc and host eshop.telco.example the cookie is
        // ng-auth=abc;domain=eshop.telco.example, set against the full url.
        String authCookie = "ng-auth=" + authToken + ";domain=" + host;
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(url, authCookie);
        // Called after setCookie so the cookie store is written before the following loadUrl.
        cookieSyncManager.sync();
    }



}
