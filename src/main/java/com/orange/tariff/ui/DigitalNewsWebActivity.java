/*
 * Configures a web page screen for premium digital news by overriding WebViewActivity hooks: a
 * fixed page address, a localized title, two cookies built from a JWT and the saved language
 * setting, a JWT request keyed by the user's BSCS id, and a content text read from
 * MoreInfoContentDataSource. The activity passes itself as both arguments when it creates
 * JwtTokenDataManager.
 */
package com.orange.tariff.ui;

import android.os.Bundle;

import com.orange.application.MMApplication;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.listeners.IUIListener;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DigitalNewsWebActivity extends WebViewActivity implements IUIListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void createView() {
       // Only records the screen view for tracking; no views are built here.
       TrackingHelper.trackScreen("Digital_News_Web_Component");
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(com.orange.myorange.obe.R.string.str_sudinfo_premium);
    }

    @Override
    public String getURL() {
        return "https://mvp.telco.example/";
    }
    @Override
    public ArrayList<String> getCookieStrings(String jwtData) {
        // getSetting is given "fr" as its default, and the value is lower-cased, so a stored "NL"
        // yields the cookie language=nl.
        String language = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();
        ArrayList<String> cookies = new ArrayList<>();
        // The auth cookie carries the JWT for the whole parent domain and every path;
        // SameSite=None together with Secure lets the browser send it on cross-site requests over
        // HTTPS.
        cookies.add("ng-auth=" +
                jwtData +
                ";domain=.telco.example;SameSite=None;Secure;Path=/");

        cookies.add("language=" + language + ";domain=.telco.example;SameSite=None;Secure");
        return cookies;
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String s) {
        return new HashMap<>();
    }


    @Override
    public void getJWTToken() {
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        String customerId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        // The third argument is null, so no msisdn goes with the token request.
        jwtTokenDataManager.getApiData(this, customerId, null);
    }

    @Override
    public String getContent() {
        String noInternetContentText = MoreInfoContentDataSource.getMessageForContentID("wc_digital_news");
        // Stored text holds literal backslash-n pairs, and each becomes a real line break, so
        // "a\nb" as stored text comes out as two lines.
        noInternetContentText = noInternetContentText.replace("\\n", "\n");
        return noInternetContentText;

    }
    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public String showDialog() {
        return  "";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
