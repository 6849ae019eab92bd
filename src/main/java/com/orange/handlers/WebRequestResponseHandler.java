/*
 * Turns each request map into a Volley request and each HTTP outcome into a reply map. sendRequest
 * works out the URL and method, then queues a BackendRequest with a 30-second timeout, no retries
 * and no caching. On Volley's worker thread, parseNetworkResponse stores the cookie and the server
 * date, and buildResponse reads the body and the payload matched to the URL. deliverResponse or
 * deliverError then hands the map to the listener. The token is kept in the app settings, so each
 * later request picks it up through headers.
 */
package com.orange.handlers;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orange.application.MMApplication;
import com.orange.database.JSONParser;
import com.orange.listeners.IBusinessManagerListener;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The app's backend client. A request is a map: URL, REQUEST_ID, REQUEST_TYPE ("post", "put",
 * "delete", else GET), REQUEST_PARAMS (query parameters of a GET, JSON body otherwise; the other
 * plain keys of the map are sent as query parameters too) and BUSINESS_LISTENER (or LISTENER).
 * The reply is a map with REQUEST_ID, the common fields JSONParser.parseResponse reads
 * (responseCode 0 success, -1 failure, -2 session to renew; errorCode, errorMessage) and
 * "response", the payload the parser of the URL builds. The session cookie the backend sets is
 * kept as the authentication token and sent back on every call.
 */
public class WebRequestResponseHandler {

    /**
     * Also the tag every request carries in the application's request queue.
     */
    public static final String TAG = "WebRequestResponseHandler";
    /**
     * The values of COOKIE_TYPE, telling which login produced the current cookie: the implicit
     * authentication or the one-time-code login.
     */
    public static final String COOKIE_IMPLICIT = "cookieImplicit";
    public static final String COOKIE_EXPLICIT = "cookieExplicit";
    /**
     * The initial socket timeout; with zero retries, it bounds the only attempt.
     */
    public static final int TIMEOUT_MS = 30000;
    /**
     * Keys that steer the request; any other String, Number, Boolean or Enum value in the map goes
     * into the query string.
     */
    public static final Set<String> CONTROL_KEYS = new HashSet<>(Arrays.asList(
            "URL", "REQUEST_ID", "REQUEST_TYPE", "REQUEST_PARAMS", "BUSINESS_LISTENER", "LISTENER"));

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot create two
     * instances.
     */
    public static WebRequestResponseHandler instance;

    /** The one-time code of the last phone login reply, when the backend sends it along. */
    public String localOtp;

    public static synchronized WebRequestResponseHandler getInstance() {
        if (instance == null) {
            instance = new WebRequestResponseHandler();
        }
        return instance;
    }

    public void sendRequest(HashMap<String, Object> request) {
        sendRequest(request, null);
    }

    public void sendRequest(final HashMap<String, Object> request, final String chainOfFlow) {
        final String url = buildUrl(request);
        final int method = method((String) request.get("REQUEST_TYPE"));
        // The logged URL includes the whole query string built from the map.
        MUtility.writeFileLogs("Request " + request.get("REQUEST_ID") + " " + url);
        BackendRequest volleyRequest = new BackendRequest(method, url, request, chainOfFlow);
        // Zero retries: a request that times out fails once and is not sent again.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off, every call reaches the backend.
        volleyRequest.setShouldCache(false);
        MMApplication.getInstance().addToRequestQueue(volleyRequest, TAG);
    }

    /**
     * The comparison ignores case; null or any other type means GET.
     */
    public static int method(String type) {
        if ("post".equalsIgnoreCase(type)) {
            return Request.Method.POST;
        }
        if ("put".equalsIgnoreCase(type)) {
            return Request.Method.PUT;
        }
        if ("delete".equalsIgnoreCase(type)) {
            return Request.Method.DELETE;
        }
        return Request.Method.GET;
    }

