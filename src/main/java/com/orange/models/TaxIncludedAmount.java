/*
 * Gson model of a price with tax, made of a unit string and a Float value, that can also pass
 * between Android components as a Parcelable. The Parcel constructor must read the fields in the
 * order writeToParcel writes them: unit, then value.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Price amount with tax.
 */
public class TaxIncludedAmount implements Parcelable {

    @SerializedName("unit")
    private String unit;

    /**
     * Boxed Float, so a value missing from the JSON stays null rather than becoming 0.
     */
    @SerializedName("value")
    private Float value;

    public TaxIncludedAmount() {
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

    public TaxIncludedAmount(Parcel in) {
        unit = in.readString();
        // readValue pairs with writeValue below. That pairing keeps a null value null across the
        // parcel, which writeFloat could not carry.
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

    public static final Creator<TaxIncludedAmount> CREATOR = new Creator<TaxIncludedAmount>() {
        @Override
        public TaxIncludedAmount createFromParcel(Parcel in) {
            return new TaxIncludedAmount(in);
        }

        @Override
        public TaxIncludedAmount[] newArray(int size) {
            return new TaxIncludedAmount[size];
        }
    };
}
