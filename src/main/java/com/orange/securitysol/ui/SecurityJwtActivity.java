package com.orange.securitysol.ui;

import android.text.TextUtils;

import com.orange.database.UserProfileDataSource;
import com.orange.general.ui.SecureTokenWebViewActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.myorange.obe.R;
import com.orange.utils.TrackingHelper;

/**
 * Web page of the mobile security solutions (Mobile Serenity), given by the "url" extra and opened
 * with the encrypted token of the line.
 */
public class SecurityJwtActivity extends SecureTokenWebViewActivity {

    @Override
    public void getJWTToken() {
        // The manager gets this activity twice, presumably as both context and listener, which is
        // why it is passed two times.
        JwtTokenDataManager dataManager = new JwtTokenDataManager(this, this);
        // The token is asked for the line whose BSCS id is in the stored profile, so that profile
        // must be loaded before this screen opens.
        dataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public void createView() {
        TrackingHelper.trackScreen("Mobile_Serenity_Page");
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.str_mobile_serenity);
    }

    @Override
    public String getURL() {
        // With no "url" extra, or an empty one, the page address is the empty string.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return getIntent().getStringExtra("url");
        }
        return "";
    }
}
