/*
 * Shows a recommendation banner in a WebView that is created in code and placed in a container
 * from the item binding. bindData either rebuilds the WebView (initViews, initWebComponent,
 * loadRecommendation, in that order) or, when refreshing is off, just reattaches the current one.
 * loadRecommendation sets access-token, language and CDN cookies for the page host and loads
 * stored HTML. The page then calls back through the JavaScript bridge exposed as "Android", whose
 * methods post to the UI thread, record the recommendation fields and pass click, accept and
 * reject events to the HomeFeedListener. The fields host, componentData, imageUrl, link and
 * deepLink are shared by the holder, its WebViewClient and the bridge.
 */
package com.orange.home.feed.viewholders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.orange.application.MMApplication;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ListitemHomeNbaBinding;
import com.orange.utils.MUtility;
import com.orange.utils.NBAUtils;
import com.orange.utils.TrackingHelper;

import org.json.JSONObject;

public class NBACardViewHolder extends HeaderViewHolder<String> implements View.OnClickListener {

    /**
     * True from the constructor onward unless the setter clears it; while true, every bindData
     * destroys and rebuilds the WebView, and while false the existing one is only reattached.
     */
    public boolean shouldRefreshNBABanner;
    public Context context;
    public WebView webView;
    public RelativeLayout mainLayout;
    public FrameLayout cardSelectorLayout;
    public ListitemHomeNbaBinding binding;
    public RelativeLayout webViewContainer;
    public String host;
    public String imageUrl;
    public String link;
    public String deepLink;
    /**
     * Raw JSON last passed to displayComponent; a non-empty value is one of the two conditions
     * that let a tap hand the WebView to the listener.
     */
    public String componentData;

    public NBACardViewHolder(View itemView, HomeFeedListener listener, Context context, ListitemHomeNbaBinding binding) {
        super(itemView, listener);
        MUtility.writeFileLogs("NBACardViewHolder constructer");
        this.context = context;
        this.binding = binding;
        shouldRefreshNBABanner = true;

    }

    /**
     * Creates a brand-new WebView from the holder's context each time, so it must run before
     * initWebComponent and loadRecommendation, which both use webView.
     */
    private void initViews() {
        mainLayout = binding.nbaMain;
        cardSelectorLayout = binding.layoutCardSelector;
        webViewContainer = binding.rlWebView;
        webView = new WebView(context);
        attachWebView();
    }

    /**
     * The WebView is first removed from any previous parent because ViewGroup.addView throws
     * IllegalStateException for a child that already has one; height wraps content so the
     * container follows the page size.
     */
    public final void attachWebView() {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webViewContainer.addView(webView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);
    }

    public final void initWebComponent() {
        MUtility.writeFileLogs("NBACardViewHolder initWebComponent");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Consuming every long press and disabling long-click keeps text selection and the context
        // menu from appearing on the banner.
        webView.setOnLongClickListener(view -> {
                return true;
        });
        webView.setLongClickable(false);
        webView.setWebViewClient(new NbaWebViewClient());
        webView.setOnTouchListener((view, event) -> onWebViewTouch(view, event));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Page scripts reach the WebAppInterfaceFragment methods through the global object named
        // "Android".
        webView.addJavascriptInterface(new WebAppInterfaceFragment(context), "Android");
    }

