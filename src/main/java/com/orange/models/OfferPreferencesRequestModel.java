/*
 * Holds a subscriber number and a subcategory preferences string under the JSON keys "msisdn" and
 * "subcategory_preferences". Both are set only through setters, with no getters. It can also be
 * parcelled, writing and reading the two strings in the same order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferPreferencesRequestModel implements Parcelable {

    @SerializedName("msisdn")
    private String mMSISDN;

    /**
     * A single string, not a collection, so Gson writes it as one JSON string value.
     */
    @SerializedName("subcategory_preferences")
    private String mSubcategoryPreferences;

    /**
     * The empty constructor leaves both values null until the setters run.
     */
    public OfferPreferencesRequestModel(){}

    public void setMSISDN(String MSISDN) {
        this.mMSISDN = MSISDN;
    }

    public void setSubcategoryPreferences(String subcategoryPreferences) {
        this.mSubcategoryPreferences = subcategoryPreferences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMSISDN);
        dest.writeString(mSubcategoryPreferences);
    }

    public OfferPreferencesRequestModel(Parcel in) {
        mMSISDN = in.readString();
        mSubcategoryPreferences = in.readString();
    }

    public static final Creator<OfferPreferencesRequestModel> CREATOR = new Creator<OfferPreferencesRequestModel>() {
        @Override
        public OfferPreferencesRequestModel createFromParcel(Parcel in) {
            return new OfferPreferencesRequestModel(in);
        }

        @Override
        public OfferPreferencesRequestModel[] newArray(int size) {
            return new OfferPreferencesRequestModel[size];
        }
    };
}
