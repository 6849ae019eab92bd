/*
 * Holds an offering's id, name and href, filled by Gson and parcelable. Its fields match
 * ProductItemOffering, but only this class can be written to a parcel.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Offering an inventory product was bought from.
 */
public class ProductOffering implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("href")
    private String href;

    public ProductOffering() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Reads id, name and href in the order writeToParcel writes them; readString returns null for
     * a field that was written as null.
     */
    public ProductOffering(Parcel in) {
        id = in.readString();
        name = in.readString();
        href = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR that Android uses to rebuild a ProductOffering from a parcel and to
     * allocate arrays of them.
     */
    public static final Creator<ProductOffering> CREATOR = new Creator<ProductOffering>() {
        @Override
        public ProductOffering createFromParcel(Parcel in) {
            return new ProductOffering(in);
        }

        @Override
        public ProductOffering[] newArray(int size) {
            return new ProductOffering[size];
        }
    };
}