    // On tap, once content has been displayed, hands the web view over to the listener.
    public final boolean onWebViewTouch(View view, MotionEvent event) {
        // Only the finger-up event counts; every other action returns false so the WebView still
        // handles scrolling and presses itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!TextUtils.isEmpty(componentData)&&hasWebViewChild()) {
                if (listener != null) {
                    listener.onNbaClicked(imageUrl, webView);
                    // Once handed to the listener the WebView leaves this container, so
                    // hasWebViewChild turns false and further taps do nothing until the view is
                    // attached again; the empty container is hidden.
                    webViewContainer.removeView(webView);
                    webViewContainer.setVisibility(View.GONE);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks direct children only and stops at the first WebView found.
     */
    public final boolean hasWebViewChild() {
        boolean childExist = false;
        for (int i = 0; i < webViewContainer.getChildCount(); i++) {
            if (webViewContainer.getChildAt(i) instanceof WebView) {
                childExist = true;
                break;
            }
        }
        return childExist;
    }

    public class NbaWebViewClient extends WebViewClient {
        public boolean pageLoaded;

        {
            pageLoaded = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The cookie string the page sees is read after each load, but the result only
            // triggers a log line.
            view.evaluateJavascript("document.cookie;", new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    MUtility.writeFileLogs("Cookies set for web component");
                }
            });

        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // Always returns null, so every request proceeds normally; only the request headers
            // are logged.
            WebResourceResponse response = null;

            MUtility.writeFileLogs("Request headers : " + request.getRequestHeaders().toString());
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MUtility.writeFileLogs("shouldOverrideUrlLoading : " + url);
            Uri uri = Uri.parse(url);
            // Only https URLs whose host equals host stay inside the WebView; for example an http
            // link to the same host, or an https link to another host, goes to openExternally.
            // Returning true in both cases means the WebView never loads the URL by itself.
            if ("https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost())) {
                view.loadUrl(url);
            } else {
                openExternally(view, uri);
            }
            return true;
        }

        private void openExternally(WebView view, Uri uri) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is set because the WebView's context need not be an Activity; when no
                // app can handle the URI the exception is logged and the tap is dropped.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MUtility.writeFileLogs("No activity for : " + uri);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            MUtility.writeFileLogs("onReceivedSslError : ");
            // Any certificate error aborts that load.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MUtility.writeFileLogs("onReceivedError" + " : " + failingUrl);
        }

    }

    public class WebAppInterfaceFragment {
        public Context context;

        public WebAppInterfaceFragment(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showDialog() {
            if (listener != null) {
                TrackingHelper.trackEvent("Dashboard_NBA_Banner");
                // JavascriptInterface methods run on a WebView background thread, so the listener
                // call is posted to the UI thread; unlike onWebViewTouch, it passes componentData
                // rather than imageUrl.
                webView.post(() -> listener.onNbaClicked(componentData, webView));
            }
        }

        @JavascriptInterface
        public void onEmptyRec() {
            Log.d("NBA_CONTENT", "Event - empty recommendation");
            MUtility.writeFileLogs("onEmptyRec ");
        }

        @JavascriptInterface
        public void onRecError() {
            Log.d("NBA_CONTENT", "Event - error in recommendation");
            MUtility.writeFileLogs("onRecError ");
        }

        @JavascriptInterface
        public void accept() {
            Log.d("NBA_CONTENT", "Event - accept recommendation");
            MUtility.writeFileLogs("accept Dialog");
            TrackingHelper.trackEvent("NBA_Event_Interested");
            // Posted so clearWebData and the listener run on the UI thread.
            webView.post(this::onRecommendationAccepted);
        }

        @JavascriptInterface
        public void reject() {
            Log.d("NBA_CONTENT", "Event - reject recommendation");
            TrackingHelper.trackEvent("NBA_Event_Not_Interested");
            MUtility.writeFileLogs("reject Dialog");

            webView.post(this::onRecommendationRejected);
        }

        @JavascriptInterface
        public void displayComponent(String content) {
            // The page's displayComponent call arrives off the UI thread, so the view changes in
            // showComponent are posted.
            webView.post(() -> showComponent(content));

        }

        public final void showComponent(String content) {
            Log.d("NBA_CONTENT", "Event - displayComponent");
            MUtility.writeFileLogs("displayComponent event : " + content);
            // Cookies for host are deleted on every call, even when content is empty; an empty
            // content leaves componentData and the container's visibility unchanged.
            MUtility.deleteCookies(host);
            if (!TextUtils.isEmpty(content)) {
                // Parsing runs before componentData is stored, so imageUrl is already set when a
                // later tap passes it to the listener.
                parseRecommendation(content);
                componentData = content;
                TrackingHelper.trackScreen("NBA_Displayed");
                webViewContainer.setBackgroundResource(R.drawable.shadow_rect_black);
                webViewContainer.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Reads img, link and deepLink from the "recommendation" object, where a missing key gives
         * an empty string; malformed JSON, or a missing "recommendation" object, ends in the catch
         * block before any field is assigned, so the earlier values remain.
         */
        public final void parseRecommendation(String content) {
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    imageUrl = jsonObject.optJSONObject("recommendation").optString("img");
                    link = jsonObject.optJSONObject("recommendation").optString("link");
                    deepLink = jsonObject.optJSONObject("recommendation").optString("deepLink");
                    MUtility.writeFileLogs("NBA Dee[Link Received : "+deepLink);
                    if (!TextUtils.isEmpty(deepLink) && deepLink.contains("myorange://")) {
                        deepLink = deepLink.replace("myorange://", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

        /**
         * Browser data is cleared before the listener receives deepLink and link.
         */
        public final void onRecommendationAccepted() {
            clearWebData();
            listener.onNBARecoAccept(deepLink, link);
        }

        public final void onRecommendationRejected() {
            clearWebData();
            listener.onNBARecoReject();
        }
    }

    /**
     * token is the string passed to bindData; each cookie is scoped to the page host, e.g. token
     * "abc" gives "access_token=abc;domain=" followed by that host, and the language cookie uses
     * the "lang" setting, lower-cased, with "fr" as the default.
     */
    public final void loadRecommendation(String token) {

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        host = Uri.parse("https://mvp.telecom.example/").getHost();
        String tokenString = "access_token=" + token + ";domain=" + host;
        String languageString = "language=" + MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase() + ";domain=" + host;
        String cdnString = NBAUtils.cdnCookie + "=" + NBAUtils.cdnCookieValue + ";domain=" + host;
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setCookie(host, tokenString);
        cookieManager.setCookie(host, languageString);
        cookieManager.setCookie(host, cdnString);
        // Pushes the three cookies to storage before the page is loaded below.
        cookieSyncManager.sync();


        String html = MoreInfoContentDataSource.getMessageForContentID("wc_nba_banner");
        // Turns each literal backslash-n pair in the stored text into a real newline, so "a\nb" as
        // four characters becomes "a", a line break, then "b".
        html = html.replace("\\n", "\n");
        MUtility.writeFileLogs("NBA file content : \n" + html);
        webView.clearHistory();

        webView.getSettings().setUseWideViewPort(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        // The base URL's host is the one the cookies were set for, so relative requests from the
        // inline HTML resolve against it.
        webView.loadDataWithBaseURL("https://mvp.telecom.example/", html, "text/html", "utf-8", null);

    }

    @Override
    public void bindData(@Nullable String data) {
        super.bindData(data);
        if (shouldRefreshNBABanner) {
            // The old WebView is destroyed only while it is still inside this container; one
            // already handed to the listener is just dropped from this holder.
            if (webView != null && webView.getParent() == webViewContainer) {
                webViewContainer.removeView(webView);
                webView.destroy();
            }
            webView = null;
            initViews();
            initWebComponent();
            loadRecommendation(data);
        } else {
            // Reuses the existing WebView, moving it back from wherever the listener placed it,
            // and shows the container again.
            attachWebView();
            webViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears web storage and cookies for every site in the app, not only host, along with this
     * WebView's cache, form data, history and SSL choices.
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

    @Override
    public void onClick(View v) {

    }

    public void setshouldRefreshNBABanner(boolean shouldRefreshNBABanner) {
        this.shouldRefreshNBABanner = shouldRefreshNBABanner;
    }
}
