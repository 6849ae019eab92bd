/*
 * Base activity that shows a web page authorized by an encrypted token sent as a request header.
 * On create it builds the web view and toolbar, lets the subclass build its view, shows progress
 * and asks the subclass for a JWT, whose outcome arrives through onJwtTokenAvailable or
 * onJwtTokenNotAvailable. A non-empty JWT plus the user's MSISDN goes to getApiData, which reuses
 * a stored unexpired encrypted token or requests a fresh one; both paths end in initWebView. A
 * failed main page load hides the page and shows an error dialog. Every error dialog uses this
 * activity as listener, so any button closes the screen.
 */
package com.orange.general.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.auth0.android.jwt.JWT;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebviewBinding;
import com.orange.securitysol.view.EncJwtGeneratorViewModel;
import com.orange.utils.MUtility;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SecureTokenWebViewActivity extends BaseActivity implements IUIListener, JwtTokenListener
{
    public ActivityWebviewBinding binding;
    public WebView webView;
    public TextView titleView;
    public ImageButton backButton;
    public String cookieUrl;
    public View toolbarDummyView;
    /**
     * Name of the request header that carries the encrypted token on the initial page load.
     */
    public String jwtHeaderName = "OBEL-Auth-JWT-MO";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The web view and toolbar must exist before the subclass's createView and before the
        // token request, whose callbacks end in initWebView.
        setupWebView();
        createView();
        // Progress stays up until a token error, the token result handler or onPageFinished hides
        // it.
        MUtility.showProgress(this);
        getJWTToken();
    }

    public abstract void getJWTToken();

    public void setupWebView()
    {
        webView = binding.webView;
        toolbarDummyView = binding.toolbar.viewStatusDummy;
        backButton = (ImageButton) binding.toolbar.layoutToolbar.findViewById(R.id.button_left);
        backButton.setOnClickListener(this::onBackButtonClick);
        titleView = (TextView) binding.toolbar.layoutToolbar.findViewById(R.id.textview_toolbar_title);
        titleView.setText(getScreenTitle());
        // JavaScript and DOM storage are enabled, and the cache is cleared once at setup so the
        // first load starts from an empty cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.clearCache(true);

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                // Sends each page console message, with its level, line and source, to logcat and
                // to the file log. The super call's result is returned unchanged.
                Log.d("jordan", "Message Level :" + consoleMessage.messageLevel() + " CONSOLE : " + consoleMessage.message() + " -- From line " +
                        consoleMessage.lineNumber() + " of " +
                        consoleMessage.sourceId());
                MUtility.writeFileLogs("Message Level :" + consoleMessage.messageLevel() + " CONSOLE : " + consoleMessage.message() + " -- From line " +
                        consoleMessage.lineNumber() + " of " +
                        consoleMessage.sourceId());

                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    public abstract void createView();

    /**
     * Init WebView to load URL.
     * @param url URL to load in web view
     * @param jwtToken JWT token sent as a request header.
     */
    public void initWebView(String url, String jwtToken )
    {
        MUtility.showProgress(this);
        // A fresh client for each load resets loadFailed and ties error matching to this exact
        // URL.
        webView.setWebViewClient(new CustomWebViewClient(url));
        Map<String, String> headers = new HashMap<>();
        // The header map is passed only with this loadUrl call.
        headers.put(jwtHeaderName, jwtToken);
        webView.loadUrl(url, headers);
    }

    public abstract String getScreenTitle();

    public void closeScreen()
    {
        finish();
    }

    private void onBackButtonClick(View v)
    {
        // Routes the toolbar back button through closeScreen, so subclasses can change what
        // closing does.
        closeScreen();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public abstract String getURL();


    /**
     * Check JWT token expiry
     * @param token Token to verify expiration.
     */
    public boolean isJwtExpired(String token)
    {
        // A null token counts as expired. isExpired with leeway 0 allows no clock tolerance.
        return token == null || new JWT(token).isExpired(0);
    }

    public void getApiData(Context context, String jwtToken, JSONObject obj)
    {
        // Reads the encrypted token that an earlier successful request saved under the same key.
        String cyanJwt = MUtility.getToken(context, "encryptedCyanJWTToken", null);
        // Example: a stored token whose expiry has passed triggers a new request with the caller's
        // JWT and body, while an unexpired one loads getURL at once.
        if (null == cyanJwt || isJwtExpired(cyanJwt))
            requestCyanToken(jwtToken, obj);
        else
            initWebView(getURL(), cyanJwt);
    }

    /**
     * Request Cyan token
     * @param jwtToken
     * @param obj
     */
    public final void requestCyanToken(String jwtToken, JSONObject obj)
    {
        // The result is observed with this activity as lifecycle owner and handled by
        // HandleTokenResult.
        new EncJwtGeneratorViewModel().getCyanEncryptedJwtToken(this, jwtToken, obj).observe(this, this::HandleTokenResult);
    }

    /**
     * Handles Cyan token result
     * @param result
     */
    private void HandleTokenResult(ResourceR result)
    {
        // Progress is hidden on every result; on success initWebView shows it again for the page
        // load. Statuses other than ERROR and SUCCESS do nothing beyond this.
        MUtility.hideProgress();
        switch (result.status)
        {
            case ERROR:
                showTariffError();
                break;

            case SUCCESS:
                if (null != result.responseData)
                {
                    try
                    {
                        // The body is read once with string() and parsed as JSON, and only a
                        // non-empty token field is saved and used. An empty token, or a read or
                        // parse failure, leaves the screen with progress hidden and no dialog.
                        String token = new JSONObject(((ResponseBody) result.responseData).string()).optString("token");
                        if (!TextUtils.isEmpty(token))
                        {
                            // Saving under this key lets later getApiData calls skip the request
                            // while the token is unexpired.
                            MUtility.setToken(this, "encryptedCyanJWTToken", token);
                            initWebView(getURL(), token);
                        }
                    }
                    catch (JSONException |IOException e)
                    {

                    }
                }
                break;
        }
    }

    @Override
    public void onJwtTokenAvailable(String jwt)
    {
        if (!TextUtils.isEmpty(jwt))
        {
            // Builds the request body as a JSON object with the MSISDN from the stored user
            // profile; a JSONException ends the flow without a dialog.
            String msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
            try
            {
                JSONObject json = new JSONObject();
                json.put("msisdn", msisdn);
                getApiData(this, jwt, json);
            }
            catch (JSONException e)
            {

            }
        }
        else
        {
            // An empty JWT is handled like a failed token request.
            showTariffError();
        }
    }

    /**
     * Shows generic tariff error
     */
    private void showTariffError()
    {
        MUtility.hideProgress();
        // Passing this activity as click listener makes the dialog close the screen through
        // onClick.
        MUtility.showErrorDialog(this, getString(R.string.error_msg_tariff_change), this);
    }

    @Override
    public void onJwtTokenNotAvailable()
    {
        MUtility.hideProgress();
        MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
    }

    @Override
    public void sendCurrentRequest(int originalRequestId)
    {

    }

    @Override
    public void onDestroy()
    {
        // Deletes cookies for cookieUrl before the activity is torn down.
        MUtility.deleteCookies(cookieUrl);
        super.onDestroy();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Shared by every error dialog here: any button dismisses the dialog and finishes the
        // activity.
        dialog.dismiss();
        finish();
    }

    /**
     * Custom WebView Client
     */
    public class CustomWebViewClient extends WebViewClient
    {
        /**
         * Set by the error callbacks and read in onPageFinished to choose between showing the page
         * and the error dialog.
         */
        public boolean loadFailed = false;
        public String expectedUrl;

        public CustomWebViewClient(String expectedUrl)
        {
            this.expectedUrl = expectedUrl;
        }

        public final boolean handleUri(String uri)
        {
            Log.d("jordan", "handleUri : " + uri);

            // URLs starting with serenity_callback are consumed and never loaded.
            if(uri.startsWith("serenity_callback"))
            {
                return true;
            }
            else if (uri.startsWith("intent://"))
            {
                try
                {
                    Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                    if (intent != null)
                    {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        PackageManager packageManager = webView.getContext().getPackageManager();
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null)
                        {
                            webView.getContext().startActivity(intent);
                        }
                    }
                    return true;
                }
                catch (URISyntaxException e)
                {
                    // A parse failure falls through to false, so the WebView handles the URL
                    // itself.
                    e.printStackTrace();
                }
            }
            // Any other URL returns false and loads in this WebView.
            return false;
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // A null request lets the WebView load as usual; the string overload below sends older
            // callbacks through the same handleUri.
            if(null == request)
            {
                return false;
            }
            String uri = request.getUrl().toString();

            return handleUri(uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri)
        {
            return handleUri(uri);
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            String failingUrl = request.getUrl().toString();
            // Only an error on the exact URL this client was built for marks the load failed, so a
            // failing image or script does not hide the page.
            if (failingUrl.equals(expectedUrl))
            {
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // This older callback marks the load failed on any error.
            loadFailed = true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            try
            {
                // A failure while hiding progress is logged and does not stop the visibility
                // update below.
                MUtility.hideProgress();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!loadFailed)
            {
                webView.setVisibility(View.VISIBLE);
            }
            else
            {
                // On failure the page is hidden and the JWT error dialog is shown; its button
                // closes the activity through onClick.
                webView.setVisibility(View.GONE);
                try
                {
                    MUtility.showErrorDialog(SecureTokenWebViewActivity.this, getString(R.string.error_jwt_token), SecureTokenWebViewActivity.this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }
    }
}
