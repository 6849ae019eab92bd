/*
 * Carries a product's loyalty commitment details, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same nine values in the same order, because a Parcel is read back by position. Adding a field
 * means changing both methods at the same place. Only the dates, the duration and the legacy flag
 * have accessors; the remaining fields have none here.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductLoyaltyDetailsModel implements Parcelable {
    @SerializedName("productCatalogId")
    private String mProductCatalogId;
    @SerializedName("loyaltyStartDate")
    private String mLoyaltyStartDate;
    @SerializedName("loyaltyEndDate")
    private String mLoyaltyEndDate;
    @SerializedName("loyaltyDuration")
    private String mLoyaltyDuration;
    @SerializedName("loyaltyType")
    private String mLoyaltyType;
    /**
     * Written with writeParcelable, so LoyaltyDeviceDetailsModel must itself be Parcelable.
     */
    @SerializedName("loyaltyDeviceDetails")
    private LoyaltyDeviceDetailsModel mLoyaltyDeviceDetails;
    @SerializedName("monthlyAmortizationValues")
    ArrayList<MonthlyAuthorizationModel>monthlyAuthorizationModels;
    @SerializedName("logicalResourceId")
    String mLogicalResourceId;
    /**
     * Starts as false, and Gson keeps that value when it uses the no-arg constructor and the
     * isLegacy key is absent.
     */
    @SerializedName("isLegacy")
    boolean mIsLegacy=false;

    public ProductLoyaltyDetailsModel() {
    }

    public String getLoyaltyDuration() {
        return mLoyaltyDuration;
    }

    public String getLoyaltyEndDate() {
        return mLoyaltyEndDate;
    }

    public String getLoyaltyStartDate() {
        return mLoyaltyStartDate;
    }

    public boolean isLegacy() {
        return mIsLegacy;
    }

    public void setLegacy(boolean isLegacy) {
        mIsLegacy = isLegacy;
    }

    public void setLoyaltyDuration(String mLoyaltyDuration) {
        this.mLoyaltyDuration = mLoyaltyDuration;
    }

    public void setLoyaltyEndDate(String mLoyaltyEndDate) {
        this.mLoyaltyEndDate = mLoyaltyEndDate;
    }

    public void setLoyaltyStartDate(String mLoyaltyStartDate) {
        this.mLoyaltyStartDate = mLoyaltyStartDate;
    }

    public static final Parcelable.Creator<ProductLoyaltyDetailsModel> CREATOR = new Parcelable.Creator<ProductLoyaltyDetailsModel>() {
        @Override
        public ProductLoyaltyDetailsModel createFromParcel(Parcel source) {
            return new ProductLoyaltyDetailsModel(source);
        }

        @Override
        public ProductLoyaltyDetailsModel[] newArray(int size) {
            return new ProductLoyaltyDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductCatalogId);
        dest.writeString(this.mLoyaltyStartDate);
        dest.writeString(this.mLoyaltyEndDate);
        dest.writeString(this.mLoyaltyDuration);
        dest.writeString(this.mLoyaltyType);
        dest.writeParcelable(this.mLoyaltyDeviceDetails, flags);
        // For a null list writeTypedList writes a -1 count, which createTypedArrayList turns back
        // into null, so null survives the round trip.
        dest.writeTypedList(this.monthlyAuthorizationModels);
        dest.writeString(this.mLogicalResourceId);
        // A Parcel has no single-byte boolean here, so true is written as 1 and false as 0; the
        // constructor maps any non-zero byte back to true.
        dest.writeByte((byte)(this.mIsLegacy ? 1:0));
    }

    public ProductLoyaltyDetailsModel(Parcel in) {
        this.mProductCatalogId = in.readString();
        this.mLoyaltyStartDate = in.readString();
        this.mLoyaltyEndDate = in.readString();
        this.mLoyaltyDuration = in.readString();
        this.mLoyaltyType = in.readString();
        // readParcelable needs a class loader to find the nested type; the loader of
        // LoyaltyDeviceDetailsModel is passed.
        this.mLoyaltyDeviceDetails = in.readParcelable(LoyaltyDeviceDetailsModel.class.getClassLoader());
        this.monthlyAuthorizationModels = in.createTypedArrayList(MonthlyAuthorizationModel.CREATOR);
        this.mLogicalResourceId = in.readString();
        this.mIsLegacy = in.readByte()!=0;
    }
}
