/*
 * Fills in WebViewActivity's hooks for the add-card page. The URL comes from the "url" extra, the
 * title from a string resource, and authentication from cookies built from the BSCS id. msisdn is
 * taken from the "msisdn" extra in onCreate, or from the user profile in getURL when still empty.
 * Several other hooks simply return null or false.
 */
package com.orange.addproducts.ui;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AddCardUrlActivity extends WebViewActivity implements IUIListener {
    public String msisdn;

    @Override
    public ArrayList<String> getCookieStrings(String bscsId) {
        // The language cookie uses the "lang" setting, falling back to "fr", lowercased; for
        // example, a stored "NL" gives language=nl.
        String langSetting = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();

        ArrayList<String> cookiesStrings = new ArrayList<>();

        // Both cookies use a leading-dot domain so that subdomains receive them too. SameSite=None
        // has to be paired with Secure for browsers to keep the cookie.
        final String ngAuth = "ng-auth=" + bscsId + ";domain=.telco.example;SameSite=None;Secure";
        final String ngLanguageData = "language=" + langSetting + ";domain=.telco.example;SameSite=None;Secure";
        cookiesStrings.add(ngAuth);
        cookiesStrings.add(ngLanguageData);

        return cookiesStrings;
    }

    @Override
    public void getJWTToken() {
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        String bscsId = UserProfileDataSource.getUserProfileData().getBSCS_ID();
        // Calls getApiData with no extra payload, unlike AddCardActivity, which sends tariff
        // fields with its token request.
        jwtTokenDataManager.getApiData(this, bscsId, null);
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.title_add_new_card);
    }

    @Override
    public String getURL() {
        if (TextUtils.isEmpty(msisdn)) {
            msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        }
        msisdn = PhoneNumberUtils.stripSeparators(msisdn);
        msisdn = msisdn.replaceFirst("32", "0");
        // Returns the "url" extra, which AddAProductFragment sets to the services host plus the
        // add-product path. If the extra is missing or empty, an empty string is returned.
        return getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url")) ?  getIntent().getStringExtra("url") : "";
    }

    @Override
    public void createView() {
        TrackingHelper.trackScreen("Add_Card_Angular_Page");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String bscsId) {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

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
