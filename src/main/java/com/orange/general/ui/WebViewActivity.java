/*
 * Base activity for web pages that authenticate through cookies rather than a request header. On
 * create it wires the toolbar, sets up the web view, lets the subclass build its view, shows
 * progress and asks for a JWT; onJwtTokenAvailable passes getURL and the token to initWebView.
 * initWebView stores the cookies the subclass derives from the token, records the URL's host,
 * installs the page client and the "Android" JavaScript bridge, then loads the URL or
 * subclass-supplied HTML. The client updates pageHost at each page start, and the bridge methods
 * act only while that host matches currentHost. Leaving via back deletes cookies for currentHost
 * and, if the subclass asks, wipes web storage, cookies and caches.
 */
package com.orange.general.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebviewBinding;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class WebViewActivity extends BaseActivity implements IUIListener, JwtTokenListener
{
    public ActivityWebviewBinding binding;
    public WebView webView;
    public TextView titleView;
    public ImageButton backButton;
    /**
     * Host of the URL passed to initWebView; it is used to delete cookies on exit and for the
     * bridge's host check.
     */
    public String currentHost;
    // Host of the page shown; pages of other hosts load here too, but the "Android" bridge ignores them.
    public volatile String pageHost;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        View layout = binding.getRoot();
        setContentView(layout);
        // Toolbar views are found before setupWebView, which sets the title on titleView.
        backButton = (ImageButton) layout.findViewById(R.id.button_left);
        titleView = (TextView) layout.findViewById(R.id.textview_toolbar_title);
        backButton.setOnClickListener(this::onBackButtonClick);
        setupWebView();
        createView();
        MUtility.showProgress(this);
        getJWTToken();
    }

    public abstract void createView();

    public void setupWebView()
    {
        webView = binding.webView;
        titleView.setText(getScreenTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // With multiple windows enabled, new-window requests from the page go to onCreateWindow
        // instead of replacing this page.
        webView.getSettings().setSupportMultipleWindows(true);

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                MUtility.writeFileLogs( "CONSOLE : " + consoleMessage.message() + " -- From line " +
                        consoleMessage
                                .lineNumber() + " of " +
                        consoleMessage
                                .sourceId());

                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg)
            {
                // The new WebView is never attached to a layout. It only receives the window's
                // first navigation, which is handed to an external ACTION_VIEW intent and
                // consumed.
                WebView newWebView = new WebView(view.getContext());

                newWebView.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
                    {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(browserIntent);
                        return true;
                    }
                });

                // The transport must hold the new view before sendToTarget so the pending window's
                // load is routed into it; returning true confirms that a window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;

                transport.setWebView(newWebView);

                resultMsg.sendToTarget();

                return true;
            }

        });
    }

    public abstract boolean removeSessionData();
    public abstract String getScreenTitle();

    public abstract String getURL();

    public final void onBackButtonClick(View v)
    {
        handleBackPress();
    }

    public void handleBackPress()
    {
        // Non-empty showDialog text asks for confirmation first; empty or null text leaves at
        // once.
        if (!TextUtils.isEmpty(showDialog()))
        {
            MUtility.showConfirmationDialog(this, showDialog(), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Negative only dismisses and positive leaves; any other button does nothing.
                    if (which == DialogInterface.BUTTON_NEGATIVE)
                    {
                        dialog.dismiss();
                    }

                    if (which == DialogInterface.BUTTON_POSITIVE)
                    {
                        // finish only schedules the close, so the cookie and session cleanup after
                        // it still runs.
                        finish();
                        MUtility.deleteCookies(currentHost);
                        if (removeSessionData())
                        {
                            clearWebData();
                        }
                    }
                }
            });
        }
        else
        {
            finish();
            MUtility.deleteCookies(currentHost);
            if (removeSessionData())
            {
                clearWebData();
            }
        }
    }

    public abstract String showDialog();

    @Override
    public void onBackPressed()
    {
        // Back walks the WebView history first. Only when no history is left does it close and
        // clean up, without the confirmation handleBackPress may show.
        if (webView != null && webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
            MUtility.deleteCookies(currentHost);
            if(removeSessionData())
            {
                clearWebData();
            }
        }
    }

    // Clears cookies, cached and visited data on WebView
    private void clearWebData()
    {
        // WebStorage and CookieManager are process-wide, so this wipes storage and cookies for
        // every WebView in the app. removeAllCookies runs without a callback, and flush writes the
        // cookie store.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // The remaining calls clear this view's cache, form data, history and stored SSL
        // decisions.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }


    public abstract void getJWTToken();

    @Override
    public void sendCurrentRequest(int originalRequestId)
    {

    }

    public abstract String getContent();

    public abstract ArrayList<String> getCookieStrings(String jwtToken);

    public abstract HashMap<String, String> getCookieWithUrl(String jwtToken);

    /**
     * Cookies are set before the client is installed and the load starts, so the first request
     * carries them. The JWT reaches the page only through the cookie lists the subclass builds
     * from it.
     */
    public void initWebView(String url, String jwtToken)
    {
        MUtility.showProgress(this);

        // A URL without a host gives null here, which makes isOwnPage accept any page.
        currentHost = Uri.parse(url).getHost();

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        if (getCookieStrings(jwtToken) != null)
        {
            // Each string from getCookieStrings is set against the page URL; the method is called
            // once for the null check and again to iterate.
            for (String cookie : getCookieStrings(jwtToken))
            {
                cookieManager.setCookie(url, cookie);
            }
        }

        HashMap<String, String> cookies = getCookieWithUrl(jwtToken);
        if (cookies != null)
        {
            for (Map.Entry<String, String> entry : cookies.entrySet())
            {
                // The map's key is the cookie and its value is where it is set. Because keys are
                // unique, one cookie string can target only one domain per call.
                String domain = entry.getValue();
                String cookie = entry.getKey();
                cookieManager.setCookie(domain, cookie);
            }
        }

        // Pushes the cookie changes through the sync manager before the page starts loading.
        cookieSyncManager.sync();

        CustomWebViewClient customWebViewClient = new CustomWebViewClient(url);

        webView.setWebViewClient(customWebViewClient);
        // Exposes WebAppInterfaceFragment to page scripts under the name Android.
        webView.addJavascriptInterface(new WebAppInterfaceFragment(this), "Android");

        // When the subclass supplies HTML, it loads with getURL as base URL so relative links and
        // origin checks resolve against it; otherwise url is fetched.
        if (TextUtils.isEmpty(getContent()))
        {
            webView.loadUrl(url);
        }
        else
        {
            webView.loadDataWithBaseURL(getURL(), getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken)
    {
        // An empty token is handled like a missing one: progress is hidden and the JWT error
        // dialog closes the screen.
        if (!TextUtils.isEmpty(jwtToken))
        {
            String url = getURL();
            MUtility.writeFileLogs("URL : " + url);
            initWebView(url, jwtToken);
        }
        else
        {
            MUtility.hideProgress();
            MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
        }
    }

    @Override
    public void onJwtTokenNotAvailable()
    {
        MUtility.hideProgress();
        MUtility.showErrorDialog(this, getString(R.string.error_jwt_token), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        finish();
    }

    public boolean isOwnPage()
    {
        // Reads the volatile field once so both checks see the same value. A null on either side
        // accepts the call; otherwise hosts must match ignoring case, so hosts that differ only in
        // letter case pass and a different host fails.
        String host = pageHost;
        return host == null || currentHost == null || currentHost.equalsIgnoreCase(host);
    }

    public class WebAppInterfaceFragment
    {
        public Context hostContext;

        public WebAppInterfaceFragment(Context context)
        {
            this.hostContext = context;
        }

        /**
         * Bridge methods run on a WebView background thread and act only for own-host pages; calls
         * from other hosts return silently.
         */
        @JavascriptInterface
        public void closeNetflix()
        {
            if (!isOwnPage())
            {
                return;
            }
            // Logs a tracking event, then finishes the activity directly, without the confirmation
            // and cookie steps of handleBackPress.
            TrackingHelper.trackEvent("Netflix_WebView_Close_Event");
            finish();
        }

        @JavascriptInterface
        public void onBase64Received(String base64PdfData)
        {
            if (!isOwnPage())
            {
                return;
            }
            // Hands the page's base64 PDF to showContractPdf.
            showBase64Pdf(WebViewActivity.this, base64PdfData);
        }
    }

    public class CustomWebViewClient extends WebViewClient
    {
        public boolean loadFailed = false;
        public String expectedUrl;

        public CustomWebViewClient(String expectedUrl)
        {
            this.expectedUrl = expectedUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            if(null == request)
            {
                return false;
            }
            // Only tel: links are taken over; every other URL returns false and loads here.
            return delegateUrlLoading(WebViewActivity.this, view, request.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            MUtility.writeFileLogs("onReceivedSslError : ");
            // Cancelling aborts the load on any certificate error.
            handler.cancel();
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            String failingUrl = request.getUrl().toString();
            // Only an error on the exact URL this client was built with counts, so subresource
            // failures do not hide the page.
            if (failingUrl.equals(expectedUrl))
            {
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // This older callback marks the load failed on any error.
            loadFailed = true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Runs the script from MUtility.strPdfJs in every finished page, with no result
            // callback, before progress and visibility are updated.
            view.evaluateJavascript(MUtility.strPdfJs(),null);
                    try
                    {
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
                        // A failed main load hides the page and shows the JWT error dialog, whose
                        // button closes the activity through onClick.
                        webView.setVisibility(View.GONE);
                        try
                        {
                            MUtility.showErrorDialog(WebViewActivity.this, getString(R.string.error_jwt_token), WebViewActivity.this);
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
            // Recorded at each page start, so after navigating to another host the bridge calls
            // are refused until a page on currentHost starts again.
            pageHost = Uri.parse(url).getHost();
        }
    }

    /**
     * To handle cases of opening the dialer from webview
     */
    public static boolean delegateUrlLoading(WebViewActivity activity, WebView view, String url)
    {
        // Static entry used by the page client; it forwards to the activity's handleTelLink.
        return activity.handleTelLink(view, url);
    }

    /**
     * To handle cases of tel links in the webview
     *
     * @param view    Webview
     * @param strLink URL of the link
     */
    public final boolean handleTelLink(WebView view, String strLink)
    {
        // Example: a tel: link opens the handler chosen for ACTION_VIEW. If starting it throws,
        // true is still returned, so the WebView never tries to load the tel: URL.
        if (strLink.startsWith("tel:"))
        {
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strLink));
                view.getContext().startActivity(intent);
            }
            catch (Exception e)
            {
                // No activity found to handle the link
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * To handle cases of PDF Contracts
     *
     * @param base64PdfData String base64 encoded pdf data to show
     */
    public static void showBase64Pdf(WebViewActivity activity, String base64PdfData)
    {
        activity.showContractPdf(base64PdfData);
    }

    /**
     * To handle cases of PDF contracts
     *
     * @param base64PdfData String base64 encoded pdf
     */
    public final void showContractPdf(String base64PdfData)
    {
        // Parsing and display both happen in MUtility, with this activity as the context for
        // showPDF.
        MUtility.showPDF(this, MUtility.parseContractSummaryPDF(base64PdfData));
    }
}
