/*
 * Hosts the video player inside a WebView that the view creates itself. loadVideo builds the
 * params JSON, and loadPlayer adds defaults, writes the params into a raw HTML template and loads
 * it with origin as base URL. The page reports player events by navigating to ytplayer: URLs; the
 * WebViewClient intercepts these and handlePlayerEvent turns them into calls on handler, while
 * other http links go through routeUrl. Control methods and queries run JavaScript against the
 * page's player object and do nothing until loadPlayer has created webView. laidOut, set by
 * onLayout, lets playVideo force a layout when no layout pass has happened yet.
 */
package com.v3d.equalcore.inpc.client.youtube;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.YoutubePlayerListenerAdapter;
import com.v3d.equalcore.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * View to display youtube video
 *
 */

public class YoutubePlayerView extends FrameLayout {
    /**
     * Default logTag
     */
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Origin taken from the player vars, used as base URL
     */
    public String origin;

    /**
     * Listener to report event / callback from displaying youtube video (play, pause, error, position)
     */
    public YoutubePlayerListenerAdapter defaultHandler = new YoutubePlayerListenerAdapter();

    /**
     * Listener actually used
     */
    public YoutubePlayerListenerAdapter handler = defaultHandler;

    /**
     * The web view for player (with iframe)
     */
    public WebView webView;

    /**
     * Flag to know if the web view is laidOut or not
     */
    public boolean laidOut = false;

    /**
     * Constructor
     */
    public YoutubePlayerView(Context context) {
        // None of the constructors creates the WebView; webView stays null until loadPlayer runs.
        super(context);
    }

    /**
     * Constructor
     */
    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     */
    public YoutubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set playback Quality
     */
    private void setPlaybackQuality(final PlaybackQuality quality) {
        if (webView != null) {
            // The quality code is placed between single quotes in the script, e.g. HD720 runs
            // player.setPlaybackQuality('hd720'); the result callback is null, so the outcome is
            // not observed.
            webView.evaluateJavascript("player." + "setPlaybackQuality" + "('" + quality.getJavascriptCode() + "')", null);
        }
    }

