/*
 * Holds one subcategory's name, selected flag and preference string, which Gson fills from JSON
 * and which is carried through a Parcel. The nullable Boolean flag is packed into one byte so that
 * null survives the round trip.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This class define the subcategory fields and functionality.
 */

public class Subcategory implements Parcelable {

    @SerializedName("subcategoryName")
    private String subcategoryName;
    /**
     * A Boolean rather than a boolean, so a missing JSON value stays null and remains distinct
     * from false.
     */
    @SerializedName("subcategorySelected")
    private Boolean subcategorySelected;
    @SerializedName("subcategoryPreference")
    private String subategoryPreference;

    public String getSubategoryPreference() {
        return subategoryPreference;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public Boolean getSubcategorySelected() {
        return subcategorySelected;
    }

    public void setSubategoryPreference(String subategoryPreference) {
        this.subategoryPreference = subategoryPreference;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setSubcategorySelected(Boolean subcategorySelected) {
        this.subcategorySelected = subcategorySelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subcategoryName);
        // Encodes the flag in one byte: 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (this.subcategorySelected == null ? 0 : this.subcategorySelected ? 1 : 2));
        dest.writeString(this.subategoryPreference);
    }

    public Subcategory(Parcel in) {
        // Reads must follow the order of writeToParcel: name, then flag byte, then preference.
        this.subcategoryName = in.readString();
        byte tmpSubcategorySelected = in.readByte();
        // Reverses the encoding. 0 gives null, and any other byte gives true only if it equals 1.
        // A stored false was written as 2, and 2 == 1 is false, so it comes back as false.
        this.subcategorySelected = tmpSubcategorySelected == 0 ? null : tmpSubcategorySelected == 1;
        this.subategoryPreference = in.readString();
    }

    public static final Creator<Subcategory> CREATOR = new Creator<Subcategory>() {
        @Override
        public Subcategory createFromParcel(Parcel source) {
            return new Subcategory(source);
        }

        @Override
        public Subcategory[] newArray(int size) {
            return new Subcategory[size];
        }
    };
}
