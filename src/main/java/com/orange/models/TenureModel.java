/*
 * Holds a tenure as month and year strings from JSON, parcelled as two strings in a fixed order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TenureModel implements Parcelable {
    @SerializedName("months")
    private String mMonths;

    @SerializedName("years")
    private String mYears;

    /**
     * Leaves both values null.
     */
    public TenureModel() {
    }

    public String getMonths() {
        return mMonths;
    }

    public String getYears() {
        return mYears;
    }

    public void setMonths(String months) {
        this.mMonths = months;
    }

    public void setYears(String years) {
        this.mYears = years;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Months are written before years, and the Parcel constructor reads them in that same
        // order.
        dest.writeString(mMonths);
        dest.writeString(mYears);
    }

    public static final Creator<TenureModel> CREATOR = new Creator<TenureModel>() {
        @Override
        public TenureModel createFromParcel(Parcel source) {
            return new TenureModel(source);
        }

        @Override
        public TenureModel[] newArray(int size) {
            return new TenureModel[size];
        }
    };

    /**
     * Reads months and then years, mirroring writeToParcel. A null written for either value reads
     * back as null.
     */
    public TenureModel(Parcel in) {
        this.mMonths = in.readString();
        this.mYears = in.readString();
    }
}
