/*
 * Gson model of a validity period whose start and end date-times are kept as raw strings, never
 * parsed. It can also pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order, start then end, or the two values come back
 * swapped.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Validity period of a local promotion's price alteration.
 */
public class ValidFor__1 implements Parcelable {

    /**
     * Stored as received. No date format is checked here, so comparing periods needs parsing
     * elsewhere.
     */
    @SerializedName("startDateTime")
    private String startDateTime;

    @SerializedName("endDateTime")
    private String endDateTime;

    public ValidFor__1() {
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public ValidFor__1(Parcel in) {
        startDateTime = in.readString();
        endDateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDateTime);
        dest.writeString(endDateTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    public static final Creator<ValidFor__1> CREATOR = new Creator<ValidFor__1>() {
        @Override
        public ValidFor__1 createFromParcel(Parcel in) {
            return new ValidFor__1(in);
        }

        @Override
        public ValidFor__1[] newArray(int size) {
            return new ValidFor__1[size];
        }
    };
}
