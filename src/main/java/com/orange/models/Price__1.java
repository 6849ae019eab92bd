/*
 * Holds a price as a primitive float amount, a unit and a charge period from JSON, and moves it
 * through Android parcels in a three-value layout: float, then unit, then chargePeriod.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price__1 implements Parcelable {

    /**
     * Being primitive, amount can never be null; it holds 0.0 until it is set.
     */
    @SerializedName("amount")
    @Expose
    private float amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("chargePeriod")
    @Expose
    private String chargePeriod;

    public Price__1(Parcel in) {
        // No presence byte precedes the float, so this read order must mirror writeToParcel
        // exactly: the float first, then the two strings.
        amount = in.readFloat();
        unit = in.readString();
        chargePeriod = in.readString();
    }

    public static final Creator<Price__1> CREATOR = new Creator<Price__1>() {
        @Override
        public Price__1 createFromParcel(Parcel in) {
            return new Price__1(in);
        }

        @Override
        public Price__1[] newArray(int size) {
            return new Price__1[size];
        }
    };

    public float getAmount() {
        return amount;
    }

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setChargePeriod(String chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
        dest.writeString(unit);
        dest.writeString(chargePeriod);
    }
}
