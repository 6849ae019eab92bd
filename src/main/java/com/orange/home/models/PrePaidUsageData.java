/*
 * Result holder pairing a list of prepaid details with a withError flag and the available SMS
 * data. The list and the flag are final.
 */
package com.orange.home.models;

import com.orange.models.AvailableSmsModel;
import com.orange.models.PrepaidDetailsModel;

import java.util.ArrayList;

public class PrePaidUsageData {

    /**
     * Raw list; getPrePaidUsage returns it as a typed list without a check.
     */
    public final ArrayList prePaidUsage;
    public final boolean withError;
    /**
     * Unlike the other two fields, this one is not final, so setAvailableSmsData can replace it
     * after construction.
     */
    public AvailableSmsModel availableSmsData;

    public PrePaidUsageData(ArrayList<PrepaidDetailsModel> prePaidUsage, boolean withError, AvailableSmsModel pAvailableSmsModel) {
        this.prePaidUsage = prePaidUsage;
        this.withError = withError;
        this.availableSmsData = pAvailableSmsModel;
    }

    public ArrayList<PrepaidDetailsModel> getPrePaidUsage() {
        return prePaidUsage;
    }

    public boolean isWithError() {
        return withError;
    }

    public AvailableSmsModel getAvailableSmsData() {
        return availableSmsData;
    }

    public void setAvailableSmsData(AvailableSmsModel availableSmsData) {
        this.availableSmsData = availableSmsData;
    }
}
