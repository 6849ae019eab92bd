/*
 * Carries an SMS allowance (available and total counts, a reset date string and an internal
 * service id), mapped from JSON by Gson and passed between Android components as a Parcelable.
 * Each nullable Integer is parcelled as a presence byte, followed by the int itself only when that
 * byte is 1. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSmsModel implements Parcelable {

    @SerializedName("availableSMS")
    @Expose
    private Integer availableSMS;
    @SerializedName("totalSMS")
    @Expose
    private Integer totalSMS;
    @SerializedName("resetDate")
    @Expose
    private String resetDate;
    /**
     * Has no getter or setter here; it is filled by Gson and carried through the parcel.
     */
    @SerializedName("serviceInternalId")
    @Expose
    private Integer serviceInternalId;

    /**
     * Must mirror writeToParcel field for field, because reading a byte and an int out of step
     * shifts every later value. A 0 byte yields null and consumes no int.
     */
    public AvailableSmsModel(Parcel in) {
        byte tmpAvailableSMS = in.readByte();
        availableSMS = tmpAvailableSMS == 0 ? null : in.readInt();
        byte tmpTotalSMS = in.readByte();
        totalSMS = tmpTotalSMS == 0 ? null : in.readInt();
        resetDate = in.readString();
        byte tmpServiceInternalId = in.readByte();
        serviceInternalId = tmpServiceInternalId == 0 ? null : in.readInt();
    }

    public Integer getAvailableSMS() {
        return availableSMS;
    }

    public String getResetDate() {
        return resetDate;
    }

    public Integer getTotalSMS() {
        return totalSMS;
    }

    public void setAvailableSMS(Integer availableSMS) {
        this.availableSMS = availableSMS;
    }

    public void setResetDate(String resetDate) {
        this.resetDate = resetDate;
    }

    public static final Creator<AvailableSmsModel> CREATOR = new Creator<AvailableSmsModel>() {
        @Override
        public AvailableSmsModel createFromParcel(Parcel in) {
            return new AvailableSmsModel(in);
        }

        @Override
        public AvailableSmsModel[] newArray(int size) {
            return new AvailableSmsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: availableSMS 25 and totalSMS null write 1, 25, then 0, then resetDate, so the null
     * survives the round trip instead of becoming 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        if (availableSMS == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(availableSMS);
        }

        if (totalSMS == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(totalSMS);
        }
        parcel.writeString(resetDate);
        if(serviceInternalId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(serviceInternalId);
        }
    }
}
