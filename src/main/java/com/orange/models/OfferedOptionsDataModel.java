/*
 * Describes one offered option by category, display category, long and short descriptions, price,
 * product id, product name and a tdcAvailable value, all as strings parsed by Gson from the
 * annotated keys. It implements Serializable rather than Parcelable, so it can pass whole through
 * Java serialization. Every field is a String, which is itself serializable.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferedOptionsDataModel implements Serializable {

    @SerializedName("category")
    private String mCategory;

    @SerializedName("displayCategory")
    private String mDisplayCategory;

    @SerializedName("longDescription")
    private String mLongDescription;

    /**
     * The price stays the raw JSON string. Nothing here parses it, so any formatting or arithmetic
     * is left to callers.
     */
    @SerializedName("price")
    private String mPrice;

    @SerializedName("productId")
    private String mProductId;

    @SerializedName("productName")
    private String mProductName;

    @SerializedName("shortDescription")
    private String mShortDescription;

    /**
     * Kept as the raw string from JSON rather than as a boolean.
     */
    @SerializedName("tdcAvailable")
    private String mTdcAvailable;


    public String getCategory() {
        return mCategory;
    }

    public String getDisplayCategory() {
        return mDisplayCategory;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getTdcAvailable() {
        return mTdcAvailable;
    }

    public String getmProductName() {
        return mProductName;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public void setDisplayCategory(String mDisplayCategory) {
        this.mDisplayCategory = mDisplayCategory;
    }

    public void setLongDescription(String mLongDescription) {
        this.mLongDescription = mLongDescription;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public void setShortDescription(String mShortDescription) {
        this.mShortDescription = mShortDescription;
    }

    public void setTdcAvailable(String mTdcAvailable) {
        this.mTdcAvailable = mTdcAvailable;
    }
}
