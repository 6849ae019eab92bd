/*
 * Describes one tariff option product read from JSON. It uses Java Serializable rather than
 * Parcelable, so all non-transient fields, including the eligibility flags, are serialized with
 * it. Identity is the product id: equals compares ids ignoring case, and toString returns the id.
 * The locale name falls back to the product name on first read.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TariffPlansOptionsModel implements Serializable {

    @SerializedName("category")
    private String mCategory;

    @SerializedName("displayCategory")
    private String mDisplayCategory;

    @SerializedName("longDescription")
    private String mLongDescription;

    @SerializedName("price")
    private String mPrice;

    @SerializedName("prodLocaleName")
    private String mProdLocaleName;

    @SerializedName("prodValue")
    private String mProdValue;

    @SerializedName("productId")
    private String mProductId;

    @SerializedName("productName")
    private String mProductName;

    @SerializedName("shortDescription")
    private String mShortDescription;

    /**
     * Primitive flags, so keys missing from the JSON leave them false.
     */
    @SerializedName("tdcAvailable")
    private boolean mTdcAvailable;
    @SerializedName("modifyEligibility")
    private boolean mModifyEligibility;
    @SerializedName("deactivateEligibility")
    private boolean mDeactivateEligibility;

    public TariffPlansOptionsModel() {
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, because instanceof is false for null.
        if (!(obj instanceof TariffPlansOptionsModel)) {
            return false;
        }
        // Ignores case, so ids "OPT1" and "opt1" are equal. A null mProductId on this object
        // throws a NullPointerException.
        return mProductId.equalsIgnoreCase(((TariffPlansOptionsModel) obj).getProductId());
    }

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

    public String getProdLocaleName() {

        // Fills the locale name from the product name the first time it is found null and stores
        // it. A later setProductName therefore does not change what this returns. If both values
        // are null, it returns null and checks again on the next call.
        if (mProdLocaleName == null) {
            mProdLocaleName = mProductName;
        }
        return mProdLocaleName;
    }

    public String getProdValue() {
        return mProdValue;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public boolean getTdcAvailable() {
        return mTdcAvailable;
    }

    public boolean getmDeactivateEligibility() {
        return mDeactivateEligibility;
    }

    public boolean getmModifyEligibility() {
        return mModifyEligibility;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setDisplayCategory(String displayCategory) {
        mDisplayCategory = displayCategory;
    }

    public void setLongDescription(String longDescription) {
        mLongDescription = longDescription;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setProdLocaleName(String prodLocaleName) {
        mProdLocaleName = prodLocaleName;
    }

    public void setProdValue(String prodValue) {
        mProdValue = prodValue;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setShortDescription(String shortDescription) {
        mShortDescription = shortDescription;
    }

    public void setTdcAvailable(boolean tdcAvailable) {
        mTdcAvailable = tdcAvailable;
    }

    public void setmDeactivateEligibility(boolean mDeactivateEligibility) {
        this.mDeactivateEligibility = mDeactivateEligibility;
    }

    public void setmModifyEligibility(boolean mModifyEligibility) {
        this.mModifyEligibility = mModifyEligibility;
    }

    @Override
    public String toString() {
        // Returns the product id, which is null for objects built with the two-argument
        // constructor.
        return mProductId;
    }

    /**
     * Sets only the name and long description. The product id and all other fields stay unset.
     */
    public TariffPlansOptionsModel(String name, String description) {
        mProductName = name;
        mLongDescription = description;
    }
}
