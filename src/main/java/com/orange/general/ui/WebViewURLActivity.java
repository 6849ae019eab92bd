/*
 * Sets up a web view screen from the intent that launched it. createView copies the number and
 * TV-flag extras into fields. getURL builds the address from the url extra plus one of those
 * numbers and an optional suffix, and getJWTToken requests a token for the stored profile and
 * number. getCookieStrings wraps a given token in one auth cookie. getURL and getJWTToken read the
 * fields that createView fills, so before it runs they see null numbers and a false flag.
 */
package com.orange.general.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orange.database.UserProfileDataSource;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.listeners.IUIListener;
import com.orange.myorange.obe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WebViewURLActivity extends WebViewActivity implements IUIListener {

    /**
     * Each stays null when its extra is absent, and getURL prefers internetMsisdn over msisdn.
     */
    public String msisdn, internetMsisdn;
    public boolean isTv;

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String showDialog() {
        return getResources().getString(R.string.str_go_back);
    }

    @Override
    public void getJWTToken() {
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        String bscsId = UserProfileDataSource.getUserProfileData()
                .getBSCS_ID();
        // The TV flag picks the four-argument getApiData overload; both calls pass the BSCS ID
        // from the saved user profile and msisdn, never internetMsisdn.
        if(isTv){
            jwtTokenDataManager.getApiData(this, bscsId, msisdn, true);
        } else{
            jwtTokenDataManager.getApiData(this, bscsId, msisdn);
        }
    }

    @Override
    public boolean removeSessionData() {
        return true;
    }

    @Override
    public HashMap<String, String> getCookieWithUrl(String url) {
        return null;
    }

    @Override
    public String getScreenTitle() {
        if (getIntent().hasExtra("title")) {
            return getIntent().getStringExtra("title");
        }
        return "";
    }


    @Override
    public void createView() {
        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getStringExtra("msisdn");
        }
        if (getIntent().hasExtra("internet_msisdn")) {
            internetMsisdn = getIntent().getStringExtra("internet_msisdn");
        }
        if (getIntent().hasExtra("is_tv")) {
            isTv = getIntent().getBooleanExtra("is_tv", false);
        }
    }

    @Override
    public String getURL() {
        String url = "";
        // Example: url extra "A", internet_msisdn "9" and extra_url_info "B" give "A9B"; with no
        // url extra the number is skipped, so the result is "B", or "" when both are missing.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(internetMsisdn)) {
                url += internetMsisdn;
            } else if (!TextUtils.isEmpty(msisdn)) {
                url += msisdn;
            }
        }
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("extra_url_info"))) {
            url += getIntent().getStringExtra("extra_url_info");
        }

        Log.d("dev", "dev url : " + url);
        return url;
    }

    @Override
    public ArrayList<String> getCookieStrings(String jwt) {
        ArrayList<String> cookieStrings = new ArrayList<>();

        // The token goes in unchanged as the cookie value, followed by fixed domain,
        // SameSite=None, Secure and path attributes.
        cookieStrings.add("ng-auth=" + jwt + ";domain=.operator.example;SameSite=None;Secure;Path=/");
        return cookieStrings;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
