/*
 * Configures a web view screen that opens a URL passed in the launching intent, requests a JWT for
 * the stored user profile and builds the authentication and language cookies from the returned
 * token.
 */
package com.orange.tariff.ui;

import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerZoneWebViewActivity extends WebViewActivity {

    public String msisdn;

    @Override
    public void createView() {
        // The msisdn field stays null when the intent carries no such extra.
        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
    }

    @Override
    public String showDialog() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getURL() {
        // A missing or empty url extra yields an empty string rather than null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return getIntent().getStringExtra("url");
        }

        return "";
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.title_see_more_product);
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String msisdn) {
        return null;
    }

    @Override
    public void getJWTToken() {
        JwtTokenDataManager dataManager = new JwtTokenDataManager(this,this);
        // The user's BSCS id is read from the stored user profile, and the activity is passed as
        // both arguments to the data manager.
        dataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(),null);
    }

    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public ArrayList<String> getCookieStrings(String authToken){
        // The language falls back to "fr" when no setting is saved, and is lowercased, so "FR"
        // becomes "fr".
        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr");
        lang = lang.toLowerCase();
        ArrayList<String> cookieList = new ArrayList<String>();
        // Both cookies use SameSite=None, which browsers accept only with Secure.
        String authCookie = "ng-auth=" + authToken + ";domain=.telco.example;SameSite=None;Secure";
        String langCookie = "language=" + lang+ ";domain=.telco.example;SameSite=None;Secure";
        cookieList.add(authCookie);
        cookieList.add(langCookie);
        return cookieList;
    }
}
