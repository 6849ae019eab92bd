package com.orange.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Helpers of the next-best-action (offer) pages: the cookies their web views need and the check
 * of the deep links they hand back.
 */
public class NBAUtils {

    /** Cookie that lets the offer pages load their images from the content network. */
    public static final String cdnCookie = "cdn_access";
    public static final String cdnCookieValue = "myorange_app";
    public static final String TOKEN_COOKIE = "accessToken";
    public static final String DEEPLINK_SCHEME = "myorange://";

    /**
     * Sets the token and content-network cookies for the page's host and returns that host, which
     * MUtility.deleteCookies takes to remove them again.
     */
    public static String setCookie(WebView webView, String url, String token) {
        // A URL without a scheme, like "example.com/offers", has no host for Uri, so the whole
        // text becomes the cookie domain.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = url;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per web view, so requests the page makes to other hosts
        // can carry their cookies.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // A null or empty token sets no token cookie; the content-network cookie below is set
        // either way.
        if (!TextUtils.isEmpty(token)) {
            cookieManager.setCookie(url, TOKEN_COOKIE + "=" + token + ";domain=" + host);
        }
        cookieManager.setCookie(url, cdnCookie + "=" + cdnCookieValue + ";domain=" + host);
        cookieManager.flush();
        return host;
    }

    /** Whether an offer's deep link is one the app opens itself (and not a web page). */
    public static boolean getNbaDeepLink(Context context, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }
        return deepLink.startsWith(DEEPLINK_SCHEME) || !deepLink.contains("://");
    }
}
