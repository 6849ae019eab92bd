/*
 * Shows the tariff change web page for one subscriber by overriding WebViewActivity hooks.
 * createView records the screen and stores the msisdn extra. getURL appends that number, minus its
 * first "32", to the url extra, and getJWTToken sends the number with the BSCS id. Both of those
 * methods read the msisdn field that createView fills.
 */
package com.orange.tariff.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.listeners.IUIListener;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class InternetTPChangeActivity extends WebViewActivity implements IUIListener {
    public String msisdn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void createView() {
        TrackingHelper.trackScreen("Internet_Tariff_Change");
        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(com.orange.myorange.obe.R.string.label_my_tariff_option);
    }

    @Override
    public String getURL() {
        String baseUrl = "";
        // An absent or empty url extra leaves the base empty, so the result is only the shortened
        // number.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            baseUrl = getIntent().getStringExtra("url");
        }
        // For example, a url extra ending in /tariff/ and msisdn 32470123456 give an address
        // ending in /tariff/470123456.
        return baseUrl + msisdn.replaceFirst("32", "");
    }

    @Override
    public ArrayList<String> getCookieStrings(String jwtData) {
        // getSetting is given "fr" as its default, and the value is lower-cased before it goes
        // into the language cookie.
        String language = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();
        ArrayList<String> cookies = new ArrayList<>();
        // The JWT cookie is scoped to the parent domain and all paths; SameSite=None with Secure
        // lets it be sent on cross-site HTTPS requests.
        cookies.add("ng-auth=" +
                jwtData +
                ";domain=.telco.example;SameSite=None;Secure;Path=/");

        cookies.add("language=" + language + ";domain=.telco.example;SameSite=None;Secure");
        return cookies;
    }

    @Override
    public void getJWTToken() {
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        String customerId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        // The msisdn stored by createView is passed as the third argument of the token request.
        jwtTokenDataManager.getApiData(this, customerId, msisdn);
    }

    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String s) {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String showDialog() {
        return null;
    }
}