    /** The URL with the plain keys of the map, and for a GET the request parameters, as query. */
    public static String buildUrl(HashMap<String, Object> request) {
        StringBuilder url = new StringBuilder((String) request.get("URL"));
        Map<String, Object> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : request.entrySet()) {
            // Only scalar values qualify, so listeners, maps and lists stay out of the URL. For
            // example, {URL: u, REQUEST_ID: 30, lang: "fr"} gives u?lang=fr.
            Object value = entry.getValue();
            if (!CONTROL_KEYS.contains(entry.getKey()) && (value instanceof String || value instanceof Number
                    || value instanceof Boolean || value instanceof Enum)) {
                query.put(entry.getKey(), value);
            }
        }
        // REQUEST_PARAMS are added last, so they override a plain key of the same name; for other
        // methods, getBody sends them instead.
        if (method((String) request.get("REQUEST_TYPE")) == Request.Method.GET && request.get("REQUEST_PARAMS") instanceof Map) {
            query.putAll((Map<String, Object>) request.get("REQUEST_PARAMS"));
        }
        // Iterates in HashMap order, so the order of the query parameters is not fixed.
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            if (entry.getValue() == null) {
                // A null parameter is left out of the URL entirely.
                continue;
            }
            // Uses & when the base URL already carries a query string.
            url.append(url.indexOf("?") < 0 ? '?' : '&');
            // Keys and values are form-encoded, so "a b" becomes "a+b".
            url.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return url.toString();
    }

    public String getGetLocalOtp() {
        return localOtp;
    }

    public static String encode(String value) {
        try {
            // UTF-8 is always supported on the Java platform, so the unencoded fallback is not
            // reached in practice.
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Called through getHeaders each time the request is sent, so the current stored token is
     * used.
     */
    public static Map<String, String> headers(String chainOfFlow) {
        Map<String, String> headers = new HashMap<>();
        MMApplication application = MMApplication.getInstance();
        String token = MUtility.getSetting(application, MobistarConstants.AUTHENTICATION_TOKEN, "");
        // No Cookie header is sent while no token is stored.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Cookie", token);
        }
        // Any network type other than mobile reports WIFI.
        headers.put("X-SOURCE", application.getNetworkType() == ConnectivityManager.TYPE_MOBILE ? "TELCO" : "WIFI");
        // The stored "lang" setting, or "en" when none is stored.
        headers.put("Accept-Language", MUtility.getSetting(application, "lang", "en"));
        if (chainOfFlow != null) {
            headers.put("X-CHAIN-OF-FLOW", chainOfFlow);
        }
        return headers;
    }

    /** The payload of a reply, built by the parser of the request's URL. */
    public static Object parsePayload(HashMap<String, Object> request, JSONObject json) {
        String url = (String) request.get("URL");
        // A reply to a request without a URL gets no payload.
        if (url == null) {
            return null;
        }
        // Matching is exact or up to a query string, so a longer path that merely starts with an
        // API constant does not match it.
        if (is(url, MobistarConstants.SAUTHENTICATE_API)) return JSONParser.parseAuthenticateUser(json);
        if (is(url, MobistarConstants.SUSER_PROFILE_API)) return JSONParser.parseUserProfileData(json);
        if (is(url, MobistarConstants.SINVOICES_PDF_API)) return JSONParser.parseInvoicePDF(json);
        if (is(url, MobistarConstants.SINVOICES_EMAIL_API)) return JSONParser.parseEmailService(json);
        if (is(url, MobistarConstants.SINVOICES_CALLBACK_WL_HASH_API)) return JSONParser.parseCallBackWLHash(json);
        if (is(url, MobistarConstants.SINVOICES_WL_HASH_API)) return JSONParser.parseWLHash(json);
        if (is(url, MobistarConstants.SINVOICES_API)) return JSONParser.parseInvoices(json);
        if (is(url, MobistarConstants.SACTIVATE_E_INVOICE_API)) return JSONParser.parseActivateEinvoice(json);
        if (is(url, MobistarConstants.SUPDATE_E_INVOICE_API)) return JSONParser.parseActivateEinvoice(json);
        if (is(url, MobistarConstants.SPOSTPAID_BALANCE_API)) return JSONParser.parsePostpaidBalance(json);
        if (is(url, MobistarConstants.SPRETPAID_BALANCE_API)) return JSONParser.parsePrepaidBalance(json);
        if (is(url, MobistarConstants.SLOGIN_PHONE)) {
            String otp = JSONParser.parseOTP(json);
            // The parsed code is also kept on the singleton, where getGetLocalOtp reads it.
            getInstance().localOtp = otp;
            return otp;
        }
        if (is(url, MobistarConstants.JWT_TOKEN_API)) {
            Object params = request.get("REQUEST_PARAMS");
            // Only request 75 uses the two-argument parser, choosing its variant by whether the
            // parameters name a secondaryMsisdn.
            if (Integer.valueOf(75).equals(request.get("REQUEST_ID"))) {
                boolean secondary = params instanceof Map && ((Map) params).get("secondaryMsisdn") != null;
                return JSONParser.parseJWToken(json, secondary);
            }
            return JSONParser.parseJWToken(json);
        }
        if (is(url, MobistarConstants.SHAND_GET_PREPAID_ACTIVATED_OPTIONS_API)) return JSONParser.getActivatedOptionsList(json, true);
        if (is(url, MobistarConstants.SHAND_GET_ACTIVATED_OPTIONS_API)) return JSONParser.getActivatedOptionsList(json, false);
        if (is(url, MobistarConstants.SHAND_GET_OFFERED_OPTIONS_API)) return JSONParser.getOfferedOptionsList(json);
        if (is(url, MobistarConstants.SHAND_MODIFY_LIMIT_OPTIONS_API)) return JSONParser.getTravelDataList(json);
        if (is(url, MobistarConstants.SHAND_GET_TERMS_AND_CONDITIONS_API)) return JSONParser.getTermsConditions(json);
        if (is(url, MobistarConstants.SHAND_ACCEPT_OFFER_API)) return JSONParser.getAcceptOfferData(json);
        if (is(url, MobistarConstants.SLOYALTY_PROGRAM_API)) return JSONParser.parseOrangeThankYou(json);
        if (is(url, MobistarConstants.SORANGEBOX_OFFERS_API)) return JSONParser.parseOrangeBoxOffers(json);
        if (is(url, MobistarConstants.SARCHIVED_OFFERS_API)) return JSONParser.parseArchivedOffers(json);
        if (is(url, MobistarConstants.SEXTENDED_LOYALTY_BADGES_API)) return JSONParser.parseExtendedLoyaltyBadges(json);
        if (is(url, MobistarConstants.SEXTENDED_REWARDS_API)) return JSONParser.parseExtendedRewards(json);
        if (is(url, MobistarConstants.SFAMILY_MEMBERS_INFO_API)) return JSONParser.parseFamilyMembersInfo(json);
        if (is(url, MobistarConstants.SGIFT_SHARE_API)) return JSONParser.parseShareGift(json);
        if (is(url, MobistarConstants.SDISCOVERY_PROMOTION_API)) return JSONParser.parseDiscoveryPromotions(json);
        if (is(url, MobistarConstants.PRODUCT_LOYALTY_INFO_API)) return JSONParser.parseProductLoyaltyInfo(json);
        if (is(url, MobistarConstants.SPREPAID_RELOAD_INFO_API)) return JSONParser.parsePrepaidReloadInfo(json);
        if (is(url, MobistarConstants.SRELOAD_HELP_API)) return JSONParser.parseReloadInfo(json);
        if (is(url, MobistarConstants.SGET_SIBLING_API)) return JSONParser.parseSiblingAccounts(json);
        // requestFor is a plain key, so besides reaching the parser it is also sent as a query
        // parameter.
        if (is(url, MobistarConstants.TARIFF_DESCRIPTION)) return JSONParser.parseProductDescription(json, (String) request.get("requestFor"));
        if (is(url, MobistarConstants.SCUSTOMER_SERVICE_API)) return JSONParser.parseCustomerServiceData(json);
        if (is(url, MobistarConstants.SABOUT_API)) return JSONParser.parseAboutApp(json);
        if (is(url, MobistarConstants.SFAQ_API)) return JSONParser.parseFaqCategories(json);
        // Unknown URLs get a null payload, but the common reply fields are still filled.
        return null;
    }

    public static boolean is(String url, String api) {
        // For api "/faq", "/faq" and "/faq?x=1" match, but "/faq/1" does not.
        return url.equals(api) || url.startsWith(api + "?");
    }

    /** Builds the reply map of a body (null when none could be read) and HTTP status. */
    public static HashMap<String, Object> buildResponse(HashMap<String, Object> request, String body, int httpCode) {
        HashMap<String, Object> response = new HashMap<>();
        // The id and URL are echoed so listeners can tell which request this reply belongs to.
        response.put("REQUEST_ID", request.get("REQUEST_ID"));
        response.put("URL", request.get("URL"));
        JSONObject json = null;
        if (body != null) {
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                // A body that is not a JSON object is treated like no body at all.
                json = null;
            }
        }
        if (json == null) {
            // Without JSON, 401 or 403 means the session must be renewed (-2); any other status,
            // including -1 for no response at all, is a failure (-1).
            boolean authFailure = httpCode == 401 || httpCode == 403;
            response.put("responseCode", authFailure ? -2 : -1);
            response.put("httpCode", httpCode);
            response.put("errorMessage", MMApplication.getInstance().getString(R.string.technical_error));
            return response;
        }
        if (!json.has("responseCode")) {
            // Preset from the HTTP status for bodies that carry no responseCode of their own.
            response.put("responseCode", httpCode >= 200 && httpCode < 300 ? 0 : -1);
        }
        JSONParser.parseResponse(response, json);
        // A 401 or 403 forces -2 after parsing, whatever the body said.
        if (httpCode == 401 || httpCode == 403) {
            response.put("responseCode", -2);
        }
        if (!(response.get("responseCode") instanceof Integer)) {
            // Ensures an integer code whatever the parser left: for example, 200 gives 0 and 500
            // gives -1.
            response.put("responseCode", httpCode >= 200 && httpCode < 300 ? 0 : -1);
        }
        try {
            // A parser exception is logged and gives a null payload, so the reply still reaches
            // its listener.
            response.put("response", parsePayload(request, json));
        } catch (RuntimeException e) {
            MUtility.writeFileLogs("Reply of " + request.get("URL") + " not read: " + e);
            response.put("response", null);
        }
        return response;
    }

    /** Keeps the session cookie of a reply, and the server's date as the app's "today". */
    public static void storeHeaders(HashMap<String, Object> request, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        MMApplication application = MMApplication.getInstance();
        // Volley's header map holds a single value per name, so only one Set-Cookie value is seen
        // here.
        String cookie = header(headers, "Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            // Only the name=value pair before the first ';' is kept, so "SID=abc; Path=/" stores
            // "SID=abc".
            MUtility.setSetting(application, MobistarConstants.AUTHENTICATION_TOKEN, cookie.split(";")[0].trim());
            String url = (String) request.get("URL");
            // A cookie set by any other URL replaces the token but leaves the stored cookie type
            // unchanged.
            if (url != null && is(url, MobistarConstants.SAUTHENTICATE_API)) {
                MUtility.setSetting(application, MobistarConstants.COOKIE_TYPE, COOKIE_IMPLICIT);
            } else if (url != null && is(url, MobistarConstants.SLOGIN_OTP)) {
                MUtility.setSetting(application, MobistarConstants.COOKIE_TYPE, COOKIE_EXPLICIT);
            }
        }
        String date = header(headers, "Date");
        if (!TextUtils.isEmpty(date)) {
            try {
                // Parses the HTTP date format in English and stores the time as epoch milliseconds
                // in text form.
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                MUtility.setSetting(application, "HEADER_DATE", String.valueOf(format.parse(date).getTime()));
            } catch (ParseException e) {
                // keeps the last date
            }
        }
    }

    public static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Header names are case-insensitive in HTTP, so this linear scan ignores case.
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Hands the reply to the manager that sent the request, or to its screen. */
    public static void deliver(HashMap<String, Object> request, HashMap<String, Object> response) {
        MUtility.writeFileLogs("Response " + response.get("REQUEST_ID") + " code " + response.get("responseCode"));
        Object businessListener = request.get("BUSINESS_LISTENER");
        // BUSINESS_LISTENER takes precedence; a request with neither listener has its reply go
        // nowhere.
        if (businessListener instanceof IBusinessManagerListener) {
            ((IBusinessManagerListener) businessListener).onDataReceived(response);
        } else if (request.get("LISTENER") instanceof IUIListener) {
            ((IUIListener) request.get("LISTENER")).onUpdateUI(response);
        }
    }

    /** A Volley request whose reply, success or error, becomes the app's reply map. */
    public static class BackendRequest extends Request<HashMap<String, Object>> {

        public final HashMap<String, Object> request;
        public final String chainOfFlow;

        public BackendRequest(int method, String url, HashMap<String, Object> request, String chainOfFlow) {
            // No error listener is passed, because deliverError is overridden to route errors the
            // same way as successes.
            super(method, url, null);
            this.request = request;
            this.chainOfFlow = chainOfFlow;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers(chainOfFlow);
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            Object params = request.get("REQUEST_PARAMS");
            // GET and DELETE send no body.
            if (getMethod() == Method.GET || getMethod() == Method.DELETE) {
                return null;
            }
            // A Map or a JSONObject is sent as the JSON body; anything else, including no
            // parameters, sends {}.
            JSONObject body = params instanceof Map ? new JSONObject((Map) params)
                    : params instanceof JSONObject ? (JSONObject) params : new JSONObject();
            return body.toString().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected Response<HashMap<String, Object>> parseNetworkResponse(NetworkResponse networkResponse) {
            // Runs on Volley's worker thread, so the cookie and date are stored before the reply
            // is delivered.
            storeHeaders(request, networkResponse.headers);
            String body = new String(networkResponse.data, StandardCharsets.UTF_8);
            return Response.success(buildResponse(request, body, networkResponse.statusCode),
                    HttpHeaderParser.parseCacheHeaders(networkResponse));
        }

        @Override
        protected void deliverResponse(HashMap<String, Object> response) {
            deliver(request, response);
        }

        @Override
        public void deliverError(VolleyError error) {
            NetworkResponse networkResponse = error.networkResponse;
            HashMap<String, Object> response;
            // An HTTP error status with a response goes through the same parsing as a success; a
            // ParseError counts as no response.
            if (networkResponse != null && !(error instanceof ParseError)) {
                storeHeaders(request, networkResponse.headers);
                String body = networkResponse.data == null ? null : new String(networkResponse.data, StandardCharsets.UTF_8);
                response = buildResponse(request, body, networkResponse.statusCode);
                // An error status never reports success, even when the body says 0.
                if (Integer.valueOf(0).equals(response.get("responseCode"))) {
                    response.put("responseCode", -1);
                }
            } else {
                // Without any response (for example a timeout or no connection), the reply gets
                // code -1 and the generic technical error text.
                response = buildResponse(request, null, -1);
            }
            deliver(request, response);
        }
    }
}
