/*
 * Carries the usage screen header (msisdn, plan, expiration date and an error flag) in final
 * fields, and implements Parcelable so it can be passed through Android Parcels. writeToParcel and
 * the Parcel constructor use one fixed order: plan, expirationDate, error, msisdn. CREATOR
 * rebuilds instances through that constructor.
 */
package com.orange.usage.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UsageHeaderData implements Parcelable {
    public static final Creator<UsageHeaderData> CREATOR = new Creator<UsageHeaderData>() {
        @Override
        public UsageHeaderData createFromParcel(Parcel in) {
            return new UsageHeaderData(in);
        }

        @Override
        public UsageHeaderData[] newArray(int size) {
            return new UsageHeaderData[size];
        }
    };
    public final String plan;
    public final String expirationDate;
    public final boolean error;
    public final String msisdn;

    /**
     * Takes msisdn first, unlike the parcel order, so this signature and the parcel layout are
     * independent of each other.
     */
    public UsageHeaderData(String msisdn, String plan,
                           String expirationDate, boolean error) {
        this.msisdn = msisdn;
        this.plan = plan;
        this.expirationDate = expirationDate;
        this.error = error;
    }

    /**
     * Reads in the same order writeToParcel writes; changing either side alone shifts every later
     * field.
     */
    public UsageHeaderData(Parcel in) {
        plan = in.readString();
        expirationDate = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        error = in.readByte() != 0;
        msisdn = in.readString();
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPlan() {
        return plan;
    }

    public boolean showError() {
        return this.error;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plan);
        dest.writeString(expirationDate);
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(msisdn);
    }
}
