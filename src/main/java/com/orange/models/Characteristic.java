/*
 * Holds a name and value string, filled by Gson from the keys name and value, and is parcelable
 * for passing between screens.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Name and value of a realizing resource's characteristic.
 */
public class Characteristic implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public Characteristic() {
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

    /**
     * Reads the fields in the order writeToParcel writes them, name then value; writeString and
     * readString carry a null through unchanged.
     */
    public Characteristic(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to recreate the object; createFromParcel delegates
     * to the parcel constructor.
     */
    public static final Creator<Characteristic> CREATOR = new Creator<Characteristic>() {
        @Override
        public Characteristic createFromParcel(Parcel in) {
            return new Characteristic(in);
        }

        @Override
        public Characteristic[] newArray(int size) {
            return new Characteristic[size];
        }
    };
}
