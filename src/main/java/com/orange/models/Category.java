/*
 * One offer category, made of a name and a nested Subcategories object, mapped from JSON. It is
 * parcelled as the name followed by the nested parcelable, and Categories parcels lists of these
 * through CREATOR.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("subcategories")
    private Subcategories subcategories;

    public Category(Parcel in) {
        categoryName = in.readString();
        // The Subcategories class loader lets readParcelable build the nested type from the class
        // name that writeParcelable stored; null is restored as null.
        subcategories = in.readParcelable(Subcategories.class.getClassLoader());
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public Subcategories getSubcategories() {
        return subcategories;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubcategories(Subcategories subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(categoryName);
        // Comes after the name because the constructor reads in that order.
        parcel.writeParcelable(subcategories,i);
    }
}
