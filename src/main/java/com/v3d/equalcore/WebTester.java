/*
 * Measures how long a WebView takes to load one configured page and turns the outcome into a
 * single web KPI part. startTest loads about:blank, and that page's onPageFinished records start
 * counters and the session start, arms the timeout timer and loads the target URL. The WebView
 * callbacks then feed WebSessionCounters with resources, errors and redirects, and a non-blank
 * onPageFinished arms a 4 s settle timer that a later page start cancels. Every ending path
 * (settle, timeout, error, abort) stores the end time in loadStartTime and calls finishTest. Timer
 * threads and WebView callbacks share these fields, so finishTest runs its body only once.
 */
package com.v3d.equalcore;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.model.scenario.step.WebStepConfig;
import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQWebRawData;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives one web-page load test in a WebView: loads about:blank first, then the target URL, and
 * reports a single KPI part when the test ends by timeout, error, abort or settle delay.
 */
public class WebTester {

    /**
     * Stays -1 unless a main-frame, HTTP or SSL error records a code; it is reported in the
     * termination code.
     */
    public int errorCode = -1;
    /**
     * "\\N" means no abort detail was given; finishTest picks the termination text by comparing
     * against it.
     */
    public String abortDetail = "\\N";
    /**
     * Set when a non-blank page finishes before any timeout; it is only written into the
     * termination code text.
     */
    public boolean pageFinished = false;
    /**
     * End timestamp of the load, or -1 while a page is loading; the timeout task fills it in if it
     * is still -1.
     */
    public long loadStartTime = -1L;
    public final WebView webView;
    public final EQWebKpiPart kpiPart;
    /**
     * Settle timer armed by scheduleStartDelta; null when none is pending, which cancelDeltaTimer
     * relies on.
     */
    public Timer startDeltaTimer;
    /**
     * Timeout timer armed when about:blank finishes; null when none is pending.
     */
    public Timer startTimeoutTimer;
    /**
     * URL that errors and resources are matched against: set in startTest, replaced on every
     * redirect and cleared to null by finishTest.
     */
    public String targetUrl = null;
    public WebStepConfig stepConfig;
    public WebTestListener listener;
    /**
     * True between a page start and a non-blank page finish; it decides whether a redirect is a
     * server or client redirect and whether the timeout stops the load.
     */
    public boolean loadingInProgress = false;
    /**
     * Guards finishTest so the KPI is filled and listeners are told once, even when timers and
     * WebView callbacks race.
     */
    public AtomicBoolean finalized = new AtomicBoolean(false);
    /**
     * Set by the timeout task; a later finish, error or redirect callback turns it into origin 4.
     */
    public boolean timedOut = false;
    /**
     * Redirect counts are kept in onUrlOverride and only reported in the termination code.
     */
    public int serverRedirectCount = 0;
    public int clientRedirectCount = 0;
    /**
     * Holds the session start and end, counters, elements, errors and content size that finishTest
     * copies into kpiPart.
     */
    public final WebSessionCounters kpiRecorder;
    /**
     * Only the second constructor sets this; the first sets listener instead.
     */
    public OverlayHandler.OverlayListener overlayListener;

    public WebTester(WebView webView, WebStepConfig stepConfig, WebTestListener listener) {
        if (webView == null || stepConfig == null) {
            throw new IllegalArgumentException("Parameters can't be null");
        }
        this.webView = webView;
        this.kpiPart = new EQWebKpiPart();
        this.stepConfig = stepConfig;
        this.listener = listener;
        kpiRecorder = new WebSessionCounters();
        // Settings and clients are installed here, so the tester takes over the WebView's clients
        // before startTest loads anything.
        configureWebView(webView);
        attachWebViewClients(webView, this);
    }

    public WebTester(WebView webView, WebStepConfig stepConfig, OverlayHandler.OverlayListener overlayListener) {
        if (webView == null || stepConfig == null) {
            throw new IllegalArgumentException("Parameters can't be null");
        }
        this.webView = webView;
        this.kpiPart = new EQWebKpiPart();
        this.stepConfig = stepConfig;
        this.overlayListener = overlayListener;
        kpiRecorder = new WebSessionCounters();
        configureWebView(webView);
        attachWebViewClients(webView, this);
    }

