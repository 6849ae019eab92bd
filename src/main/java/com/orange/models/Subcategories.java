/*
 * Wraps the list of Subcategory items that Gson reads from the "subcategory" key and that is
 * carried through an Android Parcel as a typed list.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class define the subcategories fields and functionality.
 */

public class Subcategories implements Parcelable{

    @Expose
    @SerializedName("subcategory")
    private List<Subcategory> subcategory;

    /**
     * @return The subcategory
     */
    public List<Subcategory> getSubcategory() {
        return subcategory;
    }

    /**
     * @param subcategory The subcategory
     */
    public void setSubcategory(List<Subcategory> subcategory) {
        this.subcategory = subcategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written by its own writeToParcel. A null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(subcategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Subcategories(Parcel in) {
        // Subcategory.CREATOR rebuilds each element. The result is always an ArrayList, whatever
        // List type was set before writing.
        subcategory = in.createTypedArrayList(Subcategory.CREATOR);
    }

    public static final Creator<Subcategories> CREATOR = new Creator<Subcategories>() {
        @Override
        public Subcategories createFromParcel(Parcel in) {
            return new Subcategories(in);
        }

        @Override
        public Subcategories[] newArray(int size) {
            return new Subcategories[size];
        }
    };
}
