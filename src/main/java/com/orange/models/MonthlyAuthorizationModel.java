/*
 * Holds one month number paired with a double value, read from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must agree on field
 * order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonthlyAuthorizationModel implements Parcelable {

    @SerializedName("month")
    int mMonth;

    /**
     * Gson fills this from the key "amortizationValue", not from the field name.
     */
    @SerializedName("amortizationValue")
    double mAuthorizationValue;

    /**
     * Reads the int month and then the double, which is the order writeToParcel writes them.
     */
    public MonthlyAuthorizationModel(Parcel in) {
        mMonth = in.readInt();
        mAuthorizationValue = in.readDouble();
    }

    public static final Creator<MonthlyAuthorizationModel> CREATOR = new Creator<MonthlyAuthorizationModel>() {
        @Override
        public MonthlyAuthorizationModel createFromParcel(Parcel in) {
            return new MonthlyAuthorizationModel(in);
        }

        @Override
        public MonthlyAuthorizationModel[] newArray(int size) {
            return new MonthlyAuthorizationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMonth);
        dest.writeDouble(mAuthorizationValue);
    }
}
