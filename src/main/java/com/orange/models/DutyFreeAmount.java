/*
 * Holds a unit string and a Float value read from JSON, and is parcelable so the amount can travel
 * between components.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Price amount without tax.
 */
public class DutyFreeAmount implements Parcelable {

    @SerializedName("unit")
    private String unit;

    /**
     * A boxed Float, so an absent value stays null instead of becoming 0.
     */
    @SerializedName("value")
    private Float value;

    public DutyFreeAmount() {
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    /**
     * Reads the unit and then the value, matching writeToParcel. readValue returns an Object,
     * hence the cast; because writeValue stores a type tag, a null Float comes back as null, which
     * writeFloat could not carry.
     */
    public DutyFreeAmount(Parcel in) {
        unit = in.readString();
        value = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unit);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the amount from a parcel.
     */
    public static final Creator<DutyFreeAmount> CREATOR = new Creator<DutyFreeAmount>() {
        @Override
        public DutyFreeAmount createFromParcel(Parcel in) {
            return new DutyFreeAmount(in);
        }

        @Override
        public DutyFreeAmount[] newArray(int size) {
            return new DutyFreeAmount[size];
        }
    };
}