    public final String getBaseUrl(String url) {
        try {
            URL manifestURL = new URL(url);
            return manifestURL.getProtocol() +
                    "://" + manifestURL.getHost() +
                    ((manifestURL.getPort() != -1) ? ":" + manifestURL.getPort() : "") +
                    ((!"".equals(manifestURL.getFile())) ? manifestURL.getFile() : "/");
        } catch (MalformedURLException e) {
            EQLog.w("V3D-EQ-WEB-SCENARIO", e.getMessage());
            // A string that does not parse, such as example.com, only gets the scheme put in front
            // and no trailing slash.
            return "http://" + url;
        }
    }

    /**
     * Stamps the script with the current time and the quoted target URL, then runs it on the UI
     * thread; the result is only logged.
     */
    public final void collectNavigationTiming() {
        // The quotes make the URL a JavaScript string literal once it replaces the placeholder.
        String currentPage = "\"" + targetUrl + "\"";
        String js = "(function() {" +
                "    var previousNavigationStart = %%START%%;" +
                "    var currentPage = %%CURRENT%%;" +
                "    return {" +
                "        currentPage: currentPage," +
                "        previousNavigationStart: previousNavigationStart," +
                "        location: window.location," +
                "        navigationStart: window.performance.timing.navigationStart," +
                "        domContentLoadedEventEnd: window.performance.timing.domContentLoadedEventEnd" +
                "    }" +
                "})();";
        // The placeholders are replaced as plain text, and the start value is the Java clock when
        // this runs, not the page's own navigation start.
        final String script = js.replace("%%START%%", Long.toString(System.currentTimeMillis())).replace("%%CURRENT%%", currentPage);
        // evaluateJavascript has to run on the WebView's thread, and finishTest may be running on
        // a timer thread, so the call is posted.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.evaluateJavascript(script, new ValueCallback<String>() {
                        private void logResult(String s) {
                            EQLog.v("V3D-EQ-WEB-SCENARIO", "JS return: " + s);
                        }

                        @Override
                        public void onReceiveValue(String s) {
                            logResult(s);
                        }
                    });
                } catch (Exception e) {
                    EQLog.w("V3D-EQ-WEB-SCENARIO", "Error executing JS (" + e + ")");
                }
            }
        });
    }

    /**
     * Ends the test. Origin 4 means timeout, 5 means abort, 3 means load error and 1 means settled
     * or HTTP error. Any session that reaches the configured timeout is clamped to it and recorded
     * as 4.
     */
    public final void finishTest(int originId) {
        // loadStartTime holds the end time here, so the logged duration is end time minus session
        // start.
        EQLog.v("V3D-EQ-WEB-SCENARIO", "end loading web page (Termination ID: " + originId + ", duration time: " + (loadStartTime - kpiRecorder.getSessionStart()) + " ms, WebView size: " + webView.getHeight() + "/" + webView.getWidth() + ")");

        //Make sure we only finalize the KPI once, no matter which path we get here.
        if (finalized.compareAndSet(false, true)) {
            // Runs before targetUrl is cleared so the script still carries the tested URL; its
            // result only reaches the log.
            collectNavigationTiming();
            // Both timers are cancelled so that neither can call finishTest again after the KPI is
            // built.
            cancelDeltaTimer();
            cancelStartTimeout();

            // Clearing targetUrl stops later resource callbacks from counting against this test.
            targetUrl = null;

            // On the settle path this is the page finish time stamped in scheduleStartDelta, so
            // the 4 s wait is not part of the session.
            kpiRecorder.setSessionEnd(loadStartTime);
            kpiRecorder.recordEndCounters();
            // The content size is read from the WebView cache only after the load is over.
            recordEnvironment();

            // The timeout is configured in seconds. For example, 30 becomes 30000 ms.
            long timeoutInMs = stepConfig.getTimeOut() * 1000;
            // For a timeout the recorder is given the timeout length and does not fill from its
            // own start and end times.
            if (originId == 4) {
                kpiRecorder.fillKpiPartWithSessionTime(kpiPart, timeoutInMs);
            } else {
                kpiRecorder.fillKpiPart(kpiPart);
            }

            // With a 30 s timeout, a session time of 31500 ms is cut to 30000 and the end id
            // becomes 4, even if the test ended by error or settled.
            if (kpiPart.getSessionTime() >= timeoutInMs) {
                kpiPart.setSessionTime(timeoutInMs);
                originId = 4;
            }

            kpiPart.setEndId(originId);

            EQLog.w("V3D-EQ-WEB-SCENARIO", "test ended, abort details ? : " + abortDetail);

            // An abort is reported as Reason, an end with the default detail has no detail part,
            // and any other detail is reported as Detail.
            if (originId == 5) {
                kpiPart.setTerminationCode("Reason : " + abortDetail + " Error : " + errorCode + " Receive page finished : " + pageFinished + " Redirect server:" + serverRedirectCount + " Redirect client:" + clientRedirectCount);
            } else if ("\\N".equals(abortDetail)) {
                kpiPart.setTerminationCode("Error : " + errorCode + " Receive page finished : " + pageFinished + " Redirect server:" + serverRedirectCount + " Redirect client:" + clientRedirectCount);
            } else {
                kpiPart.setTerminationCode("Detail : " + abortDetail + " Error : " + errorCode + " Receive page finished : " + pageFinished + " Redirect server:" + serverRedirectCount + " Redirect client:" + clientRedirectCount);
            }

            // The end timestamp is the same value used as the session end.
            kpiPart.setEndTimestamp(loadStartTime);

            // Notify the overlay listener, then the test listener
            if (overlayListener != null) {
                // Listeners run on whichever thread reached finishTest, which may be a timer
                // thread and not the UI thread.
                overlayListener.onFinish(kpiPart);
            }

            if (listener != null) {
                listener.onEndTest(kpiPart);
            }
        } else {
            EQLog.i("V3D-EQ-WEB-SCENARIO", "Already finalize kpi");
        }
    }

    /**
     * JavaScript and DOM storage stay on so pages render fully, while the cache is bypassed so
     * each run measures a fresh download.
     */
    public final void configureWebView(WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Popups, extra windows, geolocation and zoom are off so the page cannot open windows or
        // ask for location during the measurement.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode zooms the page out to fit its width in the view.
        webSettings.setLoadWithOverviewMode(true);

        //Ignore any user input, leaving this up to us
        webView.setClickable(false);
        webView.setEnabled(false);
    }

    /**
     * Replaces both clients with thin adapters that forward each handled callback to the tester;
     * callbacks not overridden keep the default WebView behaviour.
     */
    public final void attachWebViewClients(WebView webView, final WebTester webTester) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                webTester.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return webTester.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return webTester.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return webTester.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return webTester.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webTester.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                webTester.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webTester.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webTester.onPageStarted(view, url, favicon);
            }

            // The older overload gives the failing URL as a string and the newer one gives a
            // request; they go to separate handlers that both compare with targetUrl.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webTester.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                webTester.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                webTester.onReceivedSslError(view, handler, error);
            }

            // This is the String overload of shouldOverrideUrlLoading; returning true keeps the
            // WebView from loading the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webTester.onUrlOverride(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                webTester.onReceivedResourceError(view, request, error);
            }
        });
    }

    /**
     * The cache reader is built from the WebView's context, and its content length becomes the
     * session content size.
     */
    public final void recordEnvironment() {
        WebViewCacheReader webViewCacheReader = new WebViewCacheReader(webView.getContext());
        kpiRecorder.setContentSize(webViewCacheReader.getContentLength());
    }

    /**
     * Marks the end time before finishing, and reports as a timeout if the timeout has already
     * fired.
     */
    public final void failWithError(int errorCode) {
        // The error moment becomes the end time before finishTest copies it into the session end.
        loadStartTime = System.currentTimeMillis();

        //Terminating webview
        this.errorCode = errorCode;
        stopLoading();
        finishTest(timedOut ? 4 : 3);
    }

    /**
     * Once the page has finished, waits 4 s for any further navigation; onPageStarted cancels this
     * wait, otherwise the test ends with origin 1.
     */
    public final void scheduleStartDelta() {
        // The finish time is stamped here, so the session end is the page finish and not the
        // moment the 4 s timer fires.
        loadStartTime = System.currentTimeMillis();
        // Each call creates a new Timer; onPageStarted and finishTest cancel it through
        // cancelDeltaTimer.
        startDeltaTimer = new Timer("TIMER_WebStepExecutor_StartDelta_" + System.currentTimeMillis());
        startDeltaTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                finishTest(1);
                startDeltaTimer = null;
            }
        }, 4000);
    }

    /**
     * The timeout only ends the test if a page is still loading; otherwise it just sets timedOut,
     * and the next finish or redirect callback finishes with origin 4.
     */
    public final void scheduleStartTimeout() {
        // Armed when about:blank finishes, with a delay of getTimeOut seconds times 1000; for
        // example 30 gives 30000 ms.
        startTimeoutTimer = new Timer("TIMER_WebStepExecutor_StartTimeout_" + System.currentTimeMillis());
        startTimeoutTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                timedOut = true;

                // While a page is loading the end time is still -1, so the timeout moment becomes
                // the end time; after a page finish the earlier finish time is kept.
                if (loadStartTime == -1) {
                    loadStartTime = System.currentTimeMillis();
                }
                EQLog.v("V3D-EQ-WEB-SCENARIO", "Time out stop loading at : " + loadStartTime);

                if (loadingInProgress) {
                    stopLoading();

                    finishTest(4);
                }
            }
        }, stepConfig.getTimeOut() * 1000);
    }

    /**
     * The null check makes repeated calls do nothing, and clearing the field lets the next arm
     * start from a clean state.
     */
    public final void cancelDeltaTimer() {
        if (startDeltaTimer != null) {
            startDeltaTimer.cancel();
            startDeltaTimer = null;
        }
    }

    public final void cancelStartTimeout() {
        if (startTimeoutTimer != null) {
            startTimeoutTimer.cancel();
            startTimeoutTimer = null;
        }
    }

    /**
     * Ignores about:blank and keeps the first real URL seen. A new page start reopens the load and
     * cancels the settle delay.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onPageStarted: " + view.getOriginalUrl() + ", url: " + url);

        // A page is loading again, so redirects now count as server redirects and the timeout may
        // stop the load.
        loadingInProgress = true;

        if (targetUrl == null && !url.equals("about:blank")) {
            targetUrl = url;
        }
        // Clearing the end time and cancelling the settle timer means a navigation inside the 4 s
        // wait extends the test instead of ending it.
        loadStartTime = -1;
        cancelDeltaTimer();
    }

    /**
     * The detail text is kept for the termination code, and the end time is the moment of the
     * call.
     */
    public void abortTest(String abortDetail) {
        this.abortDetail = abortDetail;
        loadStartTime = System.currentTimeMillis();
        stopLoading();

        finishTest(5);
    }

    /**
     * A redirect during a load counts as a server redirect, and one after a load counts as a
     * client redirect. Returning true once timed out blocks the navigation.
     */
    public boolean onUrlOverride(WebView view, String url) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/shouldOverrideUrlLoading: " + view.getOriginalUrl() + ", url: " + url);

        if (loadingInProgress) {
            serverRedirectCount++;
        } else {
            clientRedirectCount++;
        }

        // The redirect target becomes the URL that errors and resources are matched against.
        targetUrl = url;

        //A pending timeout also ends the test here.
        if (timedOut) {
            finishTest(4);
        }
        // Before any timeout this returns false, so the WebView performs the redirect itself.
        return timedOut;
    }

    /**
     * Loading about:blank first gives a clean start; its onPageFinished starts the session clock
     * and then loads the target.
     */
    public void startTest() {
        // The normalized URL is kept for matching, while the KPI records the configured URL as
        // given.
        targetUrl = getBaseUrl(stepConfig.getUrl());
        // The load returns at once; the flow continues in onPageFinished when about:blank is done.
        webView.loadUrl("about:blank");
        kpiPart.setHttpUrl(stepConfig.getUrl());
        kpiPart.setTimeout(stepConfig.getTimeOut());

        if (listener != null) {
            // Progress 0 is reported with raw data that names the normalized target.
            listener.onProgressStep(0, new EQWebRawData(targetUrl));
        }
        if (overlayListener != null) {
            overlayListener.onStepProgress(0, 0, new EQWebRawData(targetUrl));
        }
    }

    public void stopLoading() {
        // Posted so that callers on timer threads reach WebView.stopLoading on the WebView's
        // thread; the stop therefore happens after this method returns and may come after
        // finishTest.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.stopLoading();
            }
        });
    }

    /**
     * The about:blank finish starts the measured session. Any other finish either ends a timed-out
     * test or starts the settle delay.
     */
    public void onPageFinished(WebView view, String url) {
        long finishTimeStamp = System.currentTimeMillis();
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onPageFinished: " + view.getOriginalUrl() + ", url: " + url + ", timestamp: " + finishTimeStamp);

        if (url.equals("about:blank")) {
            // Start counters and the start time are taken, and the timeout is armed, before the
            // target load begins, so the timeout covers the whole target load.
            kpiRecorder.recordStartCounters();
            kpiRecorder.setSessionStart(finishTimeStamp);
            scheduleStartTimeout();
            webView.loadUrl(targetUrl);
        } else {
            // With loading over, a later redirect counts as a client redirect.
            loadingInProgress = false;
            if (timedOut) {
                finishTest(4);
            } else {
                pageFinished = true;
                // End counters are taken at the finish; later resources and progress take them
                // again until the test ends.
                kpiRecorder.recordEndCounters();
                scheduleStartDelta();
            }
        }
    }

    public void onLoadResource(WebView view, String url) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onLoadResource: " + view.getOriginalUrl() + ", url: " + url);
        // Only resources requested while the original URL equals the target are counted.
        if (targetUrl != null && targetUrl.equals(view.getOriginalUrl())) {
            // End counters are refreshed on every counted resource so that they follow the last
            // activity.
            kpiRecorder.recordEndCounters();
            kpiRecorder.addElement(url);
        }
    }

    /**
     * JavaScript dialogs are dismissed so that no dialog blocks the automated load.
     */
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onReceivedError: " + view.getOriginalUrl() + ", errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
        // An error on the target URL ends the test; errors on sub-resources are only counted.
        if (failingUrl != null && failingUrl.equals(targetUrl)) {
            failWithError(errorCode);
        } else {
            kpiRecorder.incrementErrors();
        }
    }

    public void onReceivedResourceError(WebView view, WebResourceRequest resourceRequest, WebResourceError error) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onReceivedError: " + view.getOriginalUrl() + ", resourceRequest: " + resourceRequest.getUrl() + ", error: " + error.toString());

        // The request URL is compared as a string, so it has to match the normalized target
        // exactly, including a trailing slash.
        if (resourceRequest.getUrl() != null && resourceRequest.getUrl().toString().equals(targetUrl)) {
            failWithError(error.getErrorCode());
        } else {
            kpiRecorder.incrementErrors();
        }
    }

    /**
     * The unload prompt is confirmed so that navigation can continue.
     */
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onReceivedHttpError: " + view.getOriginalUrl() + ", request: " + request.getMethod() + ", URL: " + request.getUrl() + ", errorResponse: " + errorResponse.getStatusCode());

        // An HTTP error on the target ends with origin 1, the same origin as a settled load, with
        // the status in errorCode; a 404, for example, is reported as Error : 404.
        if (request.getUrl() != null && request.getUrl().toString().equals(targetUrl)) {
            loadStartTime = System.currentTimeMillis();
            errorCode = errorResponse.getStatusCode();
            stopLoading();

            finishTest(1);
        } else {
            kpiRecorder.incrementErrors();
        }
    }

    /**
     * Every SSL error ends the test with its primary error code, and the handler is never told to
     * proceed.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebViewClient/onReceivedSslError: url=" + error.getUrl() + ", originalUrl=" + view.getOriginalUrl() + ", handler: " + handler
                + ", error: " + error.getPrimaryError());

        failWithError(error.getPrimaryError());
    }

    public void onProgressChanged(WebView view, int newProgress) {
        EQLog.v("V3D-EQ-WEB-SCENARIO", "WebChromeClient/onProgressChanged: " + view.getOriginalUrl() + ", progress: " + newProgress);
        // Progress on the blank page must not move the end counters.
        if ("about:blank".equalsIgnoreCase(view.getUrl())) {
            return;
        }

        // Each progress event on a real page refreshes the end counters.
        kpiRecorder.recordEndCounters();
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Alerts and prompts are cancelled the same way as confirms.
        result.cancel();
        return true;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.cancel();
        return true;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Disable geolocation for all requests
        callback.invoke(origin, false, false);
    }
}
