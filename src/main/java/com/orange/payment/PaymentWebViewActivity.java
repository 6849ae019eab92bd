package com.orange.payment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.home.ui.MainActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.payment.data.PaymentDataManager.PaymentHost;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Web screen of a hosted payment page. When the page returns to the app (a "myorange://" link) the
 * link is handed to the main screen, which checks the payment status; links of other apps, such as
 * the banking app, are opened outside.
 */
public abstract class PaymentWebViewActivity extends WebViewActivity {

    public abstract PaymentHost getHost();

    /**
     * Called with the exception message when no app could open a non-http link.
     */
    public abstract void onReloadError(String message);

    public abstract void onReloadSuccess();

    @Override
    public void getJWTToken() {
        new JwtTokenDataManager(this, this).getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public void initWebView(String url, String jwtToken) {
        // Must run first; setting the client afterwards replaces whatever client the parent set on
        // the same view.
        super.initWebView(url, jwtToken);
        webView.setWebViewClient(new PaymentWebViewClient(url));
    }

    /**
     * Returns true when the link left the payment page.
     */
    public boolean handlePaymentUrl(String url) {
        if (url.startsWith("myorange://")) {
            onReloadSuccess();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_DEEPLINK, url.replace("myorange://", ""));
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the screens
            // above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        // Both "http" and "https" pass this prefix test and stay in the web view; any other scheme
        // goes to the app that handles it.
        if (!url.startsWith("http")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                MUtility.writeFileLogs("No app for " + url);
                onReloadError(e.getMessage());
            }
            return true;
        }
        return false;
    }

    public class PaymentWebViewClient extends CustomWebViewClient {
        public PaymentWebViewClient(String expectedUrl) {
            super(expectedUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the web view from loading the link; otherwise the parent client
            // decides.
            if (request != null && handlePaymentUrl(request.getUrl().toString())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public ArrayList<String> getCookieStrings(String jwtToken) {
        return null;
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String jwtToken) {
        return null;
    }
}