    /**
     * Set Web View properties
     */
    public final WebView createWebView() {
        // Each call builds a fresh WebView, and loadPlayer calls it on every load to replace the
        // previous one.
        WebView webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();
        // Use a fake user agent
        settings.setUserAgentString("iphone");
        // JavaScript is required because the template and every control method talk to the player
        // through scripts.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Allow playback to start without a user gesture
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Disable touch
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disable the touch
                v.performClick();
                // Returning true consumes every touch, so the user cannot interact with the
                // player; performClick is still called so the view reports a click.
                return true;
            }
        });
        return webView;
    }

    /**
     * Read raw resource
     */
    public final String readRawResource(Context context, int which) {
        // Each line is re-terminated with "\n", so the returned text always ends with a newline; a
        // read failure returns null, which loadPlayer treats as a failed load.
        InputStream rawResource = context.getResources().openRawResource(which);
        InputStreamReader rawReader = new InputStreamReader(rawResource);
        BufferedReader rawReaderBuffered = new BufferedReader(rawReader);

        // StringBuilder for the contents of the file
        StringBuilder contents = new StringBuilder();
        String line;

        try {
            while ((line = rawReaderBuffered.readLine()) != null) {
                contents.append(line).append("\n");
            }
        } catch (IOException e) {
            return null;
        }

        return contents.toString();
    }

    /**
     * Route url
     * @return true when the URL was opened outside of the player, so the WebView does not load it
     */
    public final boolean routeUrl(Uri url) {
        String urlString = url.toString();
        // The URLs matched here stay inside the WebView; matches() requires the whole URL string
        // to fit a pattern, not just a prefix.
        Pattern pattern1 = Pattern.compile("^http(s)://(www.)youtube.com/embed/(.*)$");
        Pattern pattern2 = Pattern.compile("^http(s)://pubads.g.doubleclick.net/pagead/conversion/");
        // Google authentication
        Pattern pattern3 = Pattern.compile("^http(s)://accounts.google.com/o/oauth2/(.*)$");
        Pattern pattern4 = Pattern.compile("^https://content.googleapis.com/static/proxy.html(.*)$");

        boolean b1 = pattern1.matcher(urlString).matches();
        boolean b2 = pattern2.matcher(urlString).matches();
        boolean b3 = pattern3.matcher(urlString).matches();
        boolean b4 = pattern4.matcher(urlString).matches();
        // All four patterns are evaluated before combining, and any single match keeps the URL in
        // the player.
        boolean routeUrl = b1 || b2 || b3 || b4;

        // Unless a pattern matched, open the URL outside of the player
        if (!routeUrl) {
            // An unmatched link launches an ACTION_VIEW activity from this view's context, and the
            // method then returns true so the WebView does not load it itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            getContext().startActivity(intent);
        }

        return !routeUrl;
    }

    /**
     * Get AvailableQualityLevels of the video
     */
    public void getAvailableQualityLevels(final ResultCallback callback) {
        if (webView != null) {
            // The array is joined by toString and arrives as a JSON-quoted string, e.g.
            // "\"hd720,medium,auto\""; removing the quotes and splitting on commas gives [HD720,
            // MEDIUM, AUTO], and unknown names map to Unknown.
            webView.evaluateJavascript("player." + "getAvailableQualityLevels().toString();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String value) {
                    if (callback != null) {
                        List<PlaybackQuality> qualities = new ArrayList<>();
                        // A null result still delivers a list to the callback, just an empty one.
                        if (value != null) {
                            for (String quality : value.replace("\"", "").split(",")) {
                                qualities.add(PlaybackQuality.getPlaybackQuality(quality));
                            }
                        }
                        callback.onReceiveValue(qualities);
                    }
                }
            });
        }
    }

    /**
     * Get duration of the video
     */
    public void getDuration(final ResultCallback callback) {
        if (webView != null) {
            webView.evaluateJavascript("player." + "getDuration();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String value) {
                    if (callback != null) {
                        // The result is the JSON text of a number, e.g. "212.5" becomes 212.5; a
                        // non-numeric result makes Double.valueOf throw NumberFormatException
                        // here.
                        callback.onReceiveValue(Double.valueOf(value));
                    }
                }
            });
        }
    }

    /**
     * Get video URL
     */
    public void getVideoURL(final ResultCallback callback) {
        if (webView != null) {
            webView.evaluateJavascript("player." + "getVideoUrl();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (callback != null) {
                        try {
                            // The script result is JSON-encoded, so a string comes back wrapped in
                            // quotes; JSONTokener removes them before URL parsing, and any
                            // decoding or URL failure delivers null to the callback instead of
                            // throwing.
                            Object decoded = new JSONTokener(value).nextValue();
                            URL url = new URL(String.valueOf(decoded));
                            callback.onReceiveValue(url);
                        } catch (MalformedURLException | JSONException e) {
                            Log.e(logTag, e.getLocalizedMessage());
                            callback.onReceiveValue(null);
                        }
                    }
                }
            });
            webView.loadUrl("javascript: player." + "getVideoUrl();");
        }
    }

    /**
     * Get WebView
     * @return WebView
     */
    @Nullable
    public WebView getWebView() {
        return webView;
    }

    /**
     * Handle player event, dispatch to correct event handler
     */
    public final void handlePlayerEvent(Uri url) {
        String action = url.getHost();
        Log.v(logTag, action);

        Set<String> argumentNames = url.getQueryParameterNames();

        String data = null;
        // The duration stays 0 when the parameter is absent; a non-numeric value throws
        // NumberFormatException from Double.valueOf.
        double duration = 0;

        if (argumentNames.contains(PLAYER_DATA)) {
            data = url.getQueryParameter(PLAYER_DATA);
        }
        if (argumentNames.contains(PLAYER_DURATION)) {
            duration = Double.valueOf(url.getQueryParameter(PLAYER_DURATION));
        }

        if (action != null) {
            switch (action) {
                case "onReady":
                    // onReady forwards the duration parameter through onVideoLoadedFraction.
                    handler.onVideoLoadedFraction(this, duration);
                    break;

                case "onStateChange":
                    PlayerState playerState = PlayerState.getPlayerState(data);
                    EQLog.w(logTag, "Player state changed = " + playerState);
                    handler.onStateChange(this, playerState);
                    break;

                case "onPlaybackQualityChange":
                    PlaybackQuality playbackQuality = PlaybackQuality.getPlaybackQuality(data);
                    handler.onPlaybackQualityChange(this, playbackQuality);
                    break;

                case "onError":
                    // onError and onPlayTime are dropped silently when data is missing; a
                    // non-numeric onPlayTime value throws from Float.valueOf.
                    if (data != null) {
                        PlayerError error = PlayerError.getPlayerError(data);
                        handler.onError(this, error);
                    }
                    break;

                case "onPlayTime":
                    if (data != null) {
                        float time = Float.valueOf(data);
                        handler.onCurrentSecond(this, time);
                    }
                    break;

                // Unrecognised action names are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Load youtube player along with playerParams
     */
    public final boolean loadPlayer(JSONObject playerParams) {
        // Add callbacks names to playerParams
        JSONObject events = new JSONObject();

        try {
            // Keys are player event names and values are the callback names written into the
            // params JSON under "events".
            events.put("onReady", "onReady");
            events.put("onStateChange", "onStateChange");
            events.put("onPlaybackQualityChange", "onPlaybackQualityChange");
            events.put("onError", "onPlayerError");
        } catch (JSONException e) {
            Log.e(logTag, "Failed to initialize player callbacks: " + e.getLocalizedMessage());
            return false;
        }

        // playerVars is empty, so the merge only copies playerParams into a new object; any key
        // put here would override the caller's value.
        JSONObject playerVars = new JSONObject();

        JSONObject finalJSONParams;

        try {
            finalJSONParams = mergeJson(playerParams, playerVars);

            // A missing height or width defaults to "100%", while values supplied by the caller
            // are kept.
            if (!finalJSONParams.has("height")) {
                finalJSONParams.put("height", "100%");
            }
            if (!finalJSONParams.has("width")) {
                finalJSONParams.put("width", "100%");
            }

            // "events" is always overwritten, replacing anything the caller supplied under that
            // key.
            finalJSONParams.put("events", events);
        } catch (JSONException e) {
            Log.e(logTag, "Failed to finish initialization of player params: " + e.getLocalizedMessage());
            return false;
        }

        // origin is read only here: playerVars without "origin" sets it to null, and a missing
        // playerVars leaves the value from an earlier load in place.
        if (finalJSONParams.has("playerVars")) {
            JSONObject playerVarsDefaults = new JSONObject();
            JSONObject finalVars = null;
            try {
                finalVars = mergeJson(finalJSONParams.getJSONObject("playerVars"), playerVarsDefaults);

                if (!finalVars.has("origin")) {
                    origin = null;
                } else {
                    origin = finalVars.getString("origin");
                }
            } catch (JSONException e) {
                Log.e(logTag, "Failed to finalize player vars: " + e.getLocalizedMessage());
                return false;
            }
        } else {
            try {
                finalJSONParams.put("playerVars", new JSONObject());
            } catch (JSONException e) {
                Log.e(logTag, "Failed to add default player vars: " + e.getLocalizedMessage());
                return false;
            }
        }

        // Detach the web view from this parent view
        detachFromParent(webView);

        // Give this process its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later the suffix has to be set before the first WebView in the
            // process is created; afterwards the call throws IllegalStateException, which is
            // logged and ignored, so in practice only the first load applies the pid suffix.
            try {
                // Set WebView suffix
                WebView.setDataDirectorySuffix(String.valueOf(android.os.Process.myPid()));
            } catch (IllegalStateException e) {
                EQLog.v(logTag, "Can't set data directory suffix: WebView already initialized");
            }
        }

        // Add a new web view
        webView = createWebView();
        this.addView(webView);

        String rawHtml = readRawResource(getContext(), R.raw.youtube_player_view_iframe);
        if (rawHtml == null) {
            return false;
        }

        // The template must contain exactly one %s to receive the params JSON, and any other
        // literal percent sign must be written as %%, or String.format fails or misplaces the
        // data.
        final String finalHtmlContent = String.format(rawHtml, finalJSONParams.toString());

        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient() {
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    EQLog.i(logTag, "URL : " + url);
                    Uri uri = Uri.parse(url);
                    // Navigations whose host equals origin are left to the WebView, and every
                    // other URL is examined by its scheme.
                    if (uri.getHost() == null
                            || origin == null
                            || !uri.getHost().equals(origin)) {
                        if (uri.getScheme() != null) {
                            // Handle player callback
                            if (uri.getScheme().equals("ytplayer")) {
                                handlePlayerEvent(uri);
                                return true;
                            } else if (uri.getScheme().startsWith("http")) {
                                return routeUrl(uri);
                            }
                        }
                        return false;
                    }

                    return false;
                }
            });
            // Using origin as the base URL gives the page that origin; with a null origin the base
            // URL is null.
            webView.loadDataWithBaseURL(origin, finalHtmlContent, "text/html", "UTF-8", null);
        }
        // True means the page load was started, not that the player is ready; readiness arrives
        // later as the onReady event.
        return true;
    }

    /**
     * Merge two JSON files
     *
     * @throws JSONException
     */
    public final JSONObject mergeJson(JSONObject firstJson, JSONObject seconfdJson) throws JSONException {
        // The result is a new object in which the second argument wins on duplicate keys, e.g.
        // {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
        JSONObject mergedJSON = new JSONObject();
        if (firstJson.length() > 0) {
            Iterator<String> i = firstJson.keys();
            while (i.hasNext()) {
                String key = i.next();
                mergedJSON.put(key, firstJson.get(key));
            }
        }

        if (seconfdJson.length() > 0) {
            Iterator<String> i = seconfdJson.keys();
            while (i.hasNext()) {
                String key = i.next();
                mergedJSON.put(key, seconfdJson.get(key));
            }
        }

        return mergedJSON;
    }

    /**
     * Remove old webview to link to another parent view
     */
    public final void detachFromParent(WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                // The parent is removed through ViewGroup.removeView, so the cast expects a
                // ViewGroup parent.
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(webView);
            }
        }
    }

    /**
     * Load player with defaults player vars
     */
    public boolean loadVideo(String videoId) {
        // A null playerVars is replaced by an empty object in the two-argument overload.
        return loadVideo(videoId, null);
    }

    /**
     * Mute video
     */
    public void mute() {
        if (webView != null) {
            // Loading a javascript: URL runs the script in the current page; the null second
            // argument is the extra-headers map.
            webView.loadUrl("javascript: player." + PLAYER_MUTE + "();\n", null);
        }
    }

    /**
     * Detect when WebView is Laid out
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        EQLog.i(logTag, changed + " " + left + " " + top + " " + right + " " + bottom);
        // Nothing in this class resets laidOut, so once set it stays true across loads.
        laidOut = true;
    }

    /**
     * Start video
     */
    public void playVideo() {
        if (webView != null) {
            // Before any layout pass, the WebView and this view are both sized to the parent's
            // measured size, e.g. a parent measured at 1080x608 gives layout(0, 0, 1080, 608); an
            // unmeasured parent yields 0x0.
            if (!laidOut && getParent() != null && getParent() instanceof View) {
                View parent = (View) getParent();
                int width = parent.getMeasuredWidth();
                int height = parent.getMeasuredHeight();
                webView.layout(0, 0, width, height);
                layout(0, 0, width, height);
            }
            webView.loadUrl("javascript: player." + PLAYER_PLAY + "();\n", null);
        }
    }

    /**
     * Set view listener
     */
    public void setYoutubePlayerViewHandler(YoutubePlayerListenerAdapter handler) {
        // Passing null restores defaultHandler, so this setter never leaves handler null.
        if (handler != null) {
            this.handler = handler;
        } else {
            this.handler = defaultHandler;
        }
    }

    /**
     * Stop video
     */
    public void stopVideo() {
        if (webView != null) {
            // The stop script is queued before the WebView is detached from this view.
            webView.loadUrl("javascript: player." + PLAYER_STOP + "();\n", null);

            // The field still references the removed WebView, so later control calls keep running
            // scripts on it until loadPlayer replaces it.
            removeView(webView);
        }
    }

    /**
     * Load the video
     */
    public boolean loadVideo(String videoId, JSONObject playerVars) {
        // A null videoId returns false without touching the WebView.
        if (videoId != null) {
            if (playerVars == null) {
                playerVars = new JSONObject();
            }

            JSONObject playerParams = new JSONObject();

            try {
                // This builds params of the form {"videoId": id, "playerVars": {...}}, so
                // loadPlayer always takes its playerVars branch and reads origin from them.
                playerParams.put(PLAYER_VIDEO_ID, videoId);
                playerParams.put(PLAYER_VARS, playerVars);
                return loadPlayer(playerParams);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The value type depends on the caller: a List of PlaybackQuality, a Double duration, or a URL
     * that may be null.
     */
    public interface ResultCallback {
        void onReceiveValue(Object value);
    }

    /**
     * List of all events and params on this web view
     */
    private static final String PLAYER_VIDEO_ID = "videoId";
    private static final String PLAYER_MUTE = "mute";
    private static final String PLAYER_STOP = "stopVideo";
    private static final String PLAYER_PLAY = "playVideo";
    private static final String PLAYER_VARS = "playerVars";
    /**
     * These name the query parameters read from ytplayer event URLs in handlePlayerEvent.
     */
    public static final String PLAYER_DATA = "data";
    public static final String PLAYER_DURATION = "duration";

}
