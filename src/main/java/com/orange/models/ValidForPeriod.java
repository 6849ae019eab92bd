/*
 * Holds the end and start date-time strings of a period, named by the endDateTime and
 * startDateTime JSON keys, and carries them as a Parcelable. Instances are built from a Parcel.
 * writeToParcel sends end before start, and the constructor reads them back in that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidForPeriod implements Parcelable {

    @Expose
    @SerializedName("endDateTime")
    private String endDateTime;

    @Expose
    @SerializedName("startDateTime")
    private String startDateTime;

    public ValidForPeriod(Parcel in) {
        // Both values are Strings, so reading start before end would not fail. It would silently
        // swap the two dates.
        endDateTime = in.readString();
        startDateTime = in.readString();
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public String getStartDateTime() {
        return this.startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    /* ------------------------------ Parcelable Implementation ------------------------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(endDateTime);
        dest.writeString(startDateTime);
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ValidForPeriod> CREATOR = new Parcelable.Creator<ValidForPeriod>() {
        @Override
        public ValidForPeriod createFromParcel(Parcel in) {
            return new ValidForPeriod(in);
        }

        @Override
        public ValidForPeriod[] newArray(int size) {
            return new ValidForPeriod[size];
        }
    };
}
