/*
 * Records one status change (its date, reason and status) as strings that Gson maps from JSON and
 * that can also travel in an Android Parcel. The Parcel constructor reads the three strings in the
 * order writeToParcel writes them. CREATOR calls that constructor when Android rebuilds an
 * instance.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class wraps up the fields in the StatusChangeHistory model.
 */

public class StatusChangeHistory implements Parcelable {

    /**
     * Reads changeDate, changeReason and status in that order. This is the only constructor, so
     * code that creates an instance directly must supply a Parcel.
     */
    public StatusChangeHistory(Parcel in) {
        changeDate = in.readString();
        changeReason = in.readString();
        status = in.readString();
    }

    public static final Creator<StatusChangeHistory> CREATOR = new Creator<StatusChangeHistory>() {
        @Override
        public StatusChangeHistory createFromParcel(Parcel in) {
            return new StatusChangeHistory(in);
        }

        @Override
        public StatusChangeHistory[] newArray(int size) {
            return new StatusChangeHistory[size];
        }
    };

    /**
     * The fields are declared after CREATOR and the constructor, but none has an initializer, so
     * their position does not change what the constructor sets.
     */
    @Expose
    @SerializedName("changeDate")
    private String changeDate;

    /**
     * @return The changeDate
     */
    public String getChangeDate() {
        return changeDate;
    }

    /**
     * @param changeDate The changeDate
     */
    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    @Expose
    @SerializedName("changeReason")
    private String changeReason;

    /**
     * @return The changeReason
     */
    public String getChangeReason() {
        return changeReason;
    }

    /**
     * @param changeReason The changeReason
     */
    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the order the Parcel constructor reads. writeString stores null as a marker,
        // and readString returns that marker as null.
        dest.writeString(this.changeDate);
        dest.writeString(this.changeReason);
        dest.writeString(this.status);
    }
}
