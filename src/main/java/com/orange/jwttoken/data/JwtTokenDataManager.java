/*
 * Obtains an authorization token for API calls and hands it to a JwtTokenListener. getApiData
 * reuses the token cached under "securedJWTToken" when no secondary line is asked for and the
 * token has not expired; otherwise sendTokenRequest posts request 75. getJwtToken posts request 67
 * with payment details. Both requests carry a Base64-encoded JSON "param" and go through the
 * manager from factory key 20, with this object as listener. Answers return through onUpdateUI,
 * which routes on the request ID.
 */
package com.orange.jwttoken.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.jwt.JWT;
import com.orange.database.UserProfileDataSource;
import com.orange.general.state.B2bState;
import com.orange.general.state.PaymentType;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.jwttoken.managers.JwtTokenBusinessManager;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.models.UserProfileModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JwtTokenDataManager implements IUIListener {

    /**
     * Both fields must be non-null for onUpdateUI to deliver anything; a null in either drops
     * every response.
     */
    public Context context;
    public JwtTokenListener tokenListener;
    /**
     * Leeway in seconds passed to the JWT expiry check; zero means a token counts as expired as
     * soon as its exp time passes.
     */
    public static final int JWT_EXPIRE_TIME = 0;


    public JwtTokenDataManager(Context context, JwtTokenListener tokenListener) {
        this.tokenListener = tokenListener;
        this.context = context;
    }

    /**
     * Builds the profile-based param for request 75. isPaymentResponsible is true only when msisdn
     * is null and the profile flag is the string "true". isSplitBiller is added only for postpaid
     * B2B customers and is true only if invoices are also enabled. Example: a postpaid B2B profile
     * with flag "true", invoices enabled and a null msisdn gives
     * {"isPaymentResponsible":true,"isSplitBiller":true}; with msisdn set, the first value becomes
     * false. With no profile, only isPaymentResponsible:false is sent.
     */
    public static String getPaymentResponsibleParam(Context context, String msisdn) {
        JSONObject jsonObject = new JSONObject();
        boolean isPaymentResponsible = false;
        boolean isSplitBiller = false;
        String customerGroup = null, plan_type = null;
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();

        if (userProfileModel != null) {
            plan_type = userProfileModel.getCustomerType();
            customerGroup = userProfileModel.getCustomerGroup();
            if (msisdn == null) {
                isPaymentResponsible = (userProfileModel.getmPaymentResponsible() != null && userProfileModel.getmPaymentResponsible().equals("true")) ? true : false;
            }
              isSplitBiller = "postpaid".equalsIgnoreCase(plan_type) && "B2B".equalsIgnoreCase(customerGroup) && B2bState.getInvoicesEnabled(context);


        }
        try {
            jsonObject.put("isPaymentResponsible", isPaymentResponsible);

            if ("postpaid".equalsIgnoreCase(plan_type) && "B2B".equalsIgnoreCase(customerGroup))
                jsonObject.put("isSplitBiller", isSplitBiller);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Base64.DEFAULT wraps lines and ends with a newline, so the param carries line breaks.
        return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * A non-null msisdn is sent as secondaryMsisdn. When isPaymentResponsible is true, the param
     * holds only that flag, without isSplitBiller; otherwise it is derived from the profile.
     */
    public final void sendTokenRequest(Context context, String customerCode, String msisdn, boolean isPaymentResponsible) {
        HashMap<String, Object> httpRequestParams = new HashMap<String, Object>();
        httpRequestParams.put("URL",
                MobistarConstants.JWT_TOKEN_API);

        httpRequestParams.put("REQUEST_ID",
                75);

        httpRequestParams.put("LISTENER",
                this);

        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        if (msisdn != null) {
            requestParams.put("secondaryMsisdn", msisdn);
        }

        if (isPaymentResponsible) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isPaymentResponsible", isPaymentResponsible);

                requestParams.put("param", Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT));
            } catch (JSONException e) {

            }


        } else {
            requestParams.put("param", getPaymentResponsibleParam(context, msisdn));
        }

        requestParams.put("customerCode", customerCode);
        httpRequestParams.put("REQUEST_PARAMS", requestParams);

        ((JwtTokenBusinessManager) BusinessManagerFactory.getBusinessManager(20))
                .sendRequest(httpRequestParams);
    }


    //jwt token
    public void getJwtToken(Context context, String customerCode, HashMap<String, String> paymentParams) {
        HashMap<String, Object> httpRequestParams = new HashMap<String, Object>();
        httpRequestParams.put("URL",
                MobistarConstants.JWT_TOKEN_API);

        httpRequestParams.put("REQUEST_ID",
                67);

        httpRequestParams.put("LISTENER",
                this);

        HashMap<String, Object> requestParams = new HashMap<String, Object>();

        requestParams.put("param", buildPaymentParam(paymentParams));
        requestParams.put("customerCode", customerCode);
        httpRequestParams.put("REQUEST_PARAMS", requestParams);
        ((JwtTokenBusinessManager) BusinessManagerFactory.getBusinessManager(20))
                .sendRequest(httpRequestParams);
    }


    @Override
    public void onUpdateUI(HashMap<String, Object> httpResponseParams) {
        if (context == null || tokenListener == null)
            return;
        // Both values are unboxed directly, so the response map must carry them as integers.
        int responseCode = (int) httpResponseParams.get("responseCode");
        int requestID = (int) httpResponseParams.get("REQUEST_ID");

        if (requestID == 75) {
            // Only codes 0 and -1 are handled; any other code, such as -2, which the business
            // manager forwards, gives no listener callback.
            if (responseCode == 0 || responseCode == -1) {

                HashMap<String, Object> responseHashMap = (HashMap<String, Object>) httpResponseParams.get("response");
                if (responseHashMap == null || TextUtils.isEmpty((String) responseHashMap.get("authToken"))) {
                    tokenListener.onJwtTokenNotAvailable();
                } else {
                    // Only a token whose response marks it as not for a secondary line is cached.
                    // The response must carry secondaryMsisdn as a Boolean.
                    if (!(Boolean)responseHashMap.get("secondaryMsisdn"))
                     MUtility.setToken(context, "securedJWTToken", (String) responseHashMap.get("authToken"));

                    tokenListener.onJwtTokenAvailable((String) responseHashMap.get("authToken"));

                }
            }
        } else if (requestID == 67) {
            if (responseCode == 0 || responseCode == -1) {
                // Request 67 answers with the token as a plain string rather than a map.
                String responseString = (String) httpResponseParams.get("response");

                if (TextUtils.isEmpty(responseString)) {
                    tokenListener.onJwtTokenNotAvailable();
                } else {
                    tokenListener.onJwtTokenAvailable(responseString);
                }
            }
        }
    }


    /**
     * Encodes the payment param for request 67. It holds the profile's payment-responsible flag,
     * isDirectDebitActive (true when PaymentType.paymentType is D or R, case-insensitive), and
     * every caller entry. Caller entries are written last, so a key such as isDirectDebitActive in
     * params replaces the computed value. Example: type "r", params {amount:"10"} and an unset
     * flag give {isPaymentResponsible:false,isDirectDebitActive:true,amount:"10"}.
     */
    public final String buildPaymentParam(HashMap<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        boolean isPaymentResponsible = false;
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        if (userProfileModel != null) {
            isPaymentResponsible = (userProfileModel.getmPaymentResponsible() != null && userProfileModel.getmPaymentResponsible().equals("true")) ? true : false;
        }
        try {
            jsonObject.put("isPaymentResponsible", isPaymentResponsible);

            if (PaymentType.paymentType != null && (PaymentType.paymentType.equalsIgnoreCase("D") || PaymentType.paymentType.equalsIgnoreCase("R"))) {
                jsonObject.put("isDirectDebitActive", true);

            } else {
                jsonObject.put("isDirectDebitActive", false);

            }

            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());

                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
    }

    //returns true if the token is missing or expired
    public boolean isTokenExpired(String token) {

        if (token == null) {
            return true;
        } else {

            JWT jwt = new JWT(token);

            long expire_time = JWT_EXPIRE_TIME;

            return jwt.isExpired(expire_time);
        }
    }



    /**
     * Reuses the cached token only when msisdn is null and the token is present and unexpired; any
     * secondary line goes to request 75. With a null listener, a valid cached token produces no
     * callback.
     */
    public void getApiData(Context context, String customerCode, String msisdn, boolean isPaymentResponsible) {

        String token = MUtility.getToken(context, "securedJWTToken", null);
        if (msisdn == null && (token != null && !isTokenExpired(token))) {
             if (tokenListener!=null)
            tokenListener.onJwtTokenAvailable(token);
        } else {
            sendTokenRequest(context, customerCode, msisdn, isPaymentResponsible);
        }

    }


    /**
     * Makes the same decision as the four-argument overload, but always requests with
     * isPaymentResponsible false, so the param comes from the profile.
     */
    public void getApiData(Context context, String customerCode, String secondaryMsisdn) {

        String token = MUtility.getToken(context, "securedJWTToken", null);
        if (secondaryMsisdn == null && (token != null && !isTokenExpired(token))) {
            if (tokenListener!=null)
                tokenListener.onJwtTokenAvailable(token);

        } else {
            sendTokenRequest(context, customerCode, secondaryMsisdn, false);
        }
    }


}
