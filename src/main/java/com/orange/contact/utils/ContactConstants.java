/*
 * Static helpers that open contact channels by firing ACTION_VIEW intents on URLs read from string
 * resources. openEmail and openTwitter read the stored user profile and take its customer group,
 * or its customer type when the group is null. They pick the B2C link unless that value is null or
 * equals "B2B". openFaceBook and openTwitter ask isAppInstalled whether a package is present, and
 * use that to choose between an app link and a web link.
 */
package com.orange.contact.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.orange.database.UserProfileDataSource;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;

public class ContactConstants {


    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so reaching the next line
     * means the package is installed.
     */
    public static boolean isAppInstalled(Context context,String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed ;
    }

    public static void openBrowser(Context context, String url) {
        try {
            // Any failure here, such as no activity able to handle the URI, is caught and only
            // printed, so callers get no signal that nothing opened.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openEmail(Context context) {
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        String customerType = userProfileModel.getCustomerGroup();
        if(userProfileModel.getCustomerGroup() == null) {
            customerType = userProfileModel.getCustomerType();
        }
        // Example: group null and type "B2B" gives false and the B2B address. A null type also
        // gives false, so a profile with neither group nor type gets the B2B address too.
        boolean b = customerType != null & !"B2B".equals(customerType);
        openBrowser(context,b ? context.getResources().getString(R.string.url_contact_email_b2c)
                : context.getResources().getString(R.string.url_contact_email_b2b));
    }

    public static void openFaceBook(Context context) {

        // Both the app link and the web link go through openBrowser, so the only difference the
        // installed check makes is which resource URL is parsed.
        openBrowser(context,isAppInstalled(context,"com.facebook.katana") ? context.getResources().getString(R.string.url_facebook_app) : context.getResources().getString(R.string.url_facebook_browser));
    }

    public static void openTwitter(Context context)
    {
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        String customerType = userProfileModel.getCustomerGroup();
        if(userProfileModel.getCustomerGroup() == null) {
            customerType = userProfileModel.getCustomerType();
        }
        boolean b = customerType != null & !"B2B".equals(customerType);
        String action = b ? context.getResources().getString(R.string.url_twitter_b2c)
                : context.getResources().getString(R.string.url_twitter_b2b);

        String twitter_package_url = b ? context.getResources().getString(R.string.url_twitter_app_b2c)
                : context.getResources().getString(R.string.url_twitter_app_b2b);
        try
        {
            // When the app is present, its own link is opened with FLAG_ACTIVITY_NEW_TASK;
            // otherwise the web link goes through openBrowser.
            if(isAppInstalled(context,"com.twitter.android")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter_package_url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            else {
                ContactConstants.openBrowser(context,action);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void opneCommunityForum(Context context) {
        openBrowser(context,context.getResources().getString(R.string.url_forumtribe));
    }
}
