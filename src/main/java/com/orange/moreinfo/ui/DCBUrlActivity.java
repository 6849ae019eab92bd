/*
 * Shows the carrier-billing page in the shared web-view screen. createView reads an optional
 * msisdn extra, and getURL appends it to the url extra as a query parameter, but only once
 * createView has set it. getJWTToken requests a token, and getCookieStrings turns it into auth and
 * language cookies. The remaining overrides return null or false and add nothing to those hooks.
 */
package com.orange.moreinfo.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Web page of the purchases charged on the phone bill (direct carrier billing), given by the
 * "url" extra; the session goes in cookies. With an "msisdn" extra (a secondary line, encrypted)
 * the page shows that line.
 */
public class DCBUrlActivity extends WebViewActivity {

    /**
     * Null unless the launching intent carried an "msisdn" extra.
     */
    public String msisdn;

    @Override
    public void createView() {
        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
        TrackingHelper.trackScreen("DCB_Angular_Page");
    }

    @Override
    public String getURL() {
        // Falls back to an empty string when there is no intent or the extra is empty; the msisdn
        // is then not appended either.
        String url = getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url")) ? getIntent().getStringExtra("url") : "";
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(msisdn)) {
            // Uri.encode escapes reserved characters, so a "+" becomes %2B and an "=" becomes %3D,
            // keeping the query well formed.
            url += "?msisdn=" + Uri.encode(msisdn);
        }
        return url;
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.invoices_dcb_title);
    }

    @Override
    public void getJWTToken() {
        JwtTokenDataManager dataManager = new JwtTokenDataManager(this, this);
        // The token is requested for the stored profile's BSCS_ID, with this activity passed in
        // both constructor arguments.
        dataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public ArrayList<String> getCookieStrings(String authToken) {
        // Lowercased, with "fr" as the default. For example, a stored "NL" gives the cookie value
        // "nl".
        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();
        ArrayList<String> cookieList = new ArrayList<>();
        // SameSite=None together with Secure lets the cookie go with cross-site requests; browsers
        // reject SameSite=None without Secure.
        cookieList.add("ng-auth=" + authToken + ";domain=.telco.example;SameSite=None;Secure");
        cookieList.add("language=" + lang + ";domain=.telco.example;SameSite=None;Secure");
        return cookieList;
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String authToken) {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public String showDialog() {
        return null;
    }
}
