/*
 * Holds a characteristic's name, value and value type as strings from JSON, and implements
 * Parcelable so it can travel between components.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Name and value of a product characteristic.
 */
public class ProductCharacteristic implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    /**
     * The value type is kept as text beside the value; the value itself is never converted here,
     * whatever type this names.
     */
    @SerializedName("valueType")
    private String valueType;

    public ProductCharacteristic() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * Fields come back in the order name, value, valueType, the same order writeToParcel uses. A
     * new field has to go at the same position in both methods.
     */
    public ProductCharacteristic(Parcel in) {
        name = in.readString();
        value = in.readString();
        valueType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(valueType);
    }

    /**
     * Returns 0 because the parcel holds only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR to recreate the object and arrays of it.
     */
    public static final Creator<ProductCharacteristic> CREATOR = new Creator<ProductCharacteristic>() {
        @Override
        public ProductCharacteristic createFromParcel(Parcel in) {
            return new ProductCharacteristic(in);
        }

        @Override
        public ProductCharacteristic[] newArray(int size) {
            return new ProductCharacteristic[size];
        }
    };
}
