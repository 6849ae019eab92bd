/*
 * Reports an invoice payment confirmation error as a page view to the tracking helper. It combines
 * the current profile's line number and tariff plan with the caller's invoice status, error code
 * and error description.
 */
package com.orange.invoices.util;

import com.orange.database.UserProfileDataSource;
import com.orange.models.UserProfileModel;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

public class InvoiceTealiumTracker {

    public static void trackErrorView(String errorCode, String errorDesc, String invoiceStatus)
    {

        HashMap<String,Object>pageParams = new HashMap<>();

        // Expects a loaded profile, because its fields are read without a null check.
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        pageParams.put("user_id",userProfileModel.getMSISDN()) ;
        //user.profile.currentPlan
        pageParams.put("user.profile.currentPlan", userProfileModel.getTariffPlan());
        //user.profile.invoiceStatus
        pageParams.put("user.profile.invoiceStatus",invoiceStatus);
        pageParams.put("page.pageInfo.pageName","invoice payment confirmation");

        pageParams.put("page.pageInfo.errorCode",errorCode);
        pageParams.put("page.pageInfo.errorDescription",errorDesc);

        TrackingHelper.trackView(pageParams,"invoice_payment_confirmation");


    }
}
