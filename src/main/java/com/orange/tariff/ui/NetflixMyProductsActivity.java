/*
 * Fills the hooks of WebViewActivity to show a web page for one phone number: the page URL, the
 * title, and the authentication cookies. The URL is the url extra with the msisdn appended, and
 * the number falls back to the stored profile's number. The JWT is requested for the stored user's
 * BSCS id.
 */
package com.orange.tariff.ui;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.WebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;

public class NetflixMyProductsActivity extends WebViewActivity {
    public String msisdn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An msisdn extra takes precedence over the stored profile number in getURL.
        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
    }

    @Override
    public void getJWTToken() {
        // The token is always requested for the primary user's BSCS id with no msisdn, even when
        // an msisdn extra was given.
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        jwtTokenDataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * Example: a url extra ending in /line/ and msisdn 0470 12 34 56 give .../line/0470123456;
     * with no url extra, only the stripped number is returned.
     */
    @Override
    public String getURL() {
        if (TextUtils.isEmpty(msisdn)) msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        msisdn = PhoneNumberUtils.stripSeparators(msisdn);

        String url = "";
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        return url + msisdn;
    }

    /**
     * Returns null content, and the same for URL-specific cookies and the dialog further down.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.invoices_dcb_title);
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String url) {
        return null;
    }

    /**
     * Builds two cookies on the parent domain. The first is ng-auth, carrying the JWT;
     * SameSite=None with Secure lets cross-site requests send it. The second is language, taken
     * from the lang setting, lowercased, with fr as the default.
     */
    @Override
    public ArrayList<String> getCookieStrings(String jwtToken) {
        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "fr").toLowerCase();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("ng-auth=" + jwtToken + ";domain=.operator.example;SameSite=None;Secure;Path=/");
        arrayList.add("language=" + lang + ";domain=.operator.example;SameSite=None;Secure");
        return arrayList;
    }

    @Override
    public boolean removeSessionData() {
        return false;
    }

    @Override
    public void createView() {

    }

    @Override
    public String showDialog() {
        return null;
    }

}
